/*
 * Declares the binding for an intelligent-area list item. It holds the bound IntelligentAreaVM as
 * a bindable field and leaves its setter to the concrete subclass, which marks the layout dirty
 * and schedules a rebind. Instances come from the static inflate and bind overloads, all of which
 * resolve to the item layout resource through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. No view fields are declared here; the subclass reaches every view in this
 * layout.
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

import com.videogo.home.intelligent.IntelligentAreaVM;
import com.videogo.homepage.R;

public abstract class FragmentHomePageHeaderIntelligentAreaListItemBinding extends ViewDataBinding {
  @Bindable
  public IntelligentAreaVM mVM;

  public FragmentHomePageHeaderIntelligentAreaListItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    // The local field count tells ViewDataBinding how many observable registration slots to
    // allocate.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public IntelligentAreaVM getVM() {
    // Returns the last value passed to setVM; null until one is set.
    return mVM;
  }

  /**
   * Implementations store the value in mVM and request a rebind so the item's image and text
   * follow the new model.
   */
  public abstract void setVM(@Nullable IntelligentAreaVM vm);

  @NonNull
  public static FragmentHomePageHeaderIntelligentAreaListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePageHeaderIntelligentAreaListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageHeaderIntelligentAreaListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates the item layout without a parent and returns its binding cast to
    // the declared type.
    return ViewDataBinding.<FragmentHomePageHeaderIntelligentAreaListItemBinding>inflateInternal(inflater, R.layout.fragment_home_page_header_intelligent_area_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageHeaderIntelligentAreaListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageHeaderIntelligentAreaListItemBinding>inflateInternal(inflater, R.layout.fragment_home_page_header_intelligent_area_list_item, root, attachToRoot, component);
  }

  public static FragmentHomePageHeaderIntelligentAreaListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageHeaderIntelligentAreaListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the list-item layout, using the given component for
    // binding adapters.
    return (FragmentHomePageHeaderIntelligentAreaListItemBinding)bind(component, view, R.layout.fragment_home_page_header_intelligent_area_list_item);
  }
}
