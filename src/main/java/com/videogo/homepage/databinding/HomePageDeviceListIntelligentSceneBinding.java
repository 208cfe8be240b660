/*
 * Declares the binding for the home_page_device_list_intelligent_scene layout, holding the
 * layout's FrameLayout and the bindable DeviceListIntelligentSceneVM, and leaves setting that
 * model to a concrete subclass. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and bind wraps a view that is already inflated. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM;
import com.videogo.homepage.R;

public abstract class HomePageDeviceListIntelligentSceneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout intelligentSceneFl;

  @Bindable
  public DeviceListIntelligentSceneVM mIntelligentScene;

  public HomePageDeviceListIntelligentSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout intelligentSceneFl) {
    // _localFieldCount is the number of observable objects the subclass may watch; it is passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.intelligentSceneFl = intelligentSceneFl;
  }

  public abstract void setIntelligentScene(@Nullable DeviceListIntelligentSceneVM intelligentScene);

  @Nullable
  public DeviceListIntelligentSceneVM getIntelligentScene() {
    return mIntelligentScene;
  }

  @NonNull
  public static HomePageDeviceListIntelligentSceneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageDeviceListIntelligentSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListIntelligentSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is handed to inflateInternal unchanged and may be null.
    return ViewDataBinding.<HomePageDeviceListIntelligentSceneBinding>inflateInternal(inflater, R.layout.home_page_device_list_intelligent_scene, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListIntelligentSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListIntelligentSceneBinding>inflateInternal(inflater, R.layout.home_page_device_list_intelligent_scene, null, false, component);
  }

  public static HomePageDeviceListIntelligentSceneBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageDeviceListIntelligentSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageDeviceListIntelligentSceneBinding)bind(component, view, R.layout.home_page_device_list_intelligent_scene);
  }
}
