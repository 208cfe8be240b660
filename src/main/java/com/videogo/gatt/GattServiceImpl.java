/*
 * Registers a Bluetooth GATT service with ARouter under a route path and forwards each call
 * unchanged to the shared GattManager.INSTANCE, so connection, scan and OTA state are held there,
 * not in this class. init ignores its context and does nothing.
 */
package com.videogo.gatt;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.xrouter.service.GattService;

@Route(path = "/devicesetting/GATTService", extras = 9)
public class GattServiceImpl implements GattService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void connectBlePeripheral(String deviceSerial) {
        GattManager.INSTANCE.connectBluePeripheral(deviceSerial);
    }

    @Override
    public void disconnectPeripheral() {
        GattManager.INSTANCE.disconnectPeripheral();
    }

    @Override
    public boolean startBleScan() {
       // Returns whatever GattManager reports for starting the scan.
       return GattManager.INSTANCE.startBlueScan();
    }

    @Override
    public void stopBleScan() {
        GattManager.INSTANCE.stopBlueScan();
    }

    @Override
    public void startBlePeripheralOTA(String filePath) {
        GattManager.INSTANCE.startBlePeripheralOTA(filePath);
    }

    @Override
    public void quiteBlePeripheralOTA() {
        GattManager.INSTANCE.quiteBlePeripheralOTA();
    }
}
