package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.cameracard.data.CameraStatus;
import com.videogo.homepage.R;

/**
 * Abstract binding for home_page_small_camera_card_status_layout. It exposes the status icon and
 * text views and the cameraStatus variable; the subclass does the actual binding.
 */
public abstract class HomePageSmallCameraCardStatusLayoutBinding extends androidx.databinding.ViewDataBinding {

    /** Binds an already inflated view of this layout. */
    public static HomePageSmallCameraCardStatusLayoutBinding bind(@NonNull android.view.View bindingRoot) {
        // Uses the process-wide default binding component.
        return bind(bindingRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Binds an already inflated view of this layout with the given binding component. */
    @Deprecated
    public static HomePageSmallCameraCardStatusLayoutBinding bind(@NonNull View bindingRoot,
            @Nullable Object bindingComponent) {
        return (HomePageSmallCameraCardStatusLayoutBinding) ViewDataBinding.bind(bindingComponent, bindingRoot, R.layout.home_page_small_camera_card_status_layout);
    }

    /** Inflates this layout into the given parent. */
    @NonNull
    public static HomePageSmallCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent still supplies layout params, but the caller must add
        // the root view itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates this layout into the given parent with the given binding component. */
    @Deprecated
    @NonNull
    @SuppressWarnings("wrongDataBindingUsage")
    public static HomePageSmallCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent, @Nullable
            Object bindingComponent) {
        return (HomePageSmallCameraCardStatusLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_small_camera_card_status_layout, parent, attachToParent, bindingComponent);
    }

    /** Inflates this layout without a parent. */
    @NonNull
    public static HomePageSmallCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates this layout without a parent, with the given binding component. */
    @Deprecated
    @NonNull
    @SuppressWarnings("wrongDataBindingUsage")
    public static HomePageSmallCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object bindingComponent) {
        // With no parent, the root's layout params from the XML are not applied.
        return (HomePageSmallCameraCardStatusLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_small_camera_card_status_layout, null, false, bindingComponent);
    }

    /** The ImageView that displays the current device status.*/
    @NonNull
    public final android.widget.ImageView smallVideoStatusIcn;
    /** The TextView that displays the current device status.*/
    @NonNull
    public final android.widget.TextView smallVideoStatusTv;
    /** The variable for the camera status.*/
    @Bindable
    public com.videogo.home.cameracard.data.CameraStatus mCameraStatus;
    /** Bind the camera status to this layout. */
    public abstract void setCameraStatus(@Nullable CameraStatus cameraStatus);
    /** @return the camera status bound to this layout. */
    @Nullable
    public CameraStatus getCameraStatus() {
        return mCameraStatus;
    }

    /** Constructor.  Bind the basic fields to the layout. */
    public HomePageSmallCameraCardStatusLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull android.widget.ImageView smallVideoStatusIcn,
            @NonNull android.widget.TextView smallVideoStatusTv) {
        // _localFieldCount is the number of observed fields. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.smallVideoStatusIcn = smallVideoStatusIcn;
        this.smallVideoStatusTv = smallVideoStatusTv;
    }
}
