/*
 * Decides whether a device uses the HC AP configuration: true for an SSID starting with HAP, for
 * supportApMode 3, or for a DS- device name with supportApMode 2.
 */
package com.videogo.add.util;

import android.text.TextUtils;

import com.videogo.model.v3.device.DeviceConfigInfo;

public class ConfigUtil {

    /**
     * hc的ap配置
     */
    public static boolean isHcAPconfig(String ssid, String deviceName, DeviceConfigInfo deviceSupports) {
        // The SSID check runs before the null check, so a HAP SSID returns true even without
        // support info.
        if (!TextUtils.isEmpty(ssid) && ssid.startsWith("HAP")) {
            return true;
        }

        if(deviceSupports == null){
            return false;
        }

        if (deviceSupports.getSupportApMode() == 3) {
            return true;
        }

        if (!TextUtils.isEmpty(deviceName) && deviceName.startsWith("DS-") && deviceSupports.getSupportApMode() == 2) {
            return true;
        }

        return false;
    }

}
