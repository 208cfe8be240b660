/*
 * Exposes typed references to the arrow image, loading image and text of a pull-to-refresh header
 * layout, and creates instances either by inflating that layout or by binding a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout resource, and both bind overloads end in ViewDataBinding.bind with that resource. The
 * non-deprecated overloads only add the default binding component. The concrete subclass finds the
 * views and passes them to the constructor.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.R;

public abstract class EcondFloorPullToRefreshHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView refreshText;

  /**
   * Receives views the subclass has already located; the fields are final, so they stay fixed for
   * the life of the binding.
   */
  public EcondFloorPullToRefreshHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerArrow, ImageView loadingView, TextView refreshText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerArrow = headerArrow;
    this.loadingView = loadingView;
    this.refreshText = refreshText;
  }

  @NonNull
  public static EcondFloorPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcondFloorPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcondFloorPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflater applies no parent layout params, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<EcondFloorPullToRefreshHeaderBinding>inflateInternal(inflater, R.layout.econd_floor_pull_to_refresh_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EcondFloorPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcondFloorPullToRefreshHeaderBinding>inflateInternal(inflater, R.layout.econd_floor_pull_to_refresh_header, root, attachToRoot, component);
  }

  public static EcondFloorPullToRefreshHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcondFloorPullToRefreshHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the header layout, looked up by that layout's resource
    // id, and casts the result to this type.
    return (EcondFloorPullToRefreshHeaderBinding)bind(component, view, R.layout.econd_floor_pull_to_refresh_header);
  }
}
