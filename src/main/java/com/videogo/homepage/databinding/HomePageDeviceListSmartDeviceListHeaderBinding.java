/*
 * Holds the header layout's single title view and the header view model bound into it. Instances
 * are made by inflating that layout or by binding a view already inflated from it. A subclass
 * supplies the setter that stores the model and schedules a rebind. The getter only returns what
 * was last stored, which is null before any set.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM;
import com.videogo.homepage.R;

public abstract class HomePageDeviceListSmartDeviceListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceListTitleTv;

  @Bindable
  public DeviceListSmartDeviceListHeaderVM mSmartDeviceListHeader;

  /**
   * The title view arrives already resolved from the layout and stays fixed for the life of the
   * binding.
   */
  public HomePageDeviceListSmartDeviceListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceListTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListTitleTv = deviceListTitleTv;
  }

  public abstract void setSmartDeviceListHeader(@Nullable DeviceListSmartDeviceListHeaderVM smartDeviceListHeader);

  @Nullable
  public DeviceListSmartDeviceListHeaderVM getSmartDeviceListHeader() {
    return mSmartDeviceListHeader;
  }

  @NonNull
  public static HomePageDeviceListSmartDeviceListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListSmartDeviceListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListSmartDeviceListHeaderBinding>inflateInternal(inflater, R.layout.home_page_device_list_smart_device_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageDeviceListSmartDeviceListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListSmartDeviceListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListSmartDeviceListHeaderBinding>inflateInternal(inflater, R.layout.home_page_device_list_smart_device_list_header, null, false, component);
  }

  public static HomePageDeviceListSmartDeviceListHeaderBinding bind(@NonNull View view) {
    // Expects a view inflated from the header layout, since bind works against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageDeviceListSmartDeviceListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageDeviceListSmartDeviceListHeaderBinding)bind(component, view, R.layout.home_page_device_list_smart_device_list_header);
  }
}
