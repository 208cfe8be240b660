/*
 * Binds the home_page_camera_card_func layout to its views and to two bindable variables, a camera
 * card view model and a click presenter. The static inflate and bind methods build an instance
 * either from a LayoutInflater or from a view that is already inflated. The overloads without a
 * component pass the default component on to the overloads that take one, which call the
 * ViewDataBinding helpers with the layout id. The view fields are set once in the constructor,
 * while the two variables are written through abstract setters and read back through plain
 * getters.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.floatingactionbutton.FloatingActionButton;
import com.floatingactionbutton.FloatingActionsMenu;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.homepage.R;

public abstract class HomePageCameraCardFuncBinding extends ViewDataBinding {
  /**
   * The five action buttons are stored in the order the constructor receives them.
   */
  @NonNull
  public final FloatingActionButton action1;

  @NonNull
  public final FloatingActionButton action2;

  @NonNull
  public final FloatingActionButton action3;

  @NonNull
  public final FloatingActionButton action4;

  @NonNull
  public final FloatingActionButton action5;

  @NonNull
  public final FloatingActionsMenu cameraCardFuncs;

  @NonNull
  public final ImageView packUpFuncIv;

  @NonNull
  public final ImageView singleFuncIv;

  /**
   * getCamera returns this field as is, so it is null until a value is stored in it.
   */
  @Bindable
  public DeviceListCameraCardVM mCamera;

  @Bindable
  public HomePageClickPresenter mClickPresenter;

  public HomePageCameraCardFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton action1, FloatingActionButton action2, FloatingActionButton action3,
      FloatingActionButton action4, FloatingActionButton action5, FloatingActionsMenu cameraCardFuncs,
      ImageView packUpFuncIv, ImageView singleFuncIv) {
    // The base constructor has to run first, as Java requires; because the view fields are final,
    // they cannot change after this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.cameraCardFuncs = cameraCardFuncs;
    this.packUpFuncIv = packUpFuncIv;
    this.singleFuncIv = singleFuncIv;
  }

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
  public static HomePageCameraCardFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is intended to be used by
   * Data Binding Library and it's binding adapters
   */
  @Deprecated
  @NonNull
  public static HomePageCameraCardFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<HomePageCameraCardFuncBinding>inflateInternal(inflater, R.layout.home_page_camera_card_func, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageCameraCardFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is intended to be used by
   * Data Binding Library and it's binding adapters
   */
  @Deprecated
  @NonNull
  public static HomePageCameraCardFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<HomePageCameraCardFuncBinding>inflateInternal(inflater, R.layout.home_page_camera_card_func, null, false, component);
  }

  public static HomePageCameraCardFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is intended to be used by
   * Data Binding Library and it's binding adapters
   */
  @Deprecated
  public static HomePageCameraCardFuncBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id and returns a general ViewDataBinding, hence the cast
    // to this type.
    return (HomePageCameraCardFuncBinding)bind(component, view, R.layout.home_page_camera_card_func);
  }
}
