/*
 * Holds typed references to the ten views of the search-resource screen layout, plus two bindable
 * slots: a presenter that receives clicks and a view model that drives visibility and content.
 * Every static bind and inflate method ends in a ViewDataBinding helper, using the
 * home_page_activity_search_resource layout and casting the result to this type. The setters are
 * abstract so the subclass can mark dirty state and schedule a rebind, and the getters return the
 * fields those setters write.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.home.search.presenter.SearchResourcePresenter;
import com.videogo.home.search.vm.SearchResourceVM;
import com.videogo.homepage.R;

public abstract class HomePageActivitySearchResourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final LinearLayout headerSearch;

  @NonNull
  public final View headerSearchShadow;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final TextView searchEmptyTv;

  @NonNull
  public final ImageView searchResourceBg;

  @NonNull
  public final EditText searchResourceEt;

  @NonNull
  public final RecyclerView searchResourceRecyclerView;

  @NonNull
  public final ImageView searchResultBg;

  @Bindable
  public SearchResourcePresenter mSearchResourcePresenter;

  /**
   * The subclass observes this object in local field slot 0, so property changes on it mark parts
   * of the layout dirty.
   */
  @Bindable
  public SearchResourceVM mSearchResourceVm;

  /**
   * _localFieldCount tells the base class how many observed slots to keep. Every view field is
   * final and assigned once here, so the views must already be located in the inflated root.
   */
  public HomePageActivitySearchResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, ConstraintLayout contentCl, LinearLayout headerSearch,
      View headerSearchShadow, ImageView searchDelete, TextView searchEmptyTv,
      ImageView searchResourceBg, EditText searchResourceEt,
      RecyclerView searchResourceRecyclerView, ImageView searchResultBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.contentCl = contentCl;
    this.headerSearch = headerSearch;
    this.headerSearchShadow = headerSearchShadow;
    this.searchDelete = searchDelete;
    this.searchEmptyTv = searchEmptyTv;
    this.searchResourceBg = searchResourceBg;
    this.searchResourceEt = searchResourceEt;
    this.searchResourceRecyclerView = searchResourceRecyclerView;
    this.searchResultBg = searchResultBg;
  }

  /**
   * Uses whatever component DataBindingUtil holds as its default, which may be null.
   */
  public static HomePageActivitySearchResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageActivitySearchResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was inflated from the home_page_activity_search_resource layout.
    return (HomePageActivitySearchResourceBinding)bind(component, view, R.layout.home_page_activity_search_resource);
  }

  @NonNull
  public static HomePageActivitySearchResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageActivitySearchResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageActivitySearchResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // container to apply to.
    return (HomePageActivitySearchResourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_activity_search_resource, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomePageActivitySearchResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the real parent with attachToRoot false gives the root layout params without adding
    // it to the parent.
    return (HomePageActivitySearchResourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_activity_search_resource, root, attachToRoot, component);
  }

  /**
   * Implementations must store the presenter and request a rebind. Null is accepted, and the
   * subclass then ignores clicks.
   */
  public abstract void setSearchResourcePresenter(
      @Nullable SearchResourcePresenter searchResourcePresenter);

  @Nullable
  public SearchResourcePresenter getSearchResourcePresenter() {
    return mSearchResourcePresenter;
  }

  public abstract void setSearchResourceVm(@Nullable SearchResourceVM searchResourceVm);

  @Nullable
  public SearchResourceVM getSearchResourceVm() {
    return mSearchResourceVm;
  }
}
