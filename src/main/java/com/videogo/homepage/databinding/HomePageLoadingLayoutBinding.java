/*
 * Typed binding for the loading layout, which holds one image view, loadingGifIv. The static
 * inflate and bind overloads all route to the library's inflateInternal or bind with
 * R.layout.home_page_loading_layout. The overloads without a component use DataBindingUtil's
 * default component, and the cast in bind assumes the view was inflated from that layout.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.R;

public abstract class HomePageLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingGifIv;

  /**
   * loadingGifIv is the view resolved by the generated subclass; _localFieldCount is the number of
   * observable slots that subclass tracks.
   */
  public HomePageLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingGifIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingGifIv = loadingGifIv;
  }

  @NonNull
  public static HomePageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageLoadingLayoutBinding>inflateInternal(inflater, R.layout.home_page_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageLoadingLayoutBinding>inflateInternal(inflater, R.layout.home_page_loading_layout, null, false, component);
  }

  public static HomePageLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageLoadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout tag names home_page_loading_layout.
    return (HomePageLoadingLayoutBinding)bind(component, view, R.layout.home_page_loading_layout);
  }
}
