/*
 * Exposes Bluetooth LE operations to React Native JavaScript: per-product device lookups that
 * report ability flags and bind status, authentication and connection flows, and several scan
 * variants. Device-specific calls resolve an IEZIoTBleDevice from DorreLixBleManager by pid and
 * turn its asynchronous result into a WritableMap passed to a Callback: code 0 for success, the
 * library's code on failure, and in the ability queries -1 when no device matches the pid. Scans
 * do not answer through their Callback. Each accepted peripheral is pushed as a startBleScanResult
 * or selsaRiaScanResult event through EZReactContextManager. Every scan variant takes a snapshot
 * of the known serials from BluetoothUtils when it starts and filters advertisements against it,
 * while authentication, connection, OTA and profile sending are handed to BluetoothUtils.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorrelix.ble.DorreLixBleManager;
import com.dorrelix.ble.callback.DorreLixBleConnectCallback;
import com.dorrelix.ble.callback.DorreLixBleScanCallback;
import com.dorrelix.ble.callback.DorreLixBleSendDataCallback;
import com.dorrelix.ble.device.IEZIoTBleDevice;
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback;
import com.dorrelix.ble.http.core.callback.IResultCallback;
import com.dorrelix.ble.model.DorreLixBleAuthResp;
import com.dorrelix.ble.model.DorreLixBleDeviceAbility;
import com.dorrelix.ble.model.DorreLixBleDeviceInfo;
import com.dorrelix.ble.model.DorreLixPeripheral;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.videogo.bluetooth.BluetoothUtils;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.logtool.bean.DebugUploadEnum;
import com.videogo.reactnative.util.CallHelper;
import com.videogo.util.BlueScanUtils;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with React Native under the name returned by getName. It implements
 * ActivityEventListener, but both activity hooks are empty.
 */
public class EZRNBleModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private Handler mHandler;
    private ReactApplicationContext reactContext;

    public EZRNBleModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches these methods as NativeModules.EZRNBleModule, so changing this string
        // breaks every caller on that side.
        return "EZRNBleModule";
    }

    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static EZRNBleModule INSTANCE;

    /**
     * Double-checked lazy creation. The first call builds the module with its context, and later
     * calls return that same object, ignoring whatever context they pass.
     */
    public static EZRNBleModule getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNGattModule.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNBleModule(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    public void bleDeviceAdded(String pid, String deviceSerial, String mac, Callback callback) throws InterruptedException {
        // The device object is looked up by pid from the manager on every call; this module keeps
        // no device or connection state of its own.
        IEZIoTBleDevice dorreLixBleDevice = DorreLixBleManager.INSTANCE.getBleDevice(reactContext, pid);
        if (dorreLixBleDevice != null) {
            dorreLixBleDevice.setDeviceBindStatus(true, new IResultCallback() {
                @Override
                public void onError(int i, @Nullable String s) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", i);
                    writableMap.putString("msg", "");
                    callback.invoke(writableMap);
                }

                @Override
                public void onSuccess() {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", 0);
                    writableMap.putString("msg", "");
                    callback.invoke(writableMap);
                }
            });
        }
    }

    /**
     * Answers synchronously with {isLxDevice}, decided by BluetoothUtils from pid and mac without
     * resolving any device object.
     */
    @ReactMethod
    public void checkBleDeviceIsLx(String pid, String mac, Callback callback) {
        boolean checkLxDevice = BluetoothUtils.INSTANCE.checkLxDevice(pid, mac);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("isLxDevice", checkLxDevice);
        callback.invoke(writableMap);
    }


    /**
     * No result is reported to JavaScript, and nothing happens when pid resolves to no device.
     */
    @ReactMethod
    public void disconnectPeripheral(String deviceSerial, String pid) {
        IEZIoTBleDevice dorreLixBleDevice = DorreLixBleManager.INSTANCE.getBleDevice(getReactApplicationContext(), pid);
        if (dorreLixBleDevice != null) {
            dorreLixBleDevice.disconnect();
        }
    }

    /**
     * Reads the device info and reports whether the device may be added. The callback is never
     * invoked when pid resolves to no device.
     */
    public void getBleDeviceCanAdd(String pid, Callback callback) {
        IEZIoTBleDevice dorreLixBleDevice = DorreLixBleManager.INSTANCE.getBleDevice(reactContext, pid);
        if (dorreLixBleDevice != null) {
            dorreLixBleDevice.getDeviceInfo(new DorreLixBleSendDataCallback<DorreLixBleDeviceInfo>() {
                @Override
                public void onError(int i) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", i);
                    writableMap.putString("msg", "");
                    callback.invoke(writableMap);
                }

                @Override
                public void onSuccess(DorreLixBleDeviceInfo dorreLixBleDeviceInfo) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", 0);
                    writableMap.putString("msg", "");
                    // isAddStatus inverts the bind flag: an unbound device gives 1 (can be added),
                    // and a bound one gives 0.
                    writableMap.putInt("isAddStatus", !dorreLixBleDeviceInfo.isBind ? 1 : 0);
                    callback.invoke(writableMap);
                }
            });
        }
    }


    /**
     * Queries the ability set and flattens two of its flags to ints. Unlike bleDeviceAdded, a
     * missing device still gets an answer, with code -1.
     */
    @ReactMethod
    public void getDeviceAbility(String pid, Callback callback) throws InterruptedException {
        IEZIoTBleDevice dorreLixBleDevice = DorreLixBleManager.INSTANCE.getBleDevice(getReactApplicationContext(), pid);

        if (dorreLixBleDevice != null) {
            dorreLixBleDevice.getDeviceAbility(new IEZIoTResultCallback<DorreLixBleDeviceAbility>() {
                @Override
                public void onError(int i, @Nullable String s) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", i);
                    // Unlike the bind and device-info callbacks, this one forwards the library's
                    // message instead of an empty string.
                    writableMap.putString("msg", s);
                    callback.invoke(writableMap);
                }

                @Override
                public void onSuccess(DorreLixBleDeviceAbility dorreLixBleDeviceAbility) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", 0);
                    // Booleans become 1/0 for JavaScript. For example, a device with sub-device
                    // OTA but no profile support yields {code:0, isSupportMcuOTA:1,
                    // isSupportProfile:0}. No msg key is set on success.
                    writableMap.putInt("isSupportMcuOTA", dorreLixBleDeviceAbility.isSupportSubDeviceOta() ? 1 : 0);
                    writableMap.putInt("isSupportProfile", dorreLixBleDeviceAbility.isSupportProfile() ? 1 : 0);
                    callback.invoke(writableMap);
                }
            });
        } else {
            // No device for pid: answer at once, without any Bluetooth traffic.
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("code", -1);
            writableMap.putString("msg", "");
            callback.invoke(writableMap);
        }
    }

    /**
     * Runs the same ability query as getDeviceAbility but reduces it to the auth-support flag.
     */
    @ReactMethod
    public void getIotDeviceBleType(String pid, Callback callback) throws InterruptedException {
        IEZIoTBleDevice dorreLixBleDevice = DorreLixBleManager.INSTANCE.getBleDevice(getReactApplicationContext(), pid);

        if (dorreLixBleDevice != null) {
            dorreLixBleDevice.getDeviceAbility(new IEZIoTResultCallback<DorreLixBleDeviceAbility>() {
                @Override
                public void onError(int i, @Nullable String s) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", i);
                    writableMap.putString("msg", s);
                    callback.invoke(writableMap);
                }

                @Override
                public void onSuccess(DorreLixBleDeviceAbility dorreLixBleDeviceAbility) {
                    // Passes 1 when the device supports auth and 0 otherwise to CallHelper, which
                    // builds the success reply.
                    CallHelper.callSucceed(dorreLixBleDeviceAbility.isSupportAuth() ? 1 : 0, callback);
                }
            });
        } else {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("code", -1);
            writableMap.putString("msg", "");
            callback.invoke(writableMap);
        }
    }

    /**
     * Runs the same ability query again, reduced to the Wi-Fi station flag, with the same -1 reply
     * when no device matches the pid.
     */
    @ReactMethod
    public void isSupportWiFi(String pid, Callback callback) throws InterruptedException {
        IEZIoTBleDevice dorreLixBleDevice = DorreLixBleManager.INSTANCE.getBleDevice(getReactApplicationContext(), pid);

        if (dorreLixBleDevice != null) {
            dorreLixBleDevice.getDeviceAbility(new IEZIoTResultCallback<DorreLixBleDeviceAbility>() {
                @Override
                public void onError(int i, @Nullable String s) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", i);
                    writableMap.putString("msg", s);
                    callback.invoke(writableMap);
                }

                @Override
                public void onSuccess(DorreLixBleDeviceAbility dorreLixBleDeviceAbility) {
                    // Passes 1 when isSupportWifiSta is true, else 0.
                    CallHelper.callSucceed(dorreLixBleDeviceAbility.isSupportWifiSta() ? 1 : 0, callback);
                }
            });
        } else {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("code", -1);
            writableMap.putString("msg", "");
            callback.invoke(writableMap);
        }
    }

    /**
     * Scan variant that accepts peripherals by their cid rather than BluetoothUtils' IoT check,
     * and builds the image URL from the server address. Results go out only as startBleScanResult
     * events, never through callback.
     */
    @ReactMethod
    public void startBleScanBlueProtocol(String isTypeFilter, Callback callback) {
        // Known serials are captured once, before scanning, so a device added while this scan runs
        // is not filtered out until the next scan starts.
        List<String> allDeviceSerial = BluetoothUtils.INSTANCE.getAllDeviceSerial();
        BlueScanUtils.INSTANCE.startBluetoothScan(getReactApplicationContext(), new DorreLixBleScanCallback() {
            @Override
            public void onScanResult(@NonNull DorreLixPeripheral dorreLixPeripheral, int i, @NonNull ScanResult scanResult) {
                WritableMap writableMap = Arguments.createMap();
                // Only peripherals whose cid matches 2B18, ignoring case, are considered. An empty
                // or null cid is rejected by the isEmpty check before the comparison runs.
                if (!TextUtils.isEmpty(dorreLixPeripheral.getCid()) && "2B18".equalsIgnoreCase(dorreLixPeripheral.getCid())) {
                    String deviceSerial = dorreLixPeripheral.getDeviceSerial();
                    // A peripheral whose serial is already in the snapshot is dropped without any
                    // event.
                    boolean exitDeviceSerial = BluetoothUtils.INSTANCE.checkBluetoothDeviceExit(deviceSerial, allDeviceSerial);
                    if (exitDeviceSerial) {
                        return;
                    }
                    String pid = dorreLixPeripheral.getPid();
                    String mac = dorreLixPeripheral.getAddress();
                    String name = dorreLixPeripheral.getName();
                    String serName = dorreLixPeripheral.getDisplayName();
                    // The display name replaces the advertised name whenever it is non-empty.
                    if (!TextUtils.isEmpty(serName)) {
                        name = serName;
                    }
                    // The image URL is the configured server address, plus a product picture path
                    // per pid, plus a fixed version query.
                    String url = LocalInfo.getInstance().getServAddr() + "/v3/otap/product/pic/" + pid + "?version=V999.999.999 build 999999";

                    writableMap.putString("deviceSerial", deviceSerial);
                    writableMap.putString("imageUrl", url);
                    writableMap.putString("pid", pid);
                    writableMap.putString("mac", mac);
                    writableMap.putString("name", name);
                    EZReactContextManager.sendEvent("startBleScanResult", writableMap);
                }
            }

            // Scan failures are swallowed here, so JavaScript receives neither an event nor a
            // callback.
            @Override
            public void onScanFail(int i) {

            }
        });

    }

    /**
     * Default scan: accepts peripherals that pass BluetoothUtils.checkIotDevice and skips serials
     * known when the scan starts. Each remaining peripheral goes out as a startBleScanResult
     * event, with its picture taken from CommonUtils.getDeviceImg instead of a server-built URL.
     */
    @ReactMethod
    public void startBluetoothScan(Callback callback) {
        List<String> allDeviceSerial = BluetoothUtils.INSTANCE.getAllDeviceSerial();
        BlueScanUtils.INSTANCE.startBluetoothScan(getReactApplicationContext(), new DorreLixBleScanCallback() {
            @Override
            public void onScanResult(@NonNull DorreLixPeripheral dorreLixPeripheral, int i, @NonNull ScanResult scanResult) {
                boolean check = BluetoothUtils.INSTANCE.checkIotDevice(dorreLixPeripheral);
                WritableMap writableMap = Arguments.createMap();
                if (check) {
                    String deviceSerial = dorreLixPeripheral.getDeviceSerial();
                    boolean exitDeviceSerial = BluetoothUtils.INSTANCE.checkBluetoothDeviceExit(deviceSerial, allDeviceSerial);
                    if (exitDeviceSerial) {
                        return;
                    }
                    String pid = dorreLixPeripheral.getPid();
                    String mac = dorreLixPeripheral.getAddress();
                    String name = dorreLixPeripheral.getName();
                    String url = CommonUtils.getDeviceImg(pid);
                    String serName = dorreLixPeripheral.getDisplayName();
                    if (!TextUtils.isEmpty(serName)) {
                        name = serName;
                    }
                    writableMap.putString("deviceSerial", deviceSerial);
                    writableMap.putString("imageUrl", url);
                    writableMap.putString("pid", pid);
                    writableMap.putString("mac", mac);
                    writableMap.putString("name", name);
                    EZReactContextManager.sendEvent("startBleScanResult", writableMap);
                }
            }

            @Override
            public void onScanFail(int i) {

            }
        });
    }

    /**
     * Broad scan that emits JSON-encoded device details as selsaRiaScanResult events. It also
     * caches each reported ScanResult in BlueScanUtils' device map, keyed by the Bluetooth
     * address.
     */
    @ReactMethod
    public void startBluetoothScanAll(String isTypeFilter, Callback callback) {
        List<String> allDeviceSerial = BluetoothUtils.INSTANCE.getAllDeviceSerial();
        // The cache is emptied first, so afterwards it holds only results from this scan.
        BlueScanUtils.INSTANCE.getMDeviceMap().clear();
        // isTypeFilter must be non-null. "0" keeps the known-device filter (getAllDevice false);
        // any other value, such as "1", turns the filter off, and the flag is also handed to the
        // scanner.
        boolean getAllDevice = !isTypeFilter.equals("0");
        BlueScanUtils.INSTANCE.startBluetoothScan(getReactApplicationContext(), getAllDevice, new DorreLixBleScanCallback() {
            @Override
            public void onScanResult(@NonNull DorreLixPeripheral dorreLixPeripheral, int i, @NonNull ScanResult scanResult) {
                // Only peripherals that BluetoothUtils reports as enabled get past this point,
                // whatever the filter mode.
                boolean check = BluetoothUtils.INSTANCE.checkBluetoothDeviceEnabled(dorreLixPeripheral);
                WritableMap writableMap = Arguments.createMap();
                if (check) {
                    String deviceSerial = dorreLixPeripheral.getDeviceSerial();
                    // With getAllDevice true, devices already known are reported too. With "0", a
                    // serial found in the snapshot is skipped, as in the other scan variants.
                    if (getAllDevice || !BluetoothUtils.INSTANCE.checkBluetoothDeviceExit(deviceSerial, allDeviceSerial)) {
                        String name = dorreLixPeripheral.getName();
                        String serName = dorreLixPeripheral.getDisplayName();
                        if (!TextUtils.isEmpty(serName)) {
                            name = serName;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("name", name);
                            jsonObject.put("rssi", dorreLixPeripheral.getRssi());
                            jsonObject.put("mac", dorreLixPeripheral.getAddress());
                            jsonObject.put("cid", dorreLixPeripheral.getCid());
                            jsonObject.put("deviceSerial", deviceSerial);
                            jsonObject.put("pid", dorreLixPeripheral.getPid());
                            // The address is written under both the mac and address keys.
                            jsonObject.put("address", dorreLixPeripheral.getAddress());
                            WritableMap selsaRiaScanResult = Arguments.createMap();
                            // The payload crosses the bridge as one JSON string in the data field,
                            // so JavaScript must parse it.
                            selsaRiaScanResult.putString("data", jsonObject.toString());
                            EZReactContextManager.sendEvent("selsaRiaScanResult", selsaRiaScanResult);
                            // Runs after the event is sent. Repeated advertisements from one
                            // address overwrite the earlier entry, so the map keeps the latest
                            // ScanResult per device.
                            BlueScanUtils.INSTANCE.getMDeviceMap().put(scanResult.getDevice().getAddress(), scanResult);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onScanFail(int i) {

            }
        });
    }


    /**
     * type false reuses startBluetoothScan. type true runs BlueScanUtils.scanPeripherals instead,
     * with the same IoT check, known-serial filter and event shape.
     */
    @ReactMethod
    public void startBluetoothScanForce(boolean type, Callback callback) {
        if (!type) {
            startBluetoothScan(callback);
        } else {
            List<String> allDeviceSerial = BluetoothUtils.INSTANCE.getAllDeviceSerial();
            BlueScanUtils.INSTANCE.scanPeripherals(getReactApplicationContext(), new DorreLixBleScanCallback() {
                @Override
                public void onScanResult(@NonNull DorreLixPeripheral dorreLixPeripheral, int i, @NonNull ScanResult scanResult) {
                    boolean check = BluetoothUtils.INSTANCE.checkIotDevice(dorreLixPeripheral);
                    WritableMap writableMap = Arguments.createMap();
                    if (check) {
                        String deviceSerial = dorreLixPeripheral.getDeviceSerial();
                        boolean exitDeviceSerial = BluetoothUtils.INSTANCE.checkBluetoothDeviceExit(deviceSerial, allDeviceSerial);
                        if (exitDeviceSerial) {
                            return;
                        }
                        String pid = dorreLixPeripheral.getPid();
                        String mac = dorreLixPeripheral.getAddress();
                        String name = dorreLixPeripheral.getName();
                        String url = CommonUtils.getDeviceImg(pid);
                        String serName = dorreLixPeripheral.getDisplayName();
                        if (!TextUtils.isEmpty(serName)) {
                            name = serName;
                        }
                        writableMap.putString("deviceSerial", deviceSerial);
                        writableMap.putString("imageUrl", url);
                        writableMap.putString("pid", pid);
                        writableMap.putString("mac", mac);
                        writableMap.putString("name", name);
                        EZReactContextManager.sendEvent("startBleScanResult", writableMap);
                    }
                }

                @Override
                public void onScanFail(int i) {

                }
            });
        }
    }

    private static void onDialogClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * Required by ActivityEventListener; does nothing.
     */
    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    /**
     * Required by ActivityEventListener; does nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Runs only the BLE authentication step through BluetoothUtils.onlyStartBleAuth. Unlike
     * startBleAuth, it keeps no flag, so each helper callback goes straight to callback.
     */
    @ReactMethod
    public void onlyStartBleAuth(String pid, String deviceSerial, String verifyCode, Callback callback) {
        BluetoothUtils.INSTANCE.onlyStartBleAuth(getReactApplicationContext(), deviceSerial, verifyCode, new BluetoothUtils.AddOfflineDeviceCallback() {
            @Override
            public void onSuccess(@NonNull DorreLixBleAuthResp dorreLixBleAuthResp) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("code", 0);
                // Success returns code 0 with the identity fields from the auth response: pid,
                // random, devName, deviceId and deviceVersion.
                writableMap.putString("pid", dorreLixBleAuthResp.getPid());
                writableMap.putString("random", dorreLixBleAuthResp.getRandom());
                writableMap.putString("devName", dorreLixBleAuthResp.getDevName());
                writableMap.putString("deviceId", dorreLixBleAuthResp.getDeviceId());
                writableMap.putString("deviceVersion", dorreLixBleAuthResp.getDeviceVersion());
                callback.invoke(writableMap);
            }

            @Override
            public void onError(int code, int errorCode, @Nullable String errorMsg) {
                WritableMap writableMap = Arguments.createMap();
                // Errors carry the outer code and the detailed errorCode; errorMsg is not
                // forwarded.
                writableMap.putInt("code", code);
                writableMap.putInt("errorCode", errorCode);
                callback.invoke(writableMap);
            }
        });
    }

    /**
     * Java-only entry point that hands OTA info straight to BluetoothUtils and reports no result.
     */
    public void sendOtaInfo(String deviceSerial, String msg, String url) throws InterruptedException {
        BluetoothUtils.INSTANCE.sendOtaInfo(getReactApplicationContext(), deviceSerial, msg, url);
    }

    @ReactMethod
    public void sendProfile(String deviceSerial) {
        // No result is reported. The last argument is a fixed value handed through to
        // BluetoothUtils unchanged.
        BluetoothUtils.INSTANCE.sendProfileToDevice(getReactApplicationContext(), deviceSerial, 1);
    }

    @ReactMethod
    public void startBleAuth(String pid, String deviceSerial, String verifyCode, Callback callback) {

        // A one-element array acts as a mutable flag that the anonymous callback can change.
        // Whichever of onSuccess or onError arrives first answers, and later calls are ignored,
        // since a React Native Callback may be invoked only once.
        boolean[] isCallback = {false};
        // Produces the same reply shapes as onlyStartBleAuth but goes through
        // BluetoothUtils.offlineDeviceAuth.
        BluetoothUtils.INSTANCE.offlineDeviceAuth(getReactApplicationContext(), deviceSerial, verifyCode, new BluetoothUtils.AddOfflineDeviceCallback() {
            @Override
            public void onSuccess(@NonNull DorreLixBleAuthResp dorreLixBleAuthResp) {
                if (!isCallback[0]) {
                    isCallback[0] = true;
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", 0);
                    writableMap.putString("pid", dorreLixBleAuthResp.getPid());
                    writableMap.putString("random", dorreLixBleAuthResp.getRandom());
                    writableMap.putString("devName", dorreLixBleAuthResp.getDevName());
                    writableMap.putString("deviceId", dorreLixBleAuthResp.getDeviceId());
                    writableMap.putString("deviceVersion", dorreLixBleAuthResp.getDeviceVersion());
                    callback.invoke(writableMap);
                }
            }

            @Override
            public void onError(int code, int errorCode, @Nullable String errorMsg) {
                if (!isCallback[0]) {
                    isCallback[0] = true;
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", code);
                    writableMap.putInt("errorCode", errorCode);
                    callback.invoke(writableMap);
                }
            }
        });
    }

    /**
     * Connects by MAC address alone. The first of connectFailed or connectSuccess answers, and any
     * later report is dropped by the same one-element flag used in startBleAuth.
     */
    @ReactMethod
    public void startBleConnect(String pid, String deviceSerial, String mac, Callback callback) {
        boolean[] isCallback = {false};
        BluetoothUtils.INSTANCE.connectDevice(getReactApplicationContext(), mac, new DorreLixBleConnectCallback() {
            @Override
            public void connectFailed(int i, @Nullable String s) {
                if (!isCallback[0]) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("code", i);
                    writableMap.putString("msg", s);
                    callback.invoke(writableMap);
                    isCallback[0] = true;
                    // A failed connect also runs the automatic debug log upload check for this BLE
                    // connect case, after JavaScript has been answered.
                    EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.BleSupportConfig_conncet_YS);
                }
            }

            @Override
            public void connectSuccess() {
                if (!isCallback[0]) {
                    CallHelper.callSucceed(callback);
                    isCallback[0] = true;
                }
            }

            // Connection state changes are ignored; only a terminal success or failure answers
            // JavaScript.
            @Override
            public void onConnectionStateChange(int i) {
            }
        });
    }

    /**
     * Ends scanning through BlueScanUtils, passing the boolean through unchanged. No result is
     * reported.
     */
    @ReactMethod
    public void stopBleScanBlueProtocol() {
        BlueScanUtils.INSTANCE.stopBluetoothScan(true);
    }
}
