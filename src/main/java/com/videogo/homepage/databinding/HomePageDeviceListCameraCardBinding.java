/*
 * Declares the binding for the home_page_device_list_camera_card layout. It exposes the card's
 * name text, divider views, picture frame, loading cover and more-options icon, plus three child
 * bindings for the included cloud-status, function and status layouts. It holds a
 * DeviceListCameraCardVM and a HomePageClickPresenter as bindable variables, leaving their setters
 * abstract for the implementing binding. The constructor registers each child binding as contained
 * by this one. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal
 * or bind with this layout's id, and those that omit the component use DataBindingUtil's default.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.widget.RatioFrameLayout;
import com.videogo.homepage.R;
import com.videogo.widget.loading.LoadingView;

public abstract class HomePageDeviceListCameraCardBinding extends ViewDataBinding {
    @NonNull
    public final LoadingView cameraCardRefreshCoverLayout;
    @NonNull
    public final TextView cameraNameTv;
    @NonNull
    public final View cameraNameTvBelowLine;
    @NonNull
    public final RatioFrameLayout cameraPic;
    @NonNull
    public final View cameraPicAboveLine;
    @NonNull
    public final View cameraPicBelowLine;
    @NonNull
    public final ImageView moreOperationsIv;
    /**
     * Child bindings for included layouts; videoStatusLayout is the status row that binds a
     * CameraStatus to its icon, texts and help button.
     */
    @NonNull
    public final HomePageVideoCloudStatusLayoutBinding videoCloudStatusLayout;
    @NonNull
    public final HomePageCameraCardFuncBinding videoFunLy;
    @NonNull
    public final HomePageCameraCardStatusLayoutBinding videoStatusLayout;

    /**
     * Returned by getCamera and written only through the abstract setCamera in the implementing
     * binding.
     */
    @Bindable
    public DeviceListCameraCardVM mCamera;

    @Bindable
    public HomePageClickPresenter mClickPresenter;

    /**
     * Views and child bindings arrive already located, and this constructor only stores them and
     * links the children.
     */
    public HomePageDeviceListCameraCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LoadingView cameraCardRefreshCoverLayout, TextView cameraNameTv,
        View cameraNameTvBelowLine, RatioFrameLayout cameraPic, View cameraPicAboveLine,
        View cameraPicBelowLine, ImageView moreOperationsIv,
        HomePageVideoCloudStatusLayoutBinding videoCloudStatusLayout,
        HomePageCameraCardFuncBinding videoFunLy,
        HomePageCameraCardStatusLayoutBinding videoStatusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraCardRefreshCoverLayout = cameraCardRefreshCoverLayout;
        this.cameraNameTv = cameraNameTv;
        this.cameraNameTvBelowLine = cameraNameTvBelowLine;
        this.cameraPic = cameraPic;
        this.cameraPicAboveLine = cameraPicAboveLine;
        this.cameraPicBelowLine = cameraPicBelowLine;
        this.moreOperationsIv = moreOperationsIv;
        this.videoCloudStatusLayout = videoCloudStatusLayout;
        // Makes this binding the container of the child, so a rebind that the child requests is
        // routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.videoCloudStatusLayout);
        this.videoFunLy = videoFunLy;
        setContainedBinding(this.videoFunLy);
        this.videoStatusLayout = videoStatusLayout;
        setContainedBinding(this.videoStatusLayout);
    }

    /**
     * The implementing binding stores the view model and schedules a rebind.
     */
    public abstract void setCamera(@Nullable DeviceListCameraCardVM camera);

    @Nullable
    public DeviceListCameraCardVM getCamera() {
        return mCamera;
    }

    public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

    @Nullable
    public HomePageClickPresenter getClickPresenter() {
        return mClickPresenter;
    }

    @NonNull
    public static HomePageDeviceListCameraCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageDeviceListCameraCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageDeviceListCameraCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return ViewDataBinding.<HomePageDeviceListCameraCardBinding>inflateInternal(inflater, R.layout.home_page_device_list_camera_card, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomePageDeviceListCameraCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePageDeviceListCameraCardBinding>inflateInternal(inflater, R.layout.home_page_device_list_camera_card, root, attachToRoot, component);
    }

    public static HomePageDeviceListCameraCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageDeviceListCameraCardBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout and casts it to this
        // type.
        return (HomePageDeviceListCameraCardBinding)bind(component, view, R.layout.home_page_device_list_camera_card);
    }
}
