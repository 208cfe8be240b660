/*
 * Declares the binding for the home_page_device_list_advertisement layout. Its only referenced
 * view is a FrameLayout, exposed as adViewGroup, and it declares no variables, so it offers no
 * setters. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with this layout's id, and those that omit the component use DataBindingUtil's default.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.R;

public abstract class HomePageDeviceListAdvertisementBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adViewGroup;
    /**
     * Receives the FrameLayout that the implementing binding has already located and keeps it in a
     * final field.
     */
    public HomePageDeviceListAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adViewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewGroup = adViewGroup;
    }


    @NonNull
    public static HomePageDeviceListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageDeviceListAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageDeviceListAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not yet in any view
        // hierarchy.
        return ViewDataBinding.<HomePageDeviceListAdvertisementBinding>inflateInternal(inflater, R.layout.home_page_device_list_advertisement, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomePageDeviceListAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, which must then be
        // non-null.
        return ViewDataBinding.<HomePageDeviceListAdvertisementBinding>inflateInternal(inflater, R.layout.home_page_device_list_advertisement, root, attachToRoot, component);
    }

    public static HomePageDeviceListAdvertisementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageDeviceListAdvertisementBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HomePageDeviceListAdvertisementBinding)bind(component, view, R.layout.home_page_device_list_advertisement);
    }
}
