package com.videogo.device;

/**
 * A device as the cover loader reads it: its model and the prefix of its pictures. DeviceInfoEx is
 * one.
 */
public interface DeviceInfo {

    String getModel();

    String getDevicePreUrl();
}
