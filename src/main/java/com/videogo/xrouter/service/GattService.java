/*
 * ARouter provider for Bluetooth LE scanning, connecting by SSID, disconnecting, and starting or
 * quitting an OTA update to a given version.
 */
package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface GattService extends IProvider {

    boolean startBleScan();

    void stopBleScan();

    void connectBlePeripheral(String ssid);

    void disconnectPeripheral();

    void startBlePeripheralOTA(String version);

    void quiteBlePeripheralOTA();

}
