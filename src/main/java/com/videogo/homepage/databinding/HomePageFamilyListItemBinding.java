/*
 * Declares the binding for the home_page_family_list_item layout. It has one bindable family item
 * view model, a getter for it, and static inflate and bind factories that all reach
 * inflateInternal or bind with this layout id. No view fields are exposed: the row's views are
 * held by HomePageFamilyListItemBindingImpl.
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

import com.videogo.home.promptarea.family.FamilyItemVM;
import com.videogo.homepage.R;

public abstract class HomePageFamilyListItemBinding extends ViewDataBinding {
    /**
     * Bindable holder for the row's view model; the subclass setter assigns it and marks it dirty.
     */
    @Bindable
    public FamilyItemVM mFamilyItemVm;

    /**
     * Takes no view arguments because this layout exposes no views with ids.
     */
    public HomePageFamilyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation sets its model dirty bit and requests a rebind.
     */
    public abstract void setFamilyItemVm(@Nullable FamilyItemVM familyItemVm);

    @Nullable
    public FamilyItemVM getFamilyItemVm() {
        return mFamilyItemVm;
    }

    @NonNull
    public static HomePageFamilyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, as the other factory overloads do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageFamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageFamilyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root view for the caller to place.
        return ViewDataBinding.<HomePageFamilyListItemBinding>inflateInternal(inflater, R.layout.home_page_family_list_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomePageFamilyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePageFamilyListItemBinding>inflateInternal(inflater, R.layout.home_page_family_list_item, root, attachToRoot, component);
    }

    public static HomePageFamilyListItemBinding bind(@NonNull View view) {
        // Attaches the binding to an already inflated row view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageFamilyListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomePageFamilyListItemBinding)bind(component, view, R.layout.home_page_family_list_item);
    }

}
