/*
 * Declares the abstract binding for the camera card status layout. It holds the layout's button,
 * icon and two text views, plus the bindable CameraStatus that a subclass applies in
 * setCameraStatus. The static inflate and bind methods route to ViewDataBinding.inflateInternal or
 * bind with R.layout.home_page_camera_card_status_layout and cast the result. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.cameracard.data.CameraStatus;
import com.videogo.homepage.R;

public abstract class HomePageCameraCardStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button videoStatusBtn;

  @NonNull
  public final ImageView videoStatusIcn;

  @NonNull
  public final TextView videoStatusSubTv;

  @NonNull
  public final TextView videoStatusTv;

  /**
   * Held here so getCameraStatus can return it; setCameraStatus is left to the subclass.
   */
  @Bindable
  public CameraStatus mCameraStatus;

  /**
   * The views arrive already located, and _localFieldCount is the number of observed fields the
   * subclass uses.
   */
  public HomePageCameraCardStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button videoStatusBtn, ImageView videoStatusIcn,
      TextView videoStatusSubTv, TextView videoStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoStatusBtn = videoStatusBtn;
    this.videoStatusIcn = videoStatusIcn;
    this.videoStatusSubTv = videoStatusSubTv;
    this.videoStatusTv = videoStatusTv;
  }

  @Nullable
  public CameraStatus getCameraStatus() {
    return mCameraStatus;
  }

  public abstract void setCameraStatus(@Nullable CameraStatus cameraStatus);

  @NonNull
  public static HomePageCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return (HomePageCameraCardStatusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_camera_card_status_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomePageCameraCardStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomePageCameraCardStatusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_camera_card_status_layout, null, false, component);
  }

  /**
   * Binds a view inflated from this layout, using the default component.
   */
  public static HomePageCameraCardStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageCameraCardStatusLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageCameraCardStatusLayoutBinding)bind(component, view, R.layout.home_page_camera_card_status_layout);
  }
}
