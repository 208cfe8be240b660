/*
 * Typed binding for the home page resource list: two recycler views plus two included layouts, the
 * error/empty panel and the loading panel. It holds the status view model and click presenter as
 * bindable fields. The setters are abstract and left to the generated subclass, which is expected
 * to pass the values into the included bindings. The static inflate and bind overloads all use
 * R.layout.home_page_resource_list, with the default component where none is given.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.homepage.R;

public abstract class HomePageResourceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceListErrorRecyclerView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  /**
   * The included error/empty panel's binding, which turns the status flags into visibilities for
   * that panel.
   */
  @NonNull
  public final HomePageLayoutDeviceListErrorOrEmptyBinding errorOrEmptyLayout;

  /**
   * Binding of the included loading layout.
   */
  @NonNull
  public final HomePageDeviceListLoadingLayoutBinding homePageDeviceListLoadingLayout;

  @Bindable
  public HomePageDevieListStatusVM mStatus;

  @Bindable
  public HomePageClickPresenter mClickPresenter;

  public HomePageResourceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceListErrorRecyclerView, RecyclerView deviceListRecyclerView,
      HomePageLayoutDeviceListErrorOrEmptyBinding errorOrEmptyLayout,
      HomePageDeviceListLoadingLayoutBinding homePageDeviceListLoadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListErrorRecyclerView = deviceListErrorRecyclerView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.errorOrEmptyLayout = errorOrEmptyLayout;
    // Registers the included binding as a child, so pending bindings in it run along with this
    // binding's.
    setContainedBinding(this.errorOrEmptyLayout);
    this.homePageDeviceListLoadingLayout = homePageDeviceListLoadingLayout;
    setContainedBinding(this.homePageDeviceListLoadingLayout);
  }

  /**
   * Abstract so the generated subclass can set dirty bits and, where the layout binds it, register
   * an observer.
   */
  public abstract void setStatus(@Nullable HomePageDevieListStatusVM status);

  @Nullable
  public HomePageDevieListStatusVM getStatus() {
    return mStatus;
  }

  public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

  @Nullable
  public HomePageClickPresenter getClickPresenter() {
    // Returns whatever the last setClickPresenter stored; null until one is set.
    return mClickPresenter;
  }

  @NonNull
  public static HomePageResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument overload is the one the other inflate variants end in; root may be null
    // when attachToRoot is false.
    return ViewDataBinding.<HomePageResourceListBinding>inflateInternal(inflater, R.layout.home_page_resource_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageResourceListBinding>inflateInternal(inflater, R.layout.home_page_resource_list, null, false, component);
  }

  public static HomePageResourceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageResourceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from home_page_resource_list.
    return (HomePageResourceListBinding)bind(component, view, R.layout.home_page_resource_list);
  }
}
