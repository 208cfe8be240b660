package com.dorrelix.ble.model;

/**
 * What the app keeps of a connected BLE device: its abilities, once read.
 */
public class DorreLixBleLocalDeviceInfo {
    public DorreLixBleDeviceAbility dorreLixBleDeviceAbility;
}
