/*
 * Declares the binding for the home_page_fragment_device_list layout. It holds two RecyclerViews
 * plus two bindable variables, a click presenter and a status view model, each with an abstract
 * setter and a plain getter. The static factories pass the default component when none is given,
 * then call inflateInternal or bind with this layout id. A concrete subclass performs the actual
 * binding.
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

/**
 * device list fragment
 */
public abstract class HomePageFragmentDeviceListBinding extends ViewDataBinding {
    /**
     * The RecyclerView used for the error state; it is passed in by the subclass constructor and
     * never reassigned.
     */
    @NonNull
    public final RecyclerView deviceListErrorRecyclerView;
    /**
     * The main device list RecyclerView, held like the error list.
     */
    @NonNull
    public final RecyclerView deviceListRecyclerView;
    /**
     * Bindable presenter; it is written by the subclass's setClickPresenter.
     */
    @Bindable
    public HomePageClickPresenter mClickPresenter;
    /**
     * Bindable status model for the list; it is written by the subclass's setStatus.
     */
    @Bindable
    public HomePageDevieListStatusVM mStatus;

    /**
     * The views arrive in a fixed order, error list first, and each must match the layout's view
     * of that id.
     */
    public HomePageFragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView deviceListErrorRecyclerView, RecyclerView deviceListRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceListErrorRecyclerView = deviceListErrorRecyclerView;
        this.deviceListRecyclerView = deviceListRecyclerView;
    }

    /**
     * Each implementation decides how assigning the presenter affects rebinding.
     */
    public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

    @Nullable
    public HomePageClickPresenter getClickPresenter() {
        return mClickPresenter;
    }

    /**
     * Each implementation decides how a new status model is observed and applied.
     */
    public abstract void setStatus(@Nullable HomePageDevieListStatusVM status);

    @Nullable
    public HomePageDevieListStatusVM getStatus() {
        return mStatus;
    }

    @NonNull
    public static HomePageFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Produces an unattached root view; the caller adds it to a container.
        return ViewDataBinding.<HomePageFragmentDeviceListBinding>inflateInternal(inflater, R.layout.home_page_fragment_device_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomePageFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the parent only when attachToRoot is true; otherwise it supplies layout params
        // only.
        return ViewDataBinding.<HomePageFragmentDeviceListBinding>inflateInternal(inflater, R.layout.home_page_fragment_device_list, root, attachToRoot, component);
    }

    public static HomePageFragmentDeviceListBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageFragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
        return (HomePageFragmentDeviceListBinding) bind(component, view, R.layout.home_page_fragment_device_list);
    }

}
