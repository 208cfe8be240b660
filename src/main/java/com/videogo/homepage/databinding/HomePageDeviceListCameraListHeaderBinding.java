/*
 * Declares the data binding for the camera-list header: four views found by id, plus a header view
 * model variable that a concrete subclass must accept through setCameraListHeader. Static inflate
 * and bind methods build it from the header layout, either by inflating that layout or by
 * attaching to views that already exist.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.R;

abstract public class HomePageDeviceListCameraListHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout camerasNumberBtn;
    @NonNull
    public final android.widget.ImageView changeDeviceListModeBtn;
    @NonNull
    public final android.widget.TextView deviceListTitleTv;
    @NonNull
    public final android.widget.LinearLayout headerCl;
    // variables
    @Bindable
    public com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM mCameraListHeader;

    public HomePageDeviceListCameraListHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout camerasNumberBtn
        , android.widget.ImageView changeDeviceListModeBtn
        , android.widget.TextView deviceListTitleTv
        , android.widget.LinearLayout headerCl
    ) {
        // The base class takes the local field count, so a subclass can observe that many objects.
        super(bindingComponent, root, localFieldCount);
        this.camerasNumberBtn = camerasNumberBtn;
        this.changeDeviceListModeBtn = changeDeviceListModeBtn;
        this.deviceListTitleTv = deviceListTitleTv;
        this.headerCl = headerCl;
    }
    /**
     * Subclasses store the value, mark their bindings dirty and schedule a rebind.
     */
    public abstract void setCameraListHeader(@Nullable com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM CameraListHeader);
    @Nullable
    public com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM getCameraListHeader() {
        return mCameraListHeader;
    }

    @NonNull
    public static HomePageDeviceListCameraListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePageDeviceListCameraListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HomePageDeviceListCameraListHeaderBinding>inflateInternal(inflater, R.layout.home_page_device_list_camera_list_header, root, attachToRoot, component);
    }
    @NonNull
    public static HomePageDeviceListCameraListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePageDeviceListCameraListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is created without layout parameters from a parent and is
        // not attached anywhere.
        return androidx.databinding.ViewDataBinding.<HomePageDeviceListCameraListHeaderBinding>inflateInternal(inflater, R.layout.home_page_device_list_camera_list_header, null, false, component);
    }
    public static HomePageDeviceListCameraListHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomePageDeviceListCameraListHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the header layout; that layout id is passed
        // so the matching binding class is created.
        return (HomePageDeviceListCameraListHeaderBinding)bind(component, view, R.layout.home_page_device_list_camera_list_header);
    }
}
