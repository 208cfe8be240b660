/*
 * Holds five independent ability flags of one BLE device, each with a plain getter and setter and
 * no check between them. A new instance reports every ability as unsupported until a setter says
 * otherwise, so readers cannot tell an unsupported ability from one that was never read.
 */
package com.dorrelix.ble.model;

/**
 * Abilities a BLE device reports: mutual authentication, Wi-Fi station setup, sub-device (MCU)
 * upgrade, profile transfer and daylight-saving time zones.
 */
public class DorreLixBleDeviceAbility {
    /**
     * Plain boolean fields start false, so any flag no setter has touched reads as not supported.
     */
    private boolean supportAuth;
    private boolean supportWifiSta;
    private boolean supportSubDeviceOta;
    private boolean supportProfile;
    private boolean supportDayLight;

    public boolean isSupportAuth() {
        return supportAuth;
    }

    public void setSupportAuth(boolean supportAuth) {
        this.supportAuth = supportAuth;
    }

    public boolean isSupportWifiSta() {
        return supportWifiSta;
    }

    public void setSupportWifiSta(boolean supportWifiSta) {
        this.supportWifiSta = supportWifiSta;
    }

    public boolean isSupportSubDeviceOta() {
        return supportSubDeviceOta;
    }

    public void setSupportSubDeviceOta(boolean supportSubDeviceOta) {
        this.supportSubDeviceOta = supportSubDeviceOta;
    }

    public boolean isSupportProfile() {
        return supportProfile;
    }

    public void setSupportProfile(boolean supportProfile) {
        this.supportProfile = supportProfile;
    }

    public boolean isSupportDayLight() {
        return supportDayLight;
    }

    public void setSupportDayLight(boolean supportDayLight) {
        this.supportDayLight = supportDayLight;
    }
}
