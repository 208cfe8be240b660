/*
 * Connects LanDeviceListActivity to its layout for ButterKnife.bind. The constructor looks up the
 * device list, the empty-state view, the no-Wi-Fi overlay and the loading view under the root and
 * stores them in the activity's fields. mAddBtn and mAdapter are set by the activity itself.
 * unbind nulls target first, so a second call throws.
 */
package com.videogo.add.personal.landevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.common.ExceptionView;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

public class LanDeviceListActivity_ViewBinding implements Unbinder {
  public LanDeviceListActivity target;

  @UiThread
  public LanDeviceListActivity_ViewBinding(LanDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanDeviceListActivity_ViewBinding(LanDeviceListActivity target, View source) {
    this.target = target;

    // Each lookup throws with its description if the id is missing or the view has another type.
    target.mDeviceView = Utils.findRequiredViewAsType(source, R.id.device_view, "field 'mDeviceView'", PullToRefreshListView.class);
    target.mNoDeviceView = Utils.findRequiredViewAsType(source, R.id.no_device_view, "field 'mNoDeviceView'", ExceptionView.class);
    target.mNoWifiView = Utils.findRequiredView(source, R.id.no_wifi_view, "field 'mNoWifiView'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LanDeviceListActivity target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only these four fields are cleared, matching the ones the constructor filled.
    target.mDeviceView = null;
    target.mNoDeviceView = null;
    target.mNoWifiView = null;
    target.mLoadingView = null;
  }
}
