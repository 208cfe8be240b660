/*
 * Wires the finish button of AutoWifiOfflineConfigSuccessActivity to its onClick through a
 * debounced listener. No view is stored in the activity, so the binding's only state is the target
 * and that button, and unbind clears both.
 */
package com.videogo.add.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class AutoWifiOfflineConfigSuccessActivity_ViewBinding implements Unbinder {
  public AutoWifiOfflineConfigSuccessActivity target;

  public View btnFinishView;

  @UiThread
  public AutoWifiOfflineConfigSuccessActivity_ViewBinding(
      AutoWifiOfflineConfigSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoWifiOfflineConfigSuccessActivity_ViewBinding(
      final AutoWifiOfflineConfigSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: binding throws if the layout has no btnFinish.
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onClick'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This binding has no activity fields to reset, so unbind only clears the target and the
    // listener; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
