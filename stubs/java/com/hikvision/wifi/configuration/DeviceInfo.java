// Stand-in for the Wi-Fi config library's DeviceInfo: a device announced over Bonjour after configuration.
package com.hikvision.wifi.configuration;

public class DeviceInfo {

    /** How far the device got: joined the Wi-Fi, or reached the platform. */
    public enum State {
        WIFI,
        PLAT
    }

    private final String serialNo;
    private final State state;

    public DeviceInfo(String serialNo, State state) {
        this.serialNo = serialNo;
        this.state = state;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public State getState() {
        return state;
    }
}
