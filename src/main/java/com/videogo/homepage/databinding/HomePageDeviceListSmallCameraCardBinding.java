/*
 * Declares the typed view handles and bound variables for a small camera card, and creates the
 * binding either by inflating the home_page_device_list_small_camera_card layout or by binding a
 * view already inflated from it. The constructor receives views that a subclass has already
 * located and stores them in final fields. It also links the included status-layout binding to
 * this one. The two variables, a click presenter and a card view model, are returned by the
 * getters here but written only through the abstract setters, which a subclass implements to
 * schedule a rebind.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.widget.RatioRoundImageView;
import com.videogo.homepage.R;
import com.videogo.widget.loading.LoadingView;

public abstract class HomePageDeviceListSmallCameraCardBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView cameraCardRefreshCoverLayout;

  @NonNull
  public final FrameLayout cameraCoverFl;

  @NonNull
  public final TextView cameraNameTv;

  @NonNull
  public final RatioRoundImageView cameraPic;

  @NonNull
  public final View cameraPicAboveLine;

  @NonNull
  public final View cameraPicBelowLine;

  @NonNull
  public final ImageView moreOperationsIv;

  /**
   * The status area is an included layout, so it is held as its own binding rather than as a View;
   * its root view is reached through getRoot().
   */
  @NonNull
  public final HomePageSmallCameraCardStatusLayoutBinding smallVideoStatusLayout;

  /**
   * This field is public so the subclass can store it; set it through setClickPresenter so that a
   * rebind is requested.
   */
  @Bindable
  public HomePageClickPresenter mClickPresenter;

  @Bindable
  public DeviceListSmallCameraCardVM mSmallCamera;

  public HomePageDeviceListSmallCameraCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView cameraCardRefreshCoverLayout, FrameLayout cameraCoverFl,
      TextView cameraNameTv, RatioRoundImageView cameraPic, View cameraPicAboveLine,
      View cameraPicBelowLine, ImageView moreOperationsIv,
      HomePageSmallCameraCardStatusLayoutBinding smallVideoStatusLayout) {
    // The local field count tells the base class how many observed objects this binding can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCardRefreshCoverLayout = cameraCardRefreshCoverLayout;
    this.cameraCoverFl = cameraCoverFl;
    this.cameraNameTv = cameraNameTv;
    this.cameraPic = cameraPic;
    this.cameraPicAboveLine = cameraPicAboveLine;
    this.cameraPicBelowLine = cameraPicBelowLine;
    this.moreOperationsIv = moreOperationsIv;
    this.smallVideoStatusLayout = smallVideoStatusLayout;
    // Links the included binding to this one, so its rebinds are driven by this card's bind pass.
    setContainedBinding(this.smallVideoStatusLayout);
  }

  /**
   * Implementations store the value and schedule a rebind; the getter below only returns the
   * stored field.
   */
  public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

  @Nullable
  public HomePageClickPresenter getClickPresenter() {
    return mClickPresenter;
  }

  public abstract void setSmallCamera(@Nullable DeviceListSmallCameraCardVM smallCamera);

  @Nullable
  public DeviceListSmallCameraCardVM getSmallCamera() {
    return mSmallCamera;
  }

  @NonNull
  public static HomePageDeviceListSmallCameraCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageDeviceListSmallCameraCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListSmallCameraCardBinding>inflateInternal(inflater, R.layout.home_page_device_list_small_camera_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageDeviceListSmallCameraCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageDeviceListSmallCameraCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return ViewDataBinding.<HomePageDeviceListSmallCameraCardBinding>inflateInternal(inflater, R.layout.home_page_device_list_small_camera_card, null, false, component);
  }

  public static HomePageDeviceListSmallCameraCardBinding bind(@NonNull View view) {
    // Binds a view already inflated from home_page_device_list_small_camera_card, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageDeviceListSmallCameraCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageDeviceListSmallCameraCardBinding)bind(component, view, R.layout.home_page_device_list_small_camera_card);
  }
}
