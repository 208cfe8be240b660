package com.dorrelix.ble.model;

/**
 * A hotspot that a BLE device sees, as its Wi-Fi list answers it; handed on as a whole.
 */
public class DorreLixBleWifiInfo {
}
