/*
 * Holds typed references to the four views of one AI-gather list item, plus one bindable view
 * model that supplies the item's displayed name. Every static bind and inflate method ends in a
 * ViewDataBinding helper, using the home_page_ai_gather_list_item layout and casting the result to
 * this type. The setter is abstract so the subclass can observe the model and schedule a rebind.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.aigather.vm.AiGatherListItemVM;
import com.videogo.home.widget.RoundFrameLayout;
import com.videogo.homepage.R;

public abstract class HomePageAiGatherListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraPic;

  @NonNull
  public final RoundFrameLayout gatherRnAiCard;

  @NonNull
  public final ConstraintLayout smartDeviceListItemView;

  @NonNull
  public final TextView smartDeviceNameTv;

  /**
   * The subclass setter writes this and registers it as the one observed object, and
   * getAiGatherListItemVM returns it.
   */
  @Bindable
  public AiGatherListItemVM mAiGatherListItemVM;

  /**
   * Every view field is final, so the views must be located before this call. _localFieldCount
   * sizes the base class's set of observed slots.
   */
  public HomePageAiGatherListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraPic, RoundFrameLayout gatherRnAiCard,
      ConstraintLayout smartDeviceListItemView, TextView smartDeviceNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPic = cameraPic;
    this.gatherRnAiCard = gatherRnAiCard;
    this.smartDeviceListItemView = smartDeviceListItemView;
    this.smartDeviceNameTv = smartDeviceNameTv;
  }

  public static HomePageAiGatherListItemBinding bind(@NonNull View view) {
    // The default component taken from DataBindingUtil may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageAiGatherListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from the home_page_ai_gather_list_item layout.
    return (HomePageAiGatherListItemBinding)bind(component, view, R.layout.home_page_ai_gather_list_item);
  }

  @NonNull
  public static HomePageAiGatherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageAiGatherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageAiGatherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // container to apply to.
    return (HomePageAiGatherListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_ai_gather_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomePageAiGatherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the real parent with attachToRoot false gives the root layout params without adding
    // it to the parent.
    return (HomePageAiGatherListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_ai_gather_list_item, root, attachToRoot, component);
  }

  /**
   * Implementations must store the model, observe it and request a rebind. Null is accepted.
   */
  public abstract void setAiGatherListItemVM(@Nullable AiGatherListItemVM aiGatherListItemVM);

  @Nullable
  public AiGatherListItemVM getAiGatherListItemVM() {
    return mAiGatherListItemVM;
  }
}
