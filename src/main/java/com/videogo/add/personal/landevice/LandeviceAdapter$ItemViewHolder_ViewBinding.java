/*
 * Wires LandeviceAdapter.ItemViewHolder's cover, deviceName and ipInfo fields to views in a list
 * row by resource id, and nulls them on unbind. Each lookup throws an error naming the field if
 * the id is missing or the view has a different type.
 */
package com.videogo.add.personal.landevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class LandeviceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public LandeviceAdapter.ItemViewHolder target;

  @UiThread
  public LandeviceAdapter$ItemViewHolder_ViewBinding(LandeviceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.ipInfo = Utils.findRequiredViewAsType(source, R.id.ip_info, "field 'ipInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandeviceAdapter.ItemViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.deviceName = null;
    target.ipInfo = null;
  }
}
