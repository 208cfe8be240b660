/*
 * Declares the binding for the home page screen. It holds final references to the app bar, the
 * coordinator root, the group tab scroller, two header frames, the tab row and the view pager,
 * plus three bindable inputs: the current family, a header VM and a click presenter. The getters
 * return the stored inputs, while the setters are abstract so the concrete subclass can mark dirty
 * bits and schedule a rebind. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with the home page layout, or from the bind overloads for a view
 * already inflated from that layout.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.promptarea.HomePageHeaderVM;
import com.videogo.home.widget.HomePageGroupTabScrollView;
import com.videogo.homepage.R;
import com.videogo.model.v3.family.FamilyVo;

public abstract class HomePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HomePageGroupTabScrollView homePageGroupTabScrollView;

  @NonNull
  public final FrameLayout homePageHeaderFl;

  @NonNull
  public final FrameLayout homePageHeaderIntelligent;

  @NonNull
  public final LinearLayout tabLl;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by the subclass when it computes the group button's visibility from the family's owner
   * flag.
   */
  @Bindable
  public FamilyVo mCurrentFamily;

  @Bindable
  public HomePageHeaderVM mHomePageHeaderVm;

  /**
   * The subclass reads this at click time and forwards group button clicks to its onGroupClick.
   */
  @Bindable
  public HomePageClickPresenter mClickPresenter;

  /**
   * Every view reference is fixed at construction; the subclass finds the views by id and passes
   * them in, with the coordinator layout as the root.
   */
  public HomePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      HomePageGroupTabScrollView homePageGroupTabScrollView, FrameLayout homePageHeaderFl,
      FrameLayout homePageHeaderIntelligent, LinearLayout tabLl, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.homePageGroupTabScrollView = homePageGroupTabScrollView;
    this.homePageHeaderFl = homePageHeaderFl;
    this.homePageHeaderIntelligent = homePageHeaderIntelligent;
    this.tabLl = tabLl;
    this.viewPager = viewPager;
  }

  @Nullable
  public FamilyVo getCurrentFamily() {
    // Null until setCurrentFamily is called; the subclass then computes no owner-based visibility.
    return mCurrentFamily;
  }

  /**
   * Implementations store the family and schedule a rebind so the group button's visibility
   * follows the owner flag.
   */
  public abstract void setCurrentFamily(@Nullable FamilyVo currentFamily);

  @Nullable
  public HomePageHeaderVM getHomePageHeaderVm() {
    return mHomePageHeaderVm;
  }

  public abstract void setHomePageHeaderVm(@Nullable HomePageHeaderVM homePageHeaderVm);

  @Nullable
  public HomePageClickPresenter getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * Implementations store the presenter; because the click handler reads it when clicked, a
   * replacement takes effect on the next click.
   */
  public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageActivityBinding>inflateInternal(inflater, R.layout.home_page_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageActivityBinding>inflateInternal(inflater, R.layout.home_page_activity, root, attachToRoot, component);
  }

  public static HomePageActivityBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil for any binding adapters that need one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomePageActivityBinding)bind(component, view, R.layout.home_page_activity);
  }
}
