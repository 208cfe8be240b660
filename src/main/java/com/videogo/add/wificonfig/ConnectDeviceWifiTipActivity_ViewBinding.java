/*
 * Wires ConnectDeviceWifiTipActivity to its layout. The constructors look up the SSID text view
 * and the next button inside the given root view, store the text view on the activity, and send
 * button clicks to onViewClicked; unbind undoes both so the views and the activity can be
 * released.
 */
package com.videogo.add.wificonfig;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class ConnectDeviceWifiTipActivity_ViewBinding implements Unbinder {
  public ConnectDeviceWifiTipActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  public View view7f0b0091;

  @UiThread
  public ConnectDeviceWifiTipActivity_ViewBinding(ConnectDeviceWifiTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectDeviceWifiTipActivity_ViewBinding(final ConnectDeviceWifiTipActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSsidTv = Utils.findRequiredViewAsType(source, R.id.ssid_tv, "field 'mSsidTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    view7f0b0091 = view;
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
    ConnectDeviceWifiTipActivity target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSsidTv = null;

    view7f0b0091.setOnClickListener(null);
    view7f0b0091 = null;
  }
}
