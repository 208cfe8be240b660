/*
 * Declares the typed binding for a combined error-or-empty device-list layout: final references to
 * its seven views, a status variable and a click presenter, and static methods that inflate the
 * layout or bind an existing view. The two setters are abstract, so storing a value and scheduling
 * the view update are left to a concrete subclass. The getters return the stored fields.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.homepage.R;

public abstract class HomePageLayoutDeviceListErrorOrEmptyBinding extends ViewDataBinding {
  /**
   * The class only holds the views; it sets no listener, text or visibility on them.
   */
  @NonNull
  public final FrameLayout adDeviceBtn;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout errorOrEmptyDescLl;

  @NonNull
  public final ImageView errorOrEmptyIv;

  @NonNull
  public final RelativeLayout errorOrEmptyLl;

  @NonNull
  public final TextView errorOrEmptyTryTv;

  @NonNull
  public final TextView errorOrEmptyTv;

  /**
   * Unlike the error binding, there is no view-model variable here: only status and the presenter
   * can be set.
   */
  @Bindable
  public HomePageDevieListStatusVM mStatus;

  @Bindable
  public HomePageClickPresenter mClickPresenter;

  public HomePageLayoutDeviceListErrorOrEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adDeviceBtn, TextView emptyTv,
      LinearLayout errorOrEmptyDescLl, ImageView errorOrEmptyIv, RelativeLayout errorOrEmptyLl,
      TextView errorOrEmptyTryTv, TextView errorOrEmptyTv) {
    // The views are stored once and are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.adDeviceBtn = adDeviceBtn;
    this.emptyTv = emptyTv;
    this.errorOrEmptyDescLl = errorOrEmptyDescLl;
    this.errorOrEmptyIv = errorOrEmptyIv;
    this.errorOrEmptyLl = errorOrEmptyLl;
    this.errorOrEmptyTryTv = errorOrEmptyTryTv;
    this.errorOrEmptyTv = errorOrEmptyTv;
  }

  public abstract void setStatus(@Nullable HomePageDevieListStatusVM status);

  @Nullable
  public HomePageDevieListStatusVM getStatus() {
    return mStatus;
  }

  public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

  @Nullable
  public HomePageClickPresenter getClickPresenter() {
    return mClickPresenter;
  }

  @NonNull
  public static HomePageLayoutDeviceListErrorOrEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageLayoutDeviceListErrorOrEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageLayoutDeviceListErrorOrEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates home_page_layout_device_list_error_or_empty with the given component and casts the
    // result to this type.
    return (HomePageLayoutDeviceListErrorOrEmptyBinding)ViewDataBinding.<HomePageLayoutDeviceListErrorOrEmptyBinding>inflateInternal(inflater, R.layout.home_page_layout_device_list_error_or_empty, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomePageLayoutDeviceListErrorOrEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (HomePageLayoutDeviceListErrorOrEmptyBinding)ViewDataBinding.<HomePageLayoutDeviceListErrorOrEmptyBinding>inflateInternal(inflater, R.layout.home_page_layout_device_list_error_or_empty, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from this layout; it binds that view using the default
   * component.
   */
  public static HomePageLayoutDeviceListErrorOrEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageLayoutDeviceListErrorOrEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageLayoutDeviceListErrorOrEmptyBinding)bind(component, view, R.layout.home_page_layout_device_list_error_or_empty);
  }
}
