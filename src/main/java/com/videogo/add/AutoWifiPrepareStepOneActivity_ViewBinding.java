/*
 * Binds AutoWifiPrepareStepOneActivity's first-time checkbox, text and tip row from a root view,
 * and sends clicks on the text and the row to target.onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the target's fields and both click
 * listeners, and a second call throws.
 */
package com.videogo.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutoWifiPrepareStepOneActivity_ViewBinding implements Unbinder {
  public AutoWifiPrepareStepOneActivity target;

  public View llyFirstTimeTipView;

  public View tvFirstTimeView;

  @UiThread
  public AutoWifiPrepareStepOneActivity_ViewBinding(AutoWifiPrepareStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoWifiPrepareStepOneActivity_ViewBinding(final AutoWifiPrepareStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants fail when the id is absent from the layout, and the
    // description string names the field in that error.
    target.mCkbFistTime = Utils.findRequiredViewAsType(source, R.id.ckb_fist_time, "field 'mCkbFistTime'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_first_time, "field 'mTvFirstTime' and method 'onViewClicked'");
    target.mTvFirstTime = Utils.castView(view, R.id.tv_first_time, "field 'mTvFirstTime'", TextView.class);
    tvFirstTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not toggle the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_first_time_tip, "field 'llyFirstTimeTip' and method 'onViewClicked'");
    target.llyFirstTimeTip = Utils.castView(view, R.id.lly_first_time_tip, "field 'llyFirstTimeTip'", LinearLayout.class);
    llyFirstTimeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoWifiPrepareStepOneActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkbFistTime = null;
    target.mTvFirstTime = null;
    target.llyFirstTimeTip = null;

    tvFirstTimeView.setOnClickListener(null);
    tvFirstTimeView = null;
    llyFirstTimeTipView.setOnClickListener(null);
    llyFirstTimeTipView = null;
  }
}
