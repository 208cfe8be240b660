/*
 * Abstract base for a search-result list item binding. It holds six final view references (cover
 * frame, row layout, icon, name, offline label and sub-name) and two @Bindable variables, a
 * presenter and an item view model, with plain getters and abstract setters for a subclass to
 * implement. Static factories inflate R.layout.home_page_item_search_resource_list or attach to an
 * existing view of it through ViewDataBinding. The shorter overloads use DataBindingUtil's default
 * component.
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

import com.videogo.home.search.presenter.SearchResourcePresenter;
import com.videogo.home.search.vm.SearchResourceListItemVM;
import com.videogo.homepage.R;

public abstract class HomePageItemSearchResourceListBinding extends ViewDataBinding {

  /**
   * All six view fields are final and assigned once in the constructor from views that a subclass
   * mapped, so they cannot be swapped after binding.
   */
  @NonNull
  public final FrameLayout searchCoverFl;

  @NonNull
  public final LinearLayout searchCoverFlRn;

  @NonNull
  public final ImageView searchResourceIcn;

  @NonNull
  public final TextView searchResourceName;

  @NonNull
  public final TextView searchResourceOffline;

  @NonNull
  public final TextView searchResourceSubName;

  /**
   * Public so that a subclass setter can write it directly. getPresenter returns whatever was last
   * stored, which is null until a setter runs. mSearchResourceItem works the same way.
   */
  @Bindable
  public SearchResourcePresenter mPresenter;

  @Bindable
  public SearchResourceListItemVM mSearchResourceItem;

  /**
   * A subclass must pass the six views in exactly this parameter order. Swapping two views of the
   * same type, such as the three TextViews, would compile but attach the wrong views to the
   * fields.
   */
  public HomePageItemSearchResourceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout searchCoverFl, LinearLayout searchCoverFlRn,
      ImageView searchResourceIcn, TextView searchResourceName, TextView searchResourceOffline,
      TextView searchResourceSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCoverFl = searchCoverFl;
    this.searchCoverFlRn = searchCoverFlRn;
    this.searchResourceIcn = searchResourceIcn;
    this.searchResourceName = searchResourceName;
    this.searchResourceOffline = searchResourceOffline;
    this.searchResourceSubName = searchResourceSubName;
  }

  /**
   * Whether a call marks the binding dirty or schedules a rebind is decided by the implementing
   * subclass.
   */
  public abstract void setPresenter(@Nullable SearchResourcePresenter presenter);

  @Nullable
  public SearchResourcePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setSearchResourceItem(@Nullable SearchResourceListItemVM searchResourceItem);

  @Nullable
  public SearchResourceListItemVM getSearchResourceItem() {
    return mSearchResourceItem;
  }

  @NonNull
  public static HomePageItemSearchResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageItemSearchResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemSearchResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and adds it to root only when attachToRoot is true.
    // A list item is usually created with attachToRoot false so that the list can add it itself.
    return (HomePageItemSearchResourceListBinding)ViewDataBinding.<HomePageItemSearchResourceListBinding>inflateInternal(inflater, R.layout.home_page_item_search_resource_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageItemSearchResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // item root.
    return (HomePageItemSearchResourceListBinding)ViewDataBinding.<HomePageItemSearchResourceListBinding>inflateInternal(inflater, R.layout.home_page_item_search_resource_list, null, false, component);
  }

  public static HomePageItemSearchResourceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageItemSearchResourceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout id, for example one reused by a list, instead
    // of inflating a new one.
    return (HomePageItemSearchResourceListBinding)bind(component, view, R.layout.home_page_item_search_resource_list);
  }
}
