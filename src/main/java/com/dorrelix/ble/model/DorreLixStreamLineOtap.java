package com.dorrelix.ble.model;

/**
 * The device profile (its feature model document) that is sent to a BLE device.
 */
public class DorreLixStreamLineOtap {
    public Object profile;
}
