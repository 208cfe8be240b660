/*
 * Data-binding base class for the dialog's resource item layout. It exposes the layout's two text
 * views and holds two bindable variables, a DeviceResourceVM and a DeviceResourceVHUtils click
 * presenter, that the layout expressions read. Static factories inflate the layout or wrap an
 * already inflated view, all through ViewDataBinding with the default binding component; the
 * concrete subclass implements the setters and the actual view updates.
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

import com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVHUtils;
import com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVM;
import com.videogo.homepage.R;

/**
 * Abstract so that the generated implementation class can own the dirty-flag tracking and view
 * updates; callers obtain instances only through inflate or bind.
 */
public abstract class DialogDeviceSmartCardMoreResourceItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceResourceName;

  @NonNull
  public final TextView deviceResourceStatus;

  @Bindable
  public DeviceResourceVM mVm;

  @Bindable
  public DeviceResourceVHUtils mClickPresenter;

  /**
   * _localFieldCount is the number of observable fields the binding may watch; the implementation
   * passes 7, one per ViewModel field it observes.
   */
  public DialogDeviceSmartCardMoreResourceItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceResourceName, TextView deviceResourceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceResourceName = deviceResourceName;
    this.deviceResourceStatus = deviceResourceStatus;
  }

  /**
   * Implementations store the value in mVm and schedule a rebind so the views pick up the new
   * model.
   */
  public abstract void setVm(@Nullable DeviceResourceVM vm);

  /**
   * Returns whatever the last setVm stored, or null before any call.
   */
  @Nullable
  public DeviceResourceVM getVm() {
    return mVm;
  }

  /**
   * Implementations store the presenter; clicks read mClickPresenter at click time.
   */
  public abstract void setClickPresenter(@Nullable DeviceResourceVHUtils clickPresenter);

  @Nullable
  public DeviceResourceVHUtils getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component and delegates to the
   * four-argument version.
   */
  @NonNull
  public static DialogDeviceSmartCardMoreResourceItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceSmartCardMoreResourceItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_device_smart_card_more_resource_item_view and
    // creates the binding for its root, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<DialogDeviceSmartCardMoreResourceItemViewBinding>inflateInternal(inflater, R.layout.dialog_device_smart_card_more_resource_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceSmartCardMoreResourceItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceSmartCardMoreResourceItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the view is never attached here.
    return ViewDataBinding.<DialogDeviceSmartCardMoreResourceItemViewBinding>inflateInternal(inflater, R.layout.dialog_device_smart_card_more_resource_item_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout, e.g. an item view created elsewhere; uses the
   * default component.
   */
  public static DialogDeviceSmartCardMoreResourceItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceSmartCardMoreResourceItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the cast holds because
    // that layout maps to this type.
    return (DialogDeviceSmartCardMoreResourceItemViewBinding)bind(component, view, R.layout.dialog_device_smart_card_more_resource_item_view);
  }
}
