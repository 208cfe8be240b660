/*
 * Holds typed references to the views of the smart device card layout and to the two values bound
 * into it, a click presenter and a device view model. Instances are made by inflating that layout
 * or by binding a view already inflated from it. Subclasses supply the setters, which store a
 * value and schedule a rebind. The getters here only return what was last stored, which is null
 * until a setter runs.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.aicard.presenter.HomePageMiniprogramSmartCardPresenter;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.homepage.R;
import com.videogo.widget.ratioview.RatioRelativeLayout;

public abstract class HomePageDeviceListSmartDeviceCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView homeMpAiCard;

  @NonNull
  public final ImageView homePaAiCardActionBtn;

  @NonNull
  public final ImageView homePaAiCardDeviceIcon;

  @NonNull
  public final TextView homePaAiCardStatus;

  @NonNull
  public final TextView homePaAiCardTv;

  @NonNull
  public final CardView homeRnAiCard;

  @NonNull
  public final TextView resourceName;

  @NonNull
  public final RatioRelativeLayout smartDeviceListItemView;

  /**
   * Read when a card click happens, not when views are drawn, so a null presenter turns both
   * clicks into no-ops.
   */
  @Bindable
  public HomePageMiniprogramSmartCardPresenter mClickPresenter;

  @Bindable
  public DeviceListSmartDeviceCardVM mSmartDevice;

  /**
   * Views arrive already resolved from the layout, so each field is final and set once here; the
   * local field count tells the base class how many observable values the subclass watches.
   */
  public HomePageDeviceListSmartDeviceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView homeMpAiCard, ImageView homePaAiCardActionBtn,
      ImageView homePaAiCardDeviceIcon, TextView homePaAiCardStatus, TextView homePaAiCardTv,
      CardView homeRnAiCard, TextView resourceName,
      RatioRelativeLayout smartDeviceListItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMpAiCard = homeMpAiCard;
    this.homePaAiCardActionBtn = homePaAiCardActionBtn;
    this.homePaAiCardDeviceIcon = homePaAiCardDeviceIcon;
    this.homePaAiCardStatus = homePaAiCardStatus;
    this.homePaAiCardTv = homePaAiCardTv;
    this.homeRnAiCard = homeRnAiCard;
    this.resourceName = resourceName;
    this.smartDeviceListItemView = smartDeviceListItemView;
  }

  /**
   * Implementations store the presenter and mark it changed; passing null is allowed and leaves
   * clicks without a handler.
   */
  public abstract void setClickPresenter(@Nullable HomePageMiniprogramSmartCardPresenter clickPresenter);

  @Nullable
  public HomePageMiniprogramSmartCardPresenter getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * Implementations store the view model and start listening to its property changes so the card
   * refreshes on its own.
   */
  public abstract void setSmartDevice(@Nullable DeviceListSmartDeviceCardVM smartDevice);

  @Nullable
  public DeviceListSmartDeviceCardVM getSmartDevice() {
    return mSmartDevice;
  }

  @NonNull
  public static HomePageDeviceListSmartDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListSmartDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListSmartDeviceCardBinding>inflateInternal(inflater, R.layout.home_page_device_list_smart_device_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageDeviceListSmartDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageDeviceListSmartDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageDeviceListSmartDeviceCardBinding>inflateInternal(inflater, R.layout.home_page_device_list_smart_device_card, null, false, component);
  }

  public static HomePageDeviceListSmartDeviceCardBinding bind(@NonNull View view) {
    // The view must have been inflated from the smart device card layout, since bind looks up or
    // creates the binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageDeviceListSmartDeviceCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomePageDeviceListSmartDeviceCardBinding)bind(component, view, R.layout.home_page_device_list_smart_device_card);
  }
}
