/*
 * Wires a feature row's holder to its views through the Butter Knife library: the constructor
 * looks up the selector, the color swatch and the label inside the row by id and stores them on
 * the holder, and unbind clears those fields again. The binding keeps the holder in target, so a
 * second unbind finds it null and throws.
 */
package com.videogo.playbackcomponent.ui.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class DeviceFilterPopupView$DeviceFeaturePage$FeatureItemVH_ViewBinding implements Unbinder {
  public DeviceFilterPopupView.DeviceFeaturePage.FeatureItemVH target;

  @UiThread
  public DeviceFilterPopupView$DeviceFeaturePage$FeatureItemVH_ViewBinding(
      DeviceFilterPopupView.DeviceFeaturePage.FeatureItemVH target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent from the row
    // layout.
    target.itemSelecter = Utils.findRequiredView(source, R.id.feature_item_selecter, "field 'itemSelecter'");
    target.itemColorView = Utils.findRequiredView(source, R.id.feature_item_color_view, "field 'itemColorView'");
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.feature_item_tv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFilterPopupView.DeviceFeaturePage.FeatureItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelecter = null;
    target.itemColorView = null;
    target.itemTv = null;
  }
}
