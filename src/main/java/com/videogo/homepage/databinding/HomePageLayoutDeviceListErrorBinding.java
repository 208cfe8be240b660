/*
 * Declares the typed binding for the device-list error layout: final references to its five views,
 * the three bindable variables it holds, and static entry points that inflate the layout or bind
 * an existing view. The setters are abstract. HomePageLayoutDeviceListErrorBindingImpl implements
 * them by storing the value, marking it dirty and requesting a rebind, while the getters here just
 * return the stored field.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.homepage.R;

public abstract class HomePageLayoutDeviceListErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorDescLl;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final RelativeLayout errorOrEmptyLl;

  @NonNull
  public final TextView errorTryTv;

  @NonNull
  public final TextView errorTv;

  /**
   * Bindable fields are written by the concrete setters, and the getters return them as last set,
   * possibly null.
   */
  @Bindable
  public HomePageDevieListStatusVM mStatus;

  @Bindable
  public HomePageClickPresenter mClickPresenter;

  @Bindable
  public DeviceListErrorVM mDeviceListErrorVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * shown uses 2.
   */
  public HomePageLayoutDeviceListErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorDescLl, ImageView errorIv,
      RelativeLayout errorOrEmptyLl, TextView errorTryTv, TextView errorTv) {
    // The views are stored once and are final, so a binding never points at different views.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDescLl = errorDescLl;
    this.errorIv = errorIv;
    this.errorOrEmptyLl = errorOrEmptyLl;
    this.errorTryTv = errorTryTv;
    this.errorTv = errorTv;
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

  public abstract void setDeviceListErrorVm(@Nullable DeviceListErrorVM deviceListErrorVm);

  @Nullable
  public DeviceListErrorVM getDeviceListErrorVm() {
    return mDeviceListErrorVm;
  }

  @NonNull
  public static HomePageLayoutDeviceListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageLayoutDeviceListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageLayoutDeviceListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomePageLayoutDeviceListErrorBinding)ViewDataBinding.<HomePageLayoutDeviceListErrorBinding>inflateInternal(inflater, R.layout.home_page_layout_device_list_error, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomePageLayoutDeviceListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_page_layout_device_list_error with the given component and casts the result to
    // this type.
    return (HomePageLayoutDeviceListErrorBinding)ViewDataBinding.<HomePageLayoutDeviceListErrorBinding>inflateInternal(inflater, R.layout.home_page_layout_device_list_error, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from home_page_layout_device_list_error; it binds that view
   * using the default component.
   */
  public static HomePageLayoutDeviceListErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageLayoutDeviceListErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageLayoutDeviceListErrorBinding)bind(component, view, R.layout.home_page_layout_device_list_error);
  }
}
