/*
 * Abstract binding for home_page_item_line, which declares no variables and no named views. It
 * only offers static factories that inflate that layout id or attach to a view of it through
 * ViewDataBinding. The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class HomePageItemLineBinding extends ViewDataBinding {

  /**
   * The local field count is passed straight to ViewDataBinding. The implementing class passes 0
   * because nothing is observed.
   */
  public HomePageItemLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomePageItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and adds the view to root only when attachToRoot is
    // true. The cast narrows the generic result.
    return (HomePageItemLineBinding)ViewDataBinding.<HomePageItemLineBinding>inflateInternal(inflater, R.layout.home_page_item_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent layout params apply to the inflated root.
    return (HomePageItemLineBinding)ViewDataBinding.<HomePageItemLineBinding>inflateInternal(inflater, R.layout.home_page_item_line, null, false, component);
  }

  public static HomePageItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout id instead of inflating a new one.
    return (HomePageItemLineBinding)bind(component, view, R.layout.home_page_item_line);
  }
}
