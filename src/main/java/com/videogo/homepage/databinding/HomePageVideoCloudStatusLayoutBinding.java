package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.homepage.R;

/**
 * Abstract binding for home_page_video_cloud_status_layout. It holds the cloud icon and text views
 * and two variables, clickPresenter and camera.
 */
public abstract class HomePageVideoCloudStatusLayoutBinding extends androidx.databinding.ViewDataBinding {

    /** Binds an already inflated view of this layout. */
    public static HomePageVideoCloudStatusLayoutBinding bind(@NonNull android.view.View bindingRoot) {
        // Uses the process-wide default binding component.
        return bind(bindingRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Binds an already inflated view of this layout with the given binding component. */
    @Deprecated
    public static HomePageVideoCloudStatusLayoutBinding bind(@NonNull View bindingRoot,
            @Nullable Object bindingComponent) {
        return (HomePageVideoCloudStatusLayoutBinding) ViewDataBinding.bind(bindingComponent, bindingRoot, R.layout.home_page_video_cloud_status_layout);
    }

    /** Inflates this layout into the given parent. */
    @NonNull
    public static HomePageVideoCloudStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent still supplies layout params, but the caller must add
        // the root view itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates this layout into the given parent with the given binding component. */
    @Deprecated
    @NonNull
    @SuppressWarnings("wrongDataBindingUsage")
    public static HomePageVideoCloudStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent, @Nullable
            Object bindingComponent) {
        return (HomePageVideoCloudStatusLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_video_cloud_status_layout, parent, attachToParent, bindingComponent);
    }

    /** Inflates this layout without a parent. */
    @NonNull
    public static HomePageVideoCloudStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates this layout without a parent, with the given binding component. */
    @Deprecated
    @NonNull
    @SuppressWarnings("wrongDataBindingUsage")
    public static HomePageVideoCloudStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object bindingComponent) {
        // With no parent, the root's layout params from the XML are not applied.
        return (HomePageVideoCloudStatusLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_video_cloud_status_layout, null, false, bindingComponent);
    }

    /** The video cloud icon.*/
    @NonNull
    public final android.widget.ImageView videoCloudIv;
    /** The video cloud text.*/
    @NonNull
    public final android.widget.TextView videoCloudTv;
    /** The variable for the click presenter.*/
    @Bindable
    public com.videogo.home.homepage.presenter.HomePageClickPresenter mClickPresenter;
    /** Bind the click presenter to this layout. */
    public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);
    /** @return the click presenter bound to this layout. */
    @Nullable
    public HomePageClickPresenter getClickPresenter() {
        return mClickPresenter;
    }

    /** The variable for the camera object.*/
    @Bindable
    public com.videogo.home.cameracard.vm.DeviceListCameraCardVM mCamera;
    /** Bind the camera object to this layout. */
    public abstract void setCamera(@Nullable DeviceListCameraCardVM camera);
    /** @return the camera object bound to this layout. */
    @Nullable
    public DeviceListCameraCardVM getCamera() {
        return mCamera;
    }

    /** Constructor.  Bind the basic fields to the layout. */
    public HomePageVideoCloudStatusLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull android.widget.ImageView videoCloudIv,
            @NonNull android.widget.TextView videoCloudTv) {
        // _localFieldCount is supplied by the subclass and sizes the set of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoCloudIv = videoCloudIv;
        this.videoCloudTv = videoCloudTv;
    }
}
