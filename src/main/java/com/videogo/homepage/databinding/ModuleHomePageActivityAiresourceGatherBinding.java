/*
 * Gives typed access to the views of the AI resource gather layout and holds its two bindable
 * variables, a click presenter and an AiResourceGatherVM. Callers get an instance from inflate,
 * which inflates the layout, or from bind, which wraps a view that already holds it. The short
 * overloads pass the default binding component on to the longer ones. The setters are abstract, so
 * a concrete subclass decides how a new value reaches the views, while the getters only return the
 * stored field.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.aigather.vm.AiResourceGatherVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.widget.DragSortGridView;
import com.videogo.homepage.R;

/**
 * Subclasses fill the final view fields once in the constructor and must implement both setters.
 */
public abstract class ModuleHomePageActivityAiresourceGatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBg;

  @NonNull
  public final ImageView gatherBg;

  @NonNull
  public final FrameLayout smartDeviceDragBg;

  @NonNull
  public final Button smartDeviceGatherCloseIv;

  @NonNull
  public final DragSortGridView smartDeviceGatherDsg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toHomeTv;

  @NonNull
  public final View toHomeTvVirtual;

  @Bindable
  public HomePageClickPresenter mClickPresenter;

  @Bindable
  public AiResourceGatherVM mAiResourceGatherVM;

  /**
   * Stores view references a subclass has already located in the inflated layout; _localFieldCount
   * tells the base class how many observable variables it may watch.
   */
  public ModuleHomePageActivityAiresourceGatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBg, ImageView gatherBg, FrameLayout smartDeviceDragBg,
      Button smartDeviceGatherCloseIv, DragSortGridView smartDeviceGatherDsg, TextView titleTv,
      TextView toHomeTv, View toHomeTvVirtual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBg = closeBg;
    this.gatherBg = gatherBg;
    this.smartDeviceDragBg = smartDeviceDragBg;
    this.smartDeviceGatherCloseIv = smartDeviceGatherCloseIv;
    this.smartDeviceGatherDsg = smartDeviceGatherDsg;
    this.titleTv = titleTv;
    this.toHomeTv = toHomeTv;
    this.toHomeTvVirtual = toHomeTvVirtual;
  }

  public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

  @Nullable
  public HomePageClickPresenter getClickPresenter() {
    return mClickPresenter;
  }

  public abstract void setAiResourceGatherVM(@Nullable AiResourceGatherVM aiResourceGatherVm);

  @Nullable
  public AiResourceGatherVM getAiResourceGatherVM() {
    return mAiResourceGatherVM;
  }

  @NonNull
  public static ModuleHomePageActivityAiresourceGatherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleHomePageActivityAiresourceGatherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleHomePageActivityAiresourceGatherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the gather layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<ModuleHomePageActivityAiresourceGatherBinding>inflateInternal(inflater, R.layout.module_home_page_activity_airesource_gather, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleHomePageActivityAiresourceGatherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleHomePageActivityAiresourceGatherBinding>inflateInternal(inflater, R.layout.module_home_page_activity_airesource_gather, null, false, component);
  }

  /**
   * The binding is looked up by the gather layout id, so the view passed in must be the root of
   * that layout.
   */
  public static ModuleHomePageActivityAiresourceGatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleHomePageActivityAiresourceGatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleHomePageActivityAiresourceGatherBinding)bind(component, view, R.layout.module_home_page_activity_airesource_gather);
  }
}
