/*
 * Binds a DeviceFilterPopupView to its layout: the constructor stores the main FrameLayout in the
 * popup's field and sends the OK button's clicks to the popup's onClick, and unbind clears both.
 * The button is held in this binding so that unbind can detach its listener later.
 */
package com.videogo.playbackcomponent.ui.filter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class DeviceFilterPopupView_ViewBinding implements Unbinder {
  public DeviceFilterPopupView target;

  public View view7f0b0101;

  @UiThread
  public DeviceFilterPopupView_ViewBinding(DeviceFilterPopupView target, View source) {
    this.target = target;

    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.device_filter_popup_main_layout, "field 'mMainLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.device_filter_ok_btn, "method 'onClick'");
    view7f0b0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFilterPopupView target = this.target;
    // unbind may run once per binding. Reading target into a local first lets its field still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;

    view7f0b0101.setOnClickListener(null);
    view7f0b0101 = null;
  }
}
