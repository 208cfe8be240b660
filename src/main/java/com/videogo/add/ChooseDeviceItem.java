/*
 * Holds one entry for a device chooser: a display name, a background drawable resource id, and
 * whether the device supports Wi-Fi, with plain getters and setters.
 */
package com.videogo.add;

public class ChooseDeviceItem {
    public String deviceName;
    public int deviceBgRes;
    public boolean isSupportWifi;

    /**
     * Wi-Fi support defaults to false when omitted.
     */
    public ChooseDeviceItem(String deviceName, int deviceBgRes) {
        this(deviceName, deviceBgRes, false);
    }

    public ChooseDeviceItem(String deviceName, int deviceBgRes, boolean isSupportWifi) {
        // Goes through setDeviceName, which only assigns the field.
        setDeviceName(deviceName);
        this.deviceBgRes = deviceBgRes;
        this.isSupportWifi = isSupportWifi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceBgRes() {
        return deviceBgRes;
    }

    public void setDeviceBgRes(int deviceBgRes) {
        this.deviceBgRes = deviceBgRes;
    }

    public boolean isSupportWifi() {
        return isSupportWifi;
    }

    public void setSupportWifi(boolean supportWifi) {
        isSupportWifi = supportWifi;
    }
}
