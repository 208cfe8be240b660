package com.dorrelix.ble.model;

/**
 * What a BLE device tells after the mutual authentication: its product id, the random of the
 * exchange, its name, id and firmware version.
 */
public class DorreLixBleAuthResp {
    private String pid;
    private String random;
    private String devName;
    private String deviceId;
    private String deviceVersion;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
