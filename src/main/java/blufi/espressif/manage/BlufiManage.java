/*
 * Runs one BLE session with BluFi devices. startScan collects named scan results into scanResults,
 * keyed by MAC, and reports each one to an OnBleScanCallback. connect looks the MAC up there,
 * replaces any earlier BlufiClient and attaches GattCallback and BlufiCallbackMain, which drive
 * the OnBleConnectListener. postData sends text through the client, and replies reach the
 * OnBleSendDataListener. The client and both listeners are shared mutable fields, so each connect
 * or postData replaces the listener set before it. connect needs an earlier scan that found the
 * MAC, and postData needs a client built by connect.
 */
package blufi.espressif.manage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.location.LocationManagerCompat;

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcel;

public class BlufiManage {

    /**
     * Set by getInstance. The constructor is public too, so other instances can exist apart from
     * this one.
     */
    public static BlufiManage instance;

    public final Context context;

    public BlufiLog log = new BlufiLog(BlufiManage.class);
    public ScanCallback scanCallback;
    public BlufiClient client;

    public OnBleConnectListener connectListener;
    public OnBleSendDataListener sendDataListener;
    /**
     * Filled by ScanCallback.handleResult and read by connect. Nothing here removes entries, so
     * devices found in earlier scans can still be connected.
     */
    public Map<String, ScanResult> scanResults = new HashMap<>();

    /**
     * After the first call, getInstance returns the same instance and does not use its context
     * argument.
     */
    public static BlufiManage getInstance(Context context) {
        if (null == instance) {
            instance = new BlufiManage(context);
        }
        return instance;
    }

    public BlufiManage(Context context) {
        this.context = context;
    }


    //开始扫描蓝牙
    public boolean startScan(OnBleScanCallback listener) {
        // When Bluetooth is off or no LE scanner is available, this shows a toast and returns
        // false without registering any callback.
        final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = btAdapter.getBluetoothLeScanner();
        if (!btAdapter.isEnabled() || scanner == null) {
            Toast.makeText(context,"scan failed bluetooth not enabled or scanner is null",Toast.LENGTH_SHORT).show();
            return false;
        }
        // From API 23 on, system location must also be on. A null LocationManager counts as
        // disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean locationEnabled = false;
            if (locationManager != null) {
                locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager);
            }
            if (!locationEnabled) {
                Toast.makeText(context,"location is not enabled",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Stops a scan that is already running, so only one ScanCallback is active and results go
        // to the new listener.
        if (scanCallback != null) {
            stopScan();
        }
        log.debug("Start scan ble");
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanCallback = new ScanCallback(listener);
        // With a null filter list the scan reports every device, and handleResult then drops the
        // ones without a name.
        scanner.startScan(null, settings, scanCallback);
        return true;
    }

    //停止蓝牙扫描
    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }

        // Clearing the field tells startScan that no scan is running.
        scanCallback = null;
        log.debug("Stop scan ble");
    }

    //连接设备
    public boolean connect(String mac, OnBleConnectListener connectListener) {
        // Scanning stops before connecting. The listener is stored even when the lookup below
        // fails.
        stopScan();
        this.connectListener = connectListener;
        // Only a device seen by a scan can be connected, because the BluetoothDevice comes from
        // the stored ScanResult.
        ScanResult scanResult = scanResults.get(mac);
        if (scanResult == null) {
            log.error("connect device is null");
            Toast.makeText(context, "connect device is null", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The earlier client is closed first, so only one connection is kept.
        if (client != null) {
            client.close();
        }
        client = new BlufiClient(context, scanResult.getDevice());
        // Both callbacks are attached before client.connect, so they are in place for its first
        // events.
        client.setGattCallback(new GattCallback());
        client.setBlufiCallback(new BlufiCallbackMain());
        client.connect();
        return true;
    }


    //断开连接设备
    public void disconnect() {
        // Clearing both listeners means later client events reach no listener. The client field
        // stays set, and the next connect closes it again before replacing it.
        if (client != null) {
            client.close();
        }
        connectListener = null;
        sendDataListener = null;
    }

    /**
     * mac is not read. The data goes to whichever client connect built last, encoded with the
     * platform default charset. The listener replaces any earlier one, so only the latest caller
     * hears replies.
     */
    public void postData(String mac, String data, OnBleSendDataListener listener) {
        sendDataListener = listener;
        log.debug("post data:" + data);
        client.postCustomData(data.getBytes());
    }


    /**
     * Writes only to the debug log. The toast flag has no effect here.
     */
    public final void log(String message, boolean toast) {
        log.debug(message);
    }

    /**
     * Turns BlufiClient events into listener calls. A prepared GATT leads to an MTU request, and
     * custom-data results go to sendDataListener.
     */
    public class BlufiCallbackMain extends BlufiCallback {
        private BlufiCallbackMain() {
        }

        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                             BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // If any of the service, the write characteristic or the notify characteristic is
            // missing, gatt.disconnect ends the link, and the state change that follows reaches
            // GattCallback.
            if (service == null) {
                log.warn("Discover service failed");
                gatt.disconnect();
                log("Discover service failed", false);
                return;
            }
            if (writeChar == null) {
                log.warn("Get write characteristic failed");
                gatt.disconnect();
                log("Get write characteristic failed", false);
                return;
            }
            if (notifyChar == null) {
                log.warn("Get notification characteristic failed");
                gatt.disconnect();
                log("Get notification characteristic failed", false);
                return;
            }

            log("Discover service and characteristics success", false);

            // Asks for an MTU of 64, or 23 on Samsung devices running Android 10. Connecting is
            // complete once onMtuChanged answers this request, or once it cannot be sent.
            int mtu = 64;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                    && Build.MANUFACTURER.toLowerCase().startsWith("samsung")) {
                // Samsung phones on Android 10 request a smaller MTU
                mtu = 23;
            }

            boolean requestMtu = gatt.requestMtu(mtu);
            // If the request cannot be sent, no onMtuChanged arrives, so the link goes on with
            // 20-byte packets and connectSuccess is sent here.
            if (!requestMtu) {
                log.warn("Request mtu failed");
                client.setPostPackageLengthLimit(20);
                if (connectListener != null) {
                    connectListener.connectSuccess();
                }
                log(String.format(Locale.ENGLISH, "Request mtu %d failed", mtu), false);
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            // Status 0 means success. The bytes are decoded with the platform default charset and
            // passed on as a string.
            if (status == 0) {
                String customStr = new String(data);
                log(String.format("Receive custom data:\n%s", customStr), true);
                if (sendDataListener != null) {
                    sendDataListener.onSuccess(customStr);
                }
            } else {
                log("Receive custom data error, code=" + status, false);
                if (sendDataListener != null) {
                    sendDataListener.onFailed(status, "onReceiveCustomData Receive data failed");
                }
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // The bytes are decoded before the status is checked, so data must be non-null in both
            // outcomes.
            String dataStr = new String(data);
            // A successful post is only logged. onSuccess is called only from onReceiveCustomData,
            // when data arrives with status 0.
            if (status == 0) {
                log(String.format("Post data result: %s %s", dataStr, "complete"), false);
            } else {
                log(String.format("Post data result: %s %s", dataStr, "failed"), false);
                if (sendDataListener != null) {
                    sendDataListener.onFailed(status, "onPostCustomDataResult failed");
                }
            }
        }


        @Override
        public void onError(BlufiClient client, int status) {
            // Errors are reported only to sendDataListener. connectListener is not told.
            log(String.format(Locale.ENGLISH, "Receive error code %d", status), false);
            if (sendDataListener != null) {
                sendDataListener.onFailed(status, "onError Receive data failed");
            }
        }
    }

    /**
     * Handles platform GATT events for the client built by connect. It reports failures and state
     * changes to connectListener and leaves the success signal to onMtuChanged.
     */
    public class GattCallback extends BluetoothGattCallback {
        private GattCallback() {
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            log.debug(String.format(Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d",
                    devAddr, status, newState));
            // With GATT_SUCCESS, newState decides. Connected only logs. Disconnected closes gatt
            // and reports connectFailed with status 0, including after a disconnect this class
            // asked for itself.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        log(String.format("Connected %s", devAddr), false);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        gatt.close();
                        if (connectListener != null) {
                            connectListener.connectFailed(status, "");
                        }
                        log(String.format("Disconnected %s", devAddr), false);
                        break;
                }
            } else {
                // Any other status tears the link down and reports connectFailed with that status
                // code.
                gatt.disconnect();
                gatt.close();
                log(String.format(Locale.ENGLISH, "Disconnect %s, status=%d", devAddr, status), false);
                if (connectListener != null) {
                    connectListener.connectFailed(status, "");
                }
            }

            // Runs after the branches above, so on a failure the listener gets connectFailed first
            // and the raw newState after it.
            if (connectListener != null) {
                connectListener.onConnectionStateChange(newState);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            log.debug(String.format(Locale.ENGLISH, "onMtuChanged status=%d, mtu=%d", status, mtu));
            // connectSuccess is reported only here, after the MTU exchange, and not at
            // STATE_CONNECTED. If the exchange fails, client.setPostPackageLengthLimit(20) is called
            // and connectSuccess is never sent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log(String.format(Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtu), false);
                if (connectListener != null) {
                    connectListener.connectSuccess();
                }
            } else {
                client.setPostPackageLengthLimit(20);
                log(String.format(Locale.ENGLISH, "Set mtu failed, mtu=%d, status=%d", mtu, status), false);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            log.debug(String.format(Locale.ENGLISH, "onServicesDiscovered status=%d", status));
            // Only failures are acted on here. The disconnect then comes back through
            // onConnectionStateChange.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                log(String.format(Locale.ENGLISH, "Discover services error status %d", status), false);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed characteristic write ends the whole connection instead of trying again.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                log(String.format(Locale.ENGLISH, "WriteChar error status %d", status), false);
            }
        }

    }

    /**
     * Single results and batch results both go through handleResult.
     */
    public class ScanCallback extends android.bluetooth.le.ScanCallback {
        public final OnBleScanCallback listener;

        public ScanCallback(OnBleScanCallback listener) {
            this.listener = listener;
        }

        public final void handleResult(ScanResult result) {
            // Devices without a name are skipped, so they never reach the listener and cannot be
            // connected.
            if (result.getDevice().getName() == null) {
                return;
            }
            log.error("scanResult--->" + result.getDevice().getName() + "  " + result.getDevice().getAddress());
            // A repeat sighting of the same address replaces the stored result, and the listener
            // is called again for it.
            scanResults.put(result.getDevice().getAddress(), result);
            listener.onDeviceFound(new BleDeviceInfo(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                handleResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // The error code is passed on with an empty message.
            listener.onScanFailed(errorCode, "");
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handleResult(result);
        }
    }

    /**
     * With field serialization, the generated wrapper copies mac, name and rssi directly and
     * builds the object with the no-arg constructor.
     */
    @Parcel(Parcel.Serialization.FIELD)
    public static class BleDeviceInfo {
        public String mac;
        public String name;
        public int rssi;

        /**
         * Copies the values as they were at scan time. rssi is the signal strength in dBm.
         */
        public BleDeviceInfo(ScanResult scanResult) {
            this.name = scanResult.getDevice().getName();
            this.mac = scanResult.getDevice().getAddress();
            this.rssi = scanResult.getRssi();
        }

        public BleDeviceInfo() {
        }

        @Override
        public String toString() {
            return "name:" + name + ",mac:" + mac + ",rssi:" + rssi;
        }
    }

    //连接状态回调
    public interface OnBleConnectListener {

        /**
         * Called after a successful MTU exchange, or right away when the MTU request could not be
         * sent.
         */
        void connectSuccess();

        void connectFailed(int code, String errorMsg);

        void onConnectionStateChange(int newState);
    }

    //扫描回调
    public interface OnBleScanCallback {
        /**
         * Called once for each named scan result, including repeats of the same device.
         */
        void onDeviceFound(BleDeviceInfo deviceInfo);

        void onScanFailed(int errorCode, String errorMsg);
    }

    public interface OnBleSendDataListener {

        /**
         * Called only when custom data arrives with status 0, not when a post completes.
         */
        void onSuccess(String msg);

        void onFailed(int code, String errorMsg);
    }


}
