// Stand-in for the Wi-Fi config library's DeviceDiscoveryListener (Bonjour results).
package com.hikvision.wifi.configuration;

public interface DeviceDiscoveryListener {

    void onDeviceFound(DeviceInfo deviceInfo);

    void onError(String message, int errorCode);

    void onDeviceLost(DeviceInfo deviceInfo);
}
