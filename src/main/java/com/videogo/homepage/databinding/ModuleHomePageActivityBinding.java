/*
 * Gives typed access to the home page layout's views, including the binding of an included loading
 * layout, and holds two bindable variables, a HomePagePresenter and a HomePageVM. Instances come
 * from inflate, which inflates the home page layout, or from bind, which wraps a view that already
 * holds it. The short overloads supply the default binding component. The setters are abstract, so
 * how variable values reach the views is left to a concrete subclass.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.presenter.HomePagePresenter;
import com.videogo.home.homepage.vewModel.HomePageVM;
import com.videogo.home.widget.PullToRefreshCoordinatorLayout;
import com.videogo.homepage.R;

public abstract class ModuleHomePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorOrEmptyDescLl;

  @NonNull
  public final ImageView errorOrEmptyIv;

  @NonNull
  public final TextView errorOrEmptyTryTv;

  @NonNull
  public final TextView errorOrEmptyTv;

  @NonNull
  public final ImageView homePageBg;

  @NonNull
  public final FrameLayout homePageFl;

  /**
   * Binding of the included loading layout; its views and variables are reached through this field
   * rather than as direct view fields here.
   */
  @NonNull
  public final HomePageLoadingLayoutBinding homePageLoadingLayout;

  @NonNull
  public final PullToRefreshCoordinatorLayout pullToRefreshViewCl;

  @Bindable
  public HomePagePresenter mPresenter;

  @Bindable
  public HomePageVM mHomepageVm;

  /**
   * Receives view references a subclass has already located in the inflated layout, plus the
   * number of observable variables the base class may watch.
   */
  public ModuleHomePageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorOrEmptyDescLl, ImageView errorOrEmptyIv,
      TextView errorOrEmptyTryTv, TextView errorOrEmptyTv, ImageView homePageBg,
      FrameLayout homePageFl, HomePageLoadingLayoutBinding homePageLoadingLayout,
      PullToRefreshCoordinatorLayout pullToRefreshViewCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorOrEmptyDescLl = errorOrEmptyDescLl;
    this.errorOrEmptyIv = errorOrEmptyIv;
    this.errorOrEmptyTryTv = errorOrEmptyTryTv;
    this.errorOrEmptyTv = errorOrEmptyTv;
    this.homePageBg = homePageBg;
    this.homePageFl = homePageFl;
    this.homePageLoadingLayout = homePageLoadingLayout;
    // Links the included binding to this one, so rebind requests it makes are forwarded to this
    // binding.
    setContainedBinding(this.homePageLoadingLayout);
    this.pullToRefreshViewCl = pullToRefreshViewCl;
  }

  public abstract void setPresenter(@Nullable HomePagePresenter presenter);

  @Nullable
  public HomePagePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setHomepageVm(@Nullable HomePageVM HomepageVm);

  @Nullable
  public HomePageVM getHomepageVm() {
    return mHomepageVm;
  }

  @NonNull
  public static ModuleHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleHomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleHomePageActivityBinding>inflateInternal(inflater, R.layout.module_home_page_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ModuleHomePageActivityBinding>inflateInternal(inflater, R.layout.module_home_page_activity, null, false, component);
  }

  public static ModuleHomePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleHomePageActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by the home page layout id, so the view must be that layout's root.
    return (ModuleHomePageActivityBinding)bind(component, view, R.layout.module_home_page_activity);
  }
}
