/*
 * Binds the connect-device screen's views from its layout into the activity's fields and wires two
 * clickable views to the activity's onViewClicked handler. The constructor does every lookup at
 * once, and unbind reverses them by clearing the fields and detaching the listeners. The two
 * clickable views are kept in this object's own fields so that unbind can reach them.
 */
package com.videogo.add.apconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class ApConnectDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public ApConnectDeviceActivity target;

  public View notFindDeviceApView;

  public View enterSystemWifiConfigView;

  @UiThread
  public ApConnectDeviceActivity_ViewBinding(ApConnectDeviceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApConnectDeviceActivity_ViewBinding(final ApConnectDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mWifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'mWifiName'", TextView.class);
    target.mWifiPwd = Utils.findRequiredViewAsType(source, R.id.wifi_pwd, "field 'mWifiPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_find_device_ap, "field 'mNotFindDeviceAp' and method 'onViewClicked'");
    target.mNotFindDeviceAp = Utils.castView(view, R.id.not_find_device_ap, "field 'mNotFindDeviceAp'", TextView.class);
    notFindDeviceApView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImgSsid = Utils.findRequiredViewAsType(source, R.id.tv_img_ssid, "field 'tvImgSsid'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_system_wifi_config, "field 'mEnterSystemWifiCnfig' and method 'onViewClicked'");
    target.mEnterSystemWifiCnfig = view;
    enterSystemWifiConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottonView = Utils.findRequiredView(source, R.id.botton_view, "field 'mBottonView'");
    target.imgWifiTip = Utils.findRequiredViewAsType(source, R.id.img_wifi_tip, "field 'imgWifiTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApConnectDeviceActivity target = this.target;
    // A second unbind call fails here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiName = null;
    target.mWifiPwd = null;
    target.mNotFindDeviceAp = null;
    target.tvImgSsid = null;
    target.mProgressBar = null;
    target.mEnterSystemWifiCnfig = null;
    target.mBottonView = null;
    target.imgWifiTip = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    notFindDeviceApView.setOnClickListener(null);
    notFindDeviceApView = null;
    enterSystemWifiConfigView.setOnClickListener(null);
    enterSystemWifiConfigView = null;
  }
}
