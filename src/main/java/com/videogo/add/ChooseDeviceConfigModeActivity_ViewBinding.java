/*
 * Binds ChooseDeviceConfigModeActivity to its layout. The title bar and the two mode tip texts go
 * into the activity's fields. The AP, Wi-Fi and wired option views all send their clicks to the
 * one onViewClicked, which tells them apart by view id. unbind clears the fields and detaches all
 * three listeners.
 */
package com.videogo.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

public class ChooseDeviceConfigModeActivity_ViewBinding implements Unbinder {
  public ChooseDeviceConfigModeActivity target;

  /**
   * Each option view is held here so unbind can remove its listener after target is cleared.
   */
  public View configModeApView;

  public View configModeWifiView;

  public View configModeLineView;

  @UiThread
  public ChooseDeviceConfigModeActivity_ViewBinding(ChooseDeviceConfigModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDeviceConfigModeActivity_ViewBinding(final ChooseDeviceConfigModeActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mConfigModeApTv = Utils.findRequiredViewAsType(source, R.id.config_mode_ap_tv, "field 'mConfigModeApTv'", TextView.class);
    target.mConfigModeWifiTv = Utils.findRequiredViewAsType(source, R.id.config_mode_wifi_tv, "field 'mConfigModeWifiTv'", TextView.class);
    View view;
    // Only the click method is bound for the option views; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.config_mode_ap, "method 'onViewClicked'");
    configModeApView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id; the three listeners
        // differ only in the view they are attached to.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_mode_wifi, "method 'onViewClicked'");
    configModeWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_mode_line, "method 'onViewClicked'");
    configModeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDeviceConfigModeActivity target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mConfigModeApTv = null;
    target.mConfigModeWifiTv = null;

    configModeApView.setOnClickListener(null);
    configModeApView = null;
    configModeWifiView.setOnClickListener(null);
    configModeWifiView = null;
    configModeLineView.setOnClickListener(null);
    configModeLineView = null;
  }
}
