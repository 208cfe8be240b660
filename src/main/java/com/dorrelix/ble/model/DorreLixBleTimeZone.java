package com.dorrelix.ble.model;

/**
 * Time zone of a BLE device, as its time-zone property carries it (tzValue, for example "UTC+08:00").
 */
public class DorreLixBleTimeZone {
    public String tzValue;
}
