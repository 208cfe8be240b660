/*
 * Binds the search activity's layout into its fields and routes clicks. The four optional lookups
 * may leave fields null. Two required views are cast into fields and, together with the next
 * button, get debounced listeners that all call target.onViewClicked. The three clickable views
 * are kept here so unbind can detach their listeners; unbind then clears the activity's fields and
 * may run only once.
 */
package com.videogo.add.seachDevice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class SeriesNumSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  public SeriesNumSearchActivity target;

  public View tvElectricOnView;

  public View llyElectricOnTipView;

  public View manualNextBtn;

  @UiThread
  public SeriesNumSearchActivity_ViewBinding(SeriesNumSearchActivity target) {
    // Using the window's decor view as the root lets every lookup search the whole activity view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesNumSearchActivity_ViewBinding(final SeriesNumSearchActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of failing when the id is absent from the layout, so
    // these four fields may be null.
    target.tvDeleteDeviceTip = Utils.findOptionalViewAsType(source, R.id.delete_device_tip, "field 'tvDeleteDeviceTip'", TextView.class);
    target.tvShareDeviceTip = Utils.findOptionalViewAsType(source, R.id.share_device_tip, "field 'tvShareDeviceTip'", TextView.class);
    target.tvUnbindDeviceTip = Utils.findOptionalViewAsType(source, R.id.unbind_device_tip, "field 'tvUnbindDeviceTip'", TextView.class);
    target.mCkbElectricOn = Utils.findOptionalViewAsType(source, R.id.ckb_electric_on, "field 'mCkbElectricOn'", CheckBox.class);
    // If a required view is absent, the lookup throws, and the message names the field and method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.tv_ckb_electric_on, "field 'mTvElectricOn' and method 'onViewClicked'");
    target.mTvElectricOn = Utils.castView(view, R.id.tv_ckb_electric_on, "field 'mTvElectricOn'", TextView.class);
    tvElectricOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_ckb_electric_on_tip, "field 'llyElectricOnTip' and method 'onViewClicked'");
    target.llyElectricOnTip = Utils.castView(view, R.id.lly_ckb_electric_on_tip, "field 'llyElectricOnTip'", LinearLayout.class);
    llyElectricOnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only receives a listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.manual_next_btn, "method 'onViewClicked'");
    manualNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesNumSearchActivity target = this.target;
    // A second call finds target already null and throws, instead of touching references that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteDeviceTip = null;
    target.tvShareDeviceTip = null;
    target.tvUnbindDeviceTip = null;
    target.mCkbElectricOn = null;
    target.mTvElectricOn = null;
    target.llyElectricOnTip = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    tvElectricOnView.setOnClickListener(null);
    tvElectricOnView = null;
    llyElectricOnTipView.setOnClickListener(null);
    llyElectricOnTipView = null;
    manualNextBtn.setOnClickListener(null);
    manualNextBtn = null;
  }
}
