// Stand-in for the Telink OTA library's Device (not served): connects over Android GATT; the firmware transfer is not available.
package com.telink.ota.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.telink.ota.fundation.OtaSetting;
import com.telink.ota.fundation.StatusCode;

public class Device {

    public interface DeviceStateCallback {
        void onConnectionStateChange(Device device, int state);

        void onOtaStateChanged(Device device, StatusCode statusCode);

        void onOtaProgressUpdate(int progress);
    }

    private final Context context;
    private DeviceStateCallback callback;
    private BluetoothGatt gatt;
    private String macAddress;
    private boolean connected;

    public Device(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDeviceStateCallback(DeviceStateCallback callback) {
        this.callback = callback;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void connect(BluetoothDevice device) {
        disconnect();
        macAddress = device.getAddress();
        report(BluetoothProfile.STATE_CONNECTING);
        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                connected = newState == BluetoothProfile.STATE_CONNECTED;
                report(newState);
            }
        });
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            connected = false;
            report(BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public void startOta(OtaSetting setting) {
        if (!connected) {
            otaState(StatusCode.FAILURE_DEVICE_NOT_CONNECTED);
        } else if (setting.getFirmwareData() == null || setting.getFirmwareData().length == 0) {
            otaState(StatusCode.FAILURE_FIRMWARE_EMPTY);
        } else {
            otaState(StatusCode.FAILURE_NOT_SUPPORTED);
        }
    }

    public void stopOta(boolean disconnect) {
        otaState(StatusCode.STOPPED);
        if (disconnect) {
            disconnect();
        }
    }

    private void report(int state) {
        if (callback != null) {
            callback.onConnectionStateChange(this, state);
        }
    }

    private void otaState(StatusCode code) {
        if (callback != null) {
            callback.onOtaStateChanged(this, code);
        }
    }
}
