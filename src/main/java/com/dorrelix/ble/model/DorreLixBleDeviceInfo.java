package com.dorrelix.ble.model;

/**
 * A BLE device's (or sub-device's) own information: product id, firmware version and whether it
 * is bound to an account.
 */
public class DorreLixBleDeviceInfo {
    public String pid;
    public String deviceVersion;
    public boolean isBind;
}
