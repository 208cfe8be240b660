/*
 * Connects the four EditText fields of LanManualAddDeviceActivity to their layout views by id, and
 * clears them again on unbind.
 */
package com.videogo.add.personal.landevice;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class LanManualAddDeviceActivity_ViewBinding implements Unbinder {
    public LanManualAddDeviceActivity target;

    @UiThread
    public LanManualAddDeviceActivity_ViewBinding(LanManualAddDeviceActivity target) {
        // With no root view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanManualAddDeviceActivity_ViewBinding(LanManualAddDeviceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // EditText; the string names the field in that error.
        target.landDeviceIp = Utils.findRequiredViewAsType(source, R.id.land_device_ip, "field 'landDeviceIp'", EditText.class);
        target.landDevicePort = Utils.findRequiredViewAsType(source, R.id.land_device_port, "field 'landDevicePort'", EditText.class);
        target.landDeviceAccount = Utils.findRequiredViewAsType(source, R.id.land_device_account, "field 'landDeviceAccount'", EditText.class);
        target.landDevicePwd = Utils.findRequiredViewAsType(source, R.id.land_device_pwd, "field 'landDevicePwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanManualAddDeviceActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.landDeviceIp = null;
        target.landDevicePort = null;
        target.landDeviceAccount = null;
        target.landDevicePwd = null;
    }
}
