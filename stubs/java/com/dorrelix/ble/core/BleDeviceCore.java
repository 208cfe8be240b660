// Stand-in for the BLE SDK's device core (the GATT link and the device's packet protocol): no radio on a JVM, so every command answers as with the device out of reach, and each one is logged.
package com.dorrelix.ble.core;

import android.content.Context;
import android.util.Log;

import com.dorrelix.ble.callback.DorreLixBleConnectCallback;
import com.dorrelix.ble.callback.DorreLixBleSendDataCallback;
import com.dorrelix.ble.callback.DorreLixBleTranFileResultCallback;
import com.dorrelix.ble.device.IEZIoTBleDevice;
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback;
import com.dorrelix.ble.http.core.callback.IResultCallback;
import com.dorrelix.ble.model.DorreLixBleAuthResp;
import com.dorrelix.ble.model.DorreLixBleDeviceAbility;
import com.dorrelix.ble.model.DorreLixBleDeviceInfo;
import com.dorrelix.ble.model.DorreLixBleLocalDeviceInfo;
import com.dorrelix.ble.model.DorreLixBleWifiInfo;
import com.dorrelix.ble.model.DorreLixPeripheral;
import com.dorrelix.ble.model.DorreLixStreamLineOtap;
import com.dorrelix.ble.model.DorreLixWifiEncryptType;

import java.util.List;

/**
 * Each failure callback runs synchronously on the caller's thread, before the command returns.
 * getLocalDeviceInfo gives null, disconnect only logs, and the Context argument is ignored.
 */
public class BleDeviceCore implements IEZIoTBleDevice {

    private static final String TAG = "BleDeviceCore(stand-in)";

    /** The answer of every command: the device is not reachable. */
    public static final int ERROR_NOT_REACHABLE = -1;

    private final DorreLixPeripheral peripheral;

    public BleDeviceCore(Context context, DorreLixPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    /**
     * The peripheral must not be null, since every log line reads its MAC and the constructor does
     * not check it.
     */
    private void asked(String what) {
        Log.i(TAG, what + " " + peripheral.getMac() + ": not reachable");
    }

    @Override
    public DorreLixBleLocalDeviceInfo getLocalDeviceInfo() {
        return null;
    }

    @Override
    public void connect(DorreLixBleConnectCallback callback) {
        asked("connect");
        callback.connectFailed(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void disconnect() {
        asked("disconnect");
    }

    @Override
    public void startAuth(IEZIoTResultCallback<DorreLixBleAuthResp> callback) {
        asked("startAuth");
        callback.onError(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void getDeviceInfo(DorreLixBleSendDataCallback<DorreLixBleDeviceInfo> callback) {
        asked("getDeviceInfo");
        callback.onError(ERROR_NOT_REACHABLE);
    }

    @Override
    public void getSubDeviceInfo(DorreLixBleSendDataCallback<DorreLixBleDeviceInfo> callback) {
        asked("getSubDeviceInfo");
        callback.onError(ERROR_NOT_REACHABLE);
    }

    @Override
    public void getDeviceAbility(IEZIoTResultCallback<DorreLixBleDeviceAbility> callback) {
        asked("getDeviceAbility");
        callback.onError(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void getWifiList(IEZIoTResultCallback<List<DorreLixBleWifiInfo>> callback) {
        asked("getWifiList");
        callback.onError(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void startFastApConfigWithToken(String ssid, String password, DorreLixWifiEncryptType encryptType,
                                           String areaCode, String lbsDomain, String token, IResultCallback callback) {
        asked("startFastApConfigWithToken " + ssid);
        callback.onError(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void setDeviceBindStatus(boolean isBind, IResultCallback callback) {
        asked("setDeviceBindStatus " + isBind);
        callback.onError(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void getStreamLineOtap(IEZIoTResultCallback<DorreLixStreamLineOtap> callback) {
        asked("getStreamLineOtap");
        callback.onError(ERROR_NOT_REACHABLE, "not reachable");
    }

    @Override
    public void startTranFile(String content, DorreLixBleTranFileResultCallback callback) {
        asked("startTranFile");
        callback.onError(0, ERROR_NOT_REACHABLE, "not reachable");
    }
}
