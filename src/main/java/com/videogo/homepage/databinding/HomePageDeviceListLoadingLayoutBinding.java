/*
 * Declares the binding for the home_page_device_list_loading_layout layout, exposing its loading
 * ImageView and the bindable DeviceListLoadingVM. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and those without a component argument
 * supply DataBindingUtil's default one. bind attaches the binding to a view already inflated from
 * the layout.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM;
import com.videogo.homepage.R;

public abstract class HomePageDeviceListLoadingLayoutBinding extends ViewDataBinding {
  /**
   * The image view that the concrete binding passes to HomePageBindingAdapter.loadLoadingGif on a
   * full rebind.
   */
  @NonNull
  public final ImageView loadingGifIv;

  /**
   * Held here so getDeviceListLoadingVm can return it; the subclass setter writes it and
   * subscribes to its changes.
   */
  @Bindable
  public DeviceListLoadingVM mDeviceListLoadingVm;

  public HomePageDeviceListLoadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingGifIv) {
    // _localFieldCount tells ViewDataBinding how many observable objects the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingGifIv = loadingGifIv;
  }

  public abstract void setDeviceListLoadingVm(@Nullable DeviceListLoadingVM deviceListLoadingVm);

  @Nullable
  public DeviceListLoadingVM getDeviceListLoadingVm() {
    return mDeviceListLoadingVm;
  }

  @NonNull
  public static HomePageDeviceListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageDeviceListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed to inflateInternal as-is and may be null.
    return ViewDataBinding.<HomePageDeviceListLoadingLayoutBinding>inflateInternal(inflater, R.layout.home_page_device_list_loading_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListLoadingLayoutBinding>inflateInternal(inflater, R.layout.home_page_device_list_loading_layout, null, false, component);
  }

  public static HomePageDeviceListLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageDeviceListLoadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from the loading layout.
    return (HomePageDeviceListLoadingLayoutBinding)bind(component, view, R.layout.home_page_device_list_loading_layout);
  }
}
