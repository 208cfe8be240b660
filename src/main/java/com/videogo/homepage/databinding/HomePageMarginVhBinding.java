/*
 * Typed binding for the margin view-holder layout, which has no named views and no variables.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.home_page_margin_vh. The variants without a component use DataBindingUtil's default
 * component.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.R;

public abstract class HomePageMarginVhBinding extends ViewDataBinding {
  public HomePageMarginVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomePageMarginVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageMarginVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied until the caller
    // attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageMarginVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageMarginVhBinding>inflateInternal(inflater, R.layout.home_page_margin_vh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageMarginVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageMarginVhBinding>inflateInternal(inflater, R.layout.home_page_margin_vh, null, false, component);
  }

  public static HomePageMarginVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageMarginVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_page_margin_vh.
    return (HomePageMarginVhBinding)bind(component, view, R.layout.home_page_margin_vh);
  }
}
