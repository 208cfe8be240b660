package com.dorrelix.wificonfig.model.fastap;

/**
 * The device as bound to the user, once an AP configuration has ended; handed on as a whole.
 */
public class DorreLixUserDeviceInfo {
}
