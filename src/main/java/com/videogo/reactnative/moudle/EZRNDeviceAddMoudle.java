/*
 * Connects React Native device-adding screens to native Android code. Its methods, some marked
 * @ReactMethod, look devices up in DeviceRepository, open native pages through XRouter navigators
 * or EventBus events, and handle the Wi-Fi, location, Bluetooth and BLE configuration steps. Much
 * of the work is posted to a main-looper Handler, and results go back to JS through single-use
 * Callbacks, usually as the map built by getRetResult; BLE scan and connection updates go out as
 * events through EZReactContextManager. Blocking add-service calls run on the RxJava io scheduler
 * and answer on the main thread. The QR scan is split in two: scanQRCode stores its callback, and
 * onActivityResult answers it and clears it.
 */
package com.videogo.reactnative.moudle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import blufi.espressif.manage.BlufiManage;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.dranevo.db.Query;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.cameralist.CameraMgtCtrl;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.eventbus.ChimeInstallIntroductionDoneEvent;
import com.videogo.eventbus.reactnative.AddWatchConfigStepEvent;
import com.videogo.eventbus.reactnative.OpenConfigWifiVCEvent;
import com.videogo.eventbus.videogoevent.AddGoResetPageEvent;
import com.videogo.eventbus.videogoevent.AddLineConnectModeEvent;
import com.videogo.exception.BaseException;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.reactnative.R;
import com.videogo.reactnative.eventbus.RNMatualSelecetDeviceTypeEvent;
import com.videogo.reactnative.middleware.YSRNDeviceAccessConfig;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.reactnative.navigator.RNDeviceChimeNavigator;
import com.videogo.reactnative.navigator.RNDeviceStoryNavigator;
import com.videogo.reactnative.navigator.RNDeviceWatchNavigator;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.Utils;
import com.videogo.util.WebUtil;
import com.videogo.widget.SwitchWifiListener;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.service.AddService;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.util.PermissionUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * The constructor registers the instance as an ActivityEventListener, so results of activities
 * started from the current React activity reach onActivityResult. That method acts on only one
 * request code.
 */
public class EZRNDeviceAddMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    public static final String TAG = "EZRNDeviceAddMoudle";
    /**
     * Shared instance, created lazily by getInstance. The constructor is also public, so other
     * instances can still be built directly.
     */
    public static EZRNDeviceAddMoudle INSTANCE = null;
    /**
     * Handler on the main looper. Methods post Runnables to it so that navigation, dialogs and
     * UI-bound listeners run on the main thread, whatever thread called the method.
     */
    public Handler mHandler;
    /**
     * Pending callback for the scan started by scanQRCode. onActivityResult answers it and sets it
     * back to null. If scanQRCode is called again before a result arrives, the earlier callback is
     * replaced and is never invoked.
     */
    public Callback scanQRCodeCallback;

    /**
     * The first call creates the instance under a class lock, with a second null check so that two
     * concurrent first calls build only one. Later calls return that instance and ignore the
     * context they pass in.
     */
    public static EZRNDeviceAddMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNDeviceAddMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceAddMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    public EZRNDeviceAddMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        // This registration is what lets onActivityResult receive the capture screen's result,
        // along with results for any other activity started from the React host activity.
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getName() {
        // React Native exposes the module to JavaScript under the string returned here, so
        // renaming TAG renames the module on the JS side.
        return TAG;
    }

    /**
     * Reads only the local store, with no network call. It filters on deviceCategory and sorts by
     * status and then by name. The matching list goes back to JS as one JSON string, synchronously
     * on the calling thread.
     */
    @ReactMethod
    public void loadDeviceInfosByCatogry(String catogry, final Callback callback) {
        Query query = new Query()
                .equalTo("deviceCategory", catogry)
                .sort("status", true)
                .sort("name", true);
        List<DeviceInfo> deviceInfoList = DeviceRepository.getDevice(query, DeviceDataSource.ALL_FILTER).local();
        callback.invoke(JsonUtils.toJson(deviceInfoList));
    }

    /**
     * Starts the capture screen and answers the callback at once with an empty map. JS learns only
     * that the screen was opened, not what was scanned.
     */
    public void openQRCodeScan(ReadableMap map, Callback callback) {
        // getMapInt returns -1 when scanType is absent. Only a value of 1 selects mode 4; every
        // other value, including a missing key, uses mode 0.
        int type = getMapInt(map, "scanType");
        if (type == 1) {
            ActivityUtil.goToCaptureActivity(getCurrentActivity(),4);
        } else {
            ActivityUtil.goToCaptureActivity(getCurrentActivity(),0);
        }
        WritableNativeMap ret = new WritableNativeMap();
        callback.invoke(ret);
    }

    /**
     * 设备分组完成后跳转到对应页面
     *
     * @param mDeviceId
     */
    public void deviceChangeGroupDone(final String mDeviceId) {
        // Posted to the main thread because every branch below starts a page. The group refresh
        // runs first and still runs when the device lookup then fails.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                //0.刷新分组和分组下的设备数据
                CameraGroupHelper.INSTANCE.refreshAllGroup();

                DeviceInfo device = DeviceRepository.getDevice(mDeviceId, DeviceDataSource.ALL_FILTER).local();
                // If the serial is not in the local store, the flow ends with no navigation; the
                // group refresh above has already happened.
                if (device == null)
                    return;

                //3.以下是添加完设备 弹出 设备添加完成弹窗逻辑 过滤RN设备引导页
                YSRNModulePakageInfo packageInfo = YSRNDeviceAccessConfig.addGuidePageViewController(device);
                if (packageInfo != null) {
                    RNDeviceAddNavigator.openAddGuidePage(getCurrentActivity(), packageInfo, device);
                } else if (device.getYsDeviceCategory() == YSDeviceCategory.Watch) {
                    RNDeviceWatchNavigator.startRnDeviceWatchPerfectBabyInfoPage(getCurrentActivity(), device);
                } else if (device.getYsDeviceCategory() == YSDeviceCategory.PetFeeder) {
                    RNDeviceAddNavigator.startRnDevicePet(getCurrentActivity(), mDeviceId);
                } else if (device.getYsDeviceCategory() == YSDeviceCategory.DoorBell && device.getSupports().getChimeDoorbellAutolink() != 1) {
                    // 智能门铃且不支持自动关联
                    RNDeviceChimeNavigator.startRnRelevanceChime(getCurrentActivity(), mDeviceId);
                } else if (device.getYsDeviceCategory() == YSDeviceCategory.Chime) {
                    RNDeviceChimeNavigator.startRnRelevanceDoorBellPage(getCurrentActivity(), mDeviceId);
                } else if (device.getYsDeviceCategory() == YSDeviceCategory.ChildRobot) {
                    RNDeviceStoryNavigator.startRnStoryInitSetting(getCurrentActivity(), device.getDeviceSerial(), 1);
                } else if (device.getSupports().getSupportSensibilityAdjust() == 6) { //C3A灵敏度量化设置
                    RNDeviceAddNavigator.openC3aSensitiveSettingPage(getCurrentActivity(), device.getDeviceSerial());
                } else if (device.getYsDeviceCategory() == YSDeviceCategory.ICurtain) {
                    XRouter.getRouter().create(DeviceSettingNavigator.class).toCurtainSelectTypeActivity(mDeviceId, false);
                } else {
                    // Fallback case. A device with exactly one camera entry, one supported channel
                    // and a category other than CatEye goes to the share page. Anything else,
                    // including a null camera list, returns to the main tab.
                    if (device.getCameraInfos() != null && device.getCameraInfos().size() == 1 && DeviceInfoEx.getInstance(device).getSupportChannelNum() == 1 && device.getYsDeviceCategory() != YSDeviceCategory.CatEye) {
                        //share_device
                        XRouter.getRouter().create(AddDeviceNavigator.class).toShareDeviceActivity(mDeviceId);
                    } else {
                        XRouter.getRouter().create(MainNavigator.class).toMainTabActivity();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only request code 4005 is handled. Results for any other code go to default and are
        // dropped, including the Bluetooth enable request from enableBluetooth.
        switch (requestCode){
            case 4005:
                // Default reply, kept when the result is not OK or the returned extra is empty, so
                // JS always receives a code.
                String result = "{\"code\":-1}";
                if (resultCode == Activity.RESULT_OK) {
                    String stringExtra = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        result = stringExtra;
                    }
                }
                // With no pending callback the result is discarded, so a result that arrives when
                // no scanQRCode call is outstanding is ignored.
                if (scanQRCodeCallback != null) {
                    WritableMap ret = Arguments.createMap();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        ret.putInt("code", json.optInt("code"));
                        ret.putString("result", json.optString("result"));
                        ret.putString("imgPath", "file://" + json.optString("imgPath"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ret.putInt("code", -1);
                    }
                    LogUtil.d(TAG, "scanQRCode result:" + ret.toString());
                    scanQRCodeCallback.invoke(ret);
                    // Cleared after use because a React Native callback may be invoked only once.
                    scanQRCodeCallback = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Required by ActivityEventListener; this module does nothing with new intents.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }


    /**
     * RN 重置设备
     *
     * @param deviceSN
     */
    public void pushResetDevicePage(String deviceSN) {
        // A null or empty serial returns without navigating.
        if (TextUtils.isEmpty(deviceSN)) {
            return;
        }
        // Everything from the first hyphen on is dropped before the lookup, so ABC123-01 becomes
        // ABC123.
        if (deviceSN.contains("-")) {
            deviceSN = deviceSN.split("-")[0];
        }
        // Only the local store is consulted; an unknown serial returns silently.
        DeviceInfo device = DeviceRepository.getDevice(deviceSN, DeviceDataSource.ALL_FILTER).local();
        if (device == null) {
            return;
        }
        // Devices with Wi-Fi support value 3 or any positive AP mode go to the reset introduction;
        // all others get the wired-connection introduction. showWifiSetting applies the same rule
        // to offline devices.
        if (device.getSupports().getSupportWifi() == 3 ||
                device.getSupports().getSupportApMode() > 0 ) {

            // Config info and flow state left from an earlier add are cleared first, and then the
            // serial is stored in AddStaticPrama for the pages that follow.
            AddStaticPrama.devceConfigInfo = null;
            AddStaticPrama.reset();

            AddStaticPrama.deviceSN = deviceSN;
            XRouter.getRouter().create(AddDeviceNavigator.class).toResetIntroduceActivity(device.getDeviceSerial(), device.getDeviceType(), true);
        } else {
            XRouter.getRouter().create(AddDeviceNavigator.class).toLineConnectgIntroduceActivity();
        }
    }



    /**
     * ap模式 发送 wifi 信息
     *
     * @param data
     * @param callback
     */
    public void apSendWifiInfo(ReadableMap data, Callback callback) {
        // Missing keys give null strings and a security value of -1 through the map helpers. The
        // values are read before posting, so the Runnable captures plain values rather than the
        // map.
        final String passwd = getMapString(data, "wifiPwd");
        final String wifiName = getMapString(data, "ssid");
        final int security = getMapInt(data, "wifiId");

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // defer holds the blocking send until subscription, and subscribeOn runs it on the
                // io pool. observeOn brings the answer back to the main thread before the callback
                // runs.
                Observable.defer(new Callable<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() throws BaseException {
                        AddService addService =  XRouter.getRouter().create(AddDeviceNavigator.class).getAddService();
                        boolean result = addService.sendWifiInfoToDevice("", wifiName, passwd, security);
                        return Observable.just(result);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean result) {
                                // A finished send reports its boolean as ret with errorCode 0 and
                                // no data. A false return from the service therefore arrives as a
                                // normal answer, not as an error.
                                callback.invoke(getRetResult(result, 0, null));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Service exceptions pass on their own code and description. Any
                                // other throwable is reported as -1 with its message; when that
                                // message is null, the data field is left out.
                                if (e instanceof BaseException) {
                                    callback.invoke(getRetResult(false, ((BaseException) e).getErrorCode(), ((BaseException) e).getResultDes()));
                                } else {
                                    callback.invoke(getRetResult(false, -1, e.getMessage()));
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
    }


    /**
     * 请求定位权限
     */
    public void checkGpsPermission(Callback callback) {
        // Posted to the main thread because the permission request needs the foreground activity.
        // The type of the current activity decides which helper makes the request.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCurrentActivity() instanceof YsmpReactActivity) {
                    // One-element array, so the anonymous listener can flip a flag captured from
                    // an effectively final local. The first outcome answers JS and later ones are
                    // ignored, since a React Native callback may run only once.
                    final Boolean[] deal = {false};
                    PermissionUtil.requestPermission(getCurrentActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                            getCurrentActivity().getResources().getString(R.string.location_permission_hint),
                            new PermissionUtil.OnPermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (deal[0]) {
                                        return;
                                    }
                                    deal[0] = true;
                                    // A grant answers ret true with errorCode 1, not the 0 used
                                    // for success elsewhere in this module.
                                    callback.invoke(getRetResult(true, 1, null));
                                }

                                @Override
                                public void onDenied() {
                                    if (deal[0]) {
                                        return;
                                    }
                                    deal[0] = true;
                                    callback.invoke(getRetResult(false, -1, null));
                                }
                            }
                    );
                } else {
                    // Same single-answer guard for the other helper. Denial and cancel both map to
                    // ret false with errorCode -1.
                    final Boolean[] deal = {false};
                    PermissionHelper.requestLocation(getCurrentActivity(), new PermissionHelper.PermissionListener() {
                        @Override
                        public void permissionGranted(int requestCode) {
                            if (deal[0]) {
                                return;
                            }
                            deal[0] = true;
                            callback.invoke(getRetResult(true, 1, null));
                        }

                        @Override
                        public void permissionDenied(int requestCode) {
                            if (deal[0]) {
                                return;
                            }
                            deal[0] = true;
                            callback.invoke(getRetResult(false, -1, null));
                        }

                        @Override
                        public void permissionCancel(int requestCode) {
                            if (deal[0]) {
                                return;
                            }
                            deal[0] = true;
                            callback.invoke(getRetResult(false, -1, null));
                        }

                        // The rationale and settings notifications do not answer the callback, so
                        // JS keeps waiting until a grant, denial or cancel arrives.
                        @Override
                        public void permissionRationale(int requestCode) {

                        }

                        @Override
                        public void permissionSetting(int requestCode) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 跳转到定位开关设置页面
     */
    public void pushLocationPage(Callback callback) {
        // Opens the system location settings and answers false at once. The answer does not
        // reflect what the user chooses there; a later isLocationEnabled call reads the new state.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        getCurrentActivity().startActivity(intent);
        callback.invoke(false);
    }

    /**
     * 蓝牙状态
     *
     * @param callback
     */
    public void getBluetoothStatus(Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // getDefaultAdapter returns null on hardware without Bluetooth, and that case is
                // reported as false, the same as a disabled adapter.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                boolean blOpen = false;
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    blOpen = true;
                }

                callback.invoke(blOpen);
            }
        });
    }

    /**
     * 请求打开系统蓝牙
     *
     * @param callback
     */
    public void enableBluetooth(Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The enable request is started for a result, but onActivityResult does not handle
                // its request code. The false passed to the callback here is the only answer JS
                // gets.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                getCurrentActivity().startActivityForResult(intent, 10023);
                callback.invoke(false);
            }
        });
    }

    /**
     * ap 本地提醒逻辑
     *
     * @param data
     */
    public void openAPConfigLocalNotification(ReadableMap data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Keys are read inside the Runnable. The timeout comes from the key spelled
                // timout; an absent key gives -1, and absent strings give null.
                String wifiName = getMapString(data, "wifiName");
                int timeoutInterval = getMapInt(data, "timout");
                String timeoutMessageTitle = getMapString(data, "timeoutMessageTitle");
                String timeoutMessageText = getMapString(data, "timeoutMessageText");
                String successMessage = getMapString(data, "successMessage");

                XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().notification(wifiName, timeoutInterval, timeoutMessageTitle, timeoutMessageText, successMessage);
            }
        });
    }

    /**
     * 清除 ap 本地提醒
     */
    public void clearAPLocalNotification() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().clearAllLocalNotification();
            }
        });
    }

    /**
     * 是否开始locationserivce
     *
     * @param callback
     */
    public void isLocationEnabled(Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context from LocalInfo rather than the current activity, so
                // it does not depend on an attached activity.
                callback.invoke(isLocationEnabled(LocalInfo.getInstance().getContext()));
            }
        });
    }

    /**
     * 获取定位权限
     *
     * @param callback
     */
    public void getLocationPermissionStatus(Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reports only whether fine location is granted right now. Unlike
                // checkGpsPermission, it never prompts the user.
                int isgranted=ContextCompat.checkSelfPermission(LocalInfo.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                Boolean isAllow=isgranted== PackageManager.PERMISSION_GRANTED;
                callback.invoke(isAllow);
            }
        });
    }

    /**
     * Reads the secure LOCATION_MODE setting. Any mode other than off counts as enabled, whether
     * sensors-only, battery-saving or high-accuracy.
     */
    private boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings
                    .Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A setting that cannot be found is treated as location off.
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * 获取当前wifi名称
     *
     * @param callback
     */
    public void getMobileWifiSsid(Callback callback) {
        // Runs synchronously on the caller's thread, unlike the posted methods around it.
        WifiManager wifiMgr = (WifiManager) LocalInfo.getInstance().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifi = wifiMgr.getConnectionInfo();
        String name = wifi.getSSID();
        // Android returns the SSID wrapped in double quotes when it decodes as UTF-8, so the
        // quotes are stripped here: "HomeNet" becomes HomeNet. A name without quotes at both ends
        // is passed through unchanged.
        if (name.startsWith("\"") && name.endsWith("\"")) {
            name = name.substring(1, name.length() - 1);
        }
        callback.invoke(name);
    }

    public void selsaRiaScan(Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Found devices go to JS as "selsaRiaScanResult" events carrying the Gson JSON of the
                // device. The callback is used only for a scan failure, so a scan that finds
                // devices or is stopped never invokes it.
                BlufiManage.getInstance(getReactApplicationContext()).startScan(new BlufiManage.OnBleScanCallback() {
                    // Guard kept on this scan's own callback object, so repeated failure reports
                    // answer JS only once.
                    public boolean hasRetured = false;
                    @Override
                    public void onDeviceFound(BlufiManage.BleDeviceInfo deviceInfo) {
                        WritableMap retData = Arguments.createMap();
                        retData.putString("data", new Gson().toJson(deviceInfo));
                        EZReactContextManager.sendEvent("selsaRiaScanResult", retData);
                    }

                    @Override
                    public void onScanFailed(int errorCode, String errorMsg) {
                        if (hasRetured) {
                            return;
                        }
                        hasRetured = true;
                        callback.invoke(getRetResult(false, errorCode, errorMsg));
                    }
                });
            }
        });
    }

    public void selsaRiaStopScan(Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stops the shared scan. The callback is never invoked, so JS gets no
                // acknowledgement.
                BlufiManage.getInstance(getReactApplicationContext()).stopScan();
            }
        });
    }

    public void selsaRiaConnect(final String mac, Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is answered once, by whichever of connectFailed or connectSuccess
                // comes first. State changes keep arriving as "selsaRiaConnectionStateChange" events
                // after that.
                BlufiManage.getInstance(getReactApplicationContext()).connect(mac, new BlufiManage.OnBleConnectListener() {
                    // The guard is a field of this listener, so each connect call has its own
                    // flag.
                    public boolean hasRetured = false;
                    @Override
                    public void connectFailed(int errorCode, String errorMsg) {
                        if (hasRetured) {
                            return;
                        }
                        hasRetured = true;
                        callback.invoke(getRetResult(false, errorCode, errorMsg));
                    }

                    @Override
                    public void connectSuccess() {
                        if (hasRetured) {
                            return;
                        }
                        hasRetured = true;
                        callback.invoke(getRetResult(true, 0, ""));
                    }

                    @Override
                    public void onConnectionStateChange(int newState) {
                        WritableMap retData = Arguments.createMap();
                        retData.putString("mac", mac);
                        retData.putInt("status", newState);
                        EZReactContextManager.sendEvent("selsaRiaConnectionStateChange", retData);
                    }
                });
            }
        });
    }

    public void selsaRiaSendCustomData(final String mac, final String data, Callback callback) {
        mHandler.post(new Runnable() {
            // The guard is a field of the Runnable, not the listener; the listener reaches it
            // through the enclosing instance. Each call creates a new Runnable, so each send still
            // answers JS once.
            public boolean hasRetured = false;
            @Override
            public void run() {
                BlufiManage.getInstance(getReactApplicationContext()).postData(mac, data, new BlufiManage.OnBleSendDataListener() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (hasRetured) {
                            return;
                        }
                        hasRetured = true;
                        callback.invoke(getRetResult(false, errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (hasRetured) {
                            return;
                        }
                        hasRetured = true;
                        // On success, the reply string from the device becomes the data field of
                        // the result map.
                        callback.invoke(getRetResult(true, 0, data));
                    }
                });
            }
        });
    }

    public void selsaRiaDisConnect(final String mac, Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reports success straight after the disconnect request, without waiting for a
                // connection state change.
                BlufiManage.getInstance(getReactApplicationContext()).disconnect();
                callback.invoke(getRetResult(true, 0, ""));
            }
        });
    }


    public void disconnectCurrentWIfi(ReadableMap data) {
        // Runs synchronously and sends nothing back to JS. Any exception from the Wi-Fi calls is
        // printed and swallowed.
        try {
            Context context = LocalInfo.getInstance().getContext().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            boolean isWifiEnable = wifiManager.isWifiEnabled();
            if (isWifiEnable) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Acts only when Wi-Fi is on, connection info exists, the active network is Wi-Fi
                // and an SSID is present. The network is disabled first so it is not rejoined
                // automatically, then the connection is dropped; both results are only logged.
                if ((wifiInfo != null) && NetworkUtil.isWifi(LocalInfo.getInstance().getContext()) && wifiInfo.getSSID() != null) {
                    boolean isSucceseRemove = wifiManager.disableNetwork(wifiInfo.getNetworkId());
                    boolean isDisConnectSucess = wifiManager.disconnect();
                    LogUtil.errorLog(TAG, "wifi removeWifiConnect result:" + isSucceseRemove + "," + isDisConnectSucess);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取wifi列表
     *
     * @param data
     * @param callback
     */
    public void getDeviceApList(ReadableMap data, Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // Same defer, io and main-thread pattern as apSendWifiInfo. The AP list arrives as
                // one string and is passed through unparsed as the data field.
                Observable.defer(new Callable<Observable<String>>() {
                    @Override
                    public Observable<String> call() throws BaseException {
                        AddService addService = XRouter.getRouter().create(AddDeviceNavigator.class).getAddService();
                        String resultList = addService.getDeviceApList();
                        return Observable.just(resultList);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String o) {
                                LogUtil.debugLog(TAG, o);
                                callback.invoke(getRetResult(true, 0, o));

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof BaseException) {
                                    // Service failures are also logged as a scene operation with
                                    // the error code appended before JS is answered. For example,
                                    // code 5 logs apconfig_action-getAplistfail:5.
                                    AddService addService = XRouter.getRouter().create(AddDeviceNavigator.class).getAddService();
                                    addService.sceneOperationLog("apconfig_action-getAplistfail:" + ((BaseException) e).getErrorCode());

                                    callback.invoke(getRetResult(false, ((BaseException) e).getErrorCode(), ((BaseException) e).getResultDes()));
                                } else {
                                    callback.invoke(getRetResult(false, -1, e.getMessage()));

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * ap模式 移动端扫描
     *
     * @param callback
     */
    @ReactMethod
    public void scanQRCode(ReadableMap data, Callback callback) {
        LogUtil.d("test", data.toString());
        // The capture screen starts before the callback is stored. Its result arrives in
        // onActivityResult, which answers this callback. The isShotScreen flag is passed through
        // to the capture screen.
        ActivityUtil.goToCaptureActivity(getCurrentActivity(),1,data.getBoolean("isShotScreen"));
        scanQRCodeCallback = callback;
    }

    public void pushDeviceAddSuccess(String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().pushDeviceAddSuccess(deviceSerial);
            }
        });
    }

    /**
     * 设备log上报
     * @param data
     */
    public void deviceAddLogReport(ReadableMap data) {
        // Converts the JS map to a HashMap and hands it to the add service on the caller's thread;
        // synDeviceAddLog below does the same for log syncing.
        XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().deviceAddLogReport(data.toHashMap());
    }

    /**
     * 同步设备log
     * @param data
     */
    public void synDeviceAddLog(ReadableMap data) {
        XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().synDeviceAddLog(data.toHashMap());
    }

    public void sceneOperationLog(String text) {
        XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().sceneOperationLog(text);
    }

    public void pushDeviceOfflineMoreHelp(String serial, String deviceType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Records the help statistic, then opens the offline introduction page. The page
                // opened does not depend on serial or deviceType.
                HikStat.onEvent(getCurrentActivity(), HikAction.ACTION_device_more_help);
                WebUtil.openDeviceNotOnlineIntro(getCurrentActivity());
            }
        });
    }

    public void idleTimerDisabled(ReadableMap data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a value of exactly 1 keeps the screen on; any other value clears the flag.
                // The window comes from ActivityStack's current activity, not React's current
                // activity.
                if (data.getInt("disable") == 1) {
                    ActivityStack.getInstance().getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);;
                } else {
                    ActivityStack.getInstance().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    /**
     * Builds a UTC offset label from the zone's raw offset, which does not include daylight saving
     * time.
     */
    public String getLocalTimeZone() {
        GregorianCalendar cal = new GregorianCalendar();
        // Integer division truncates toward zero, so both parts keep the offset's sign. For
        // example, -12600000 ms gives hours -3 and minutes -30, printed as UTC-03:30 after
        // Math.abs; 19800000 ms gives UTC+05:30.
        int hours = cal.getTimeZone().getRawOffset() / 3600000;
        int minutes = cal.getTimeZone().getRawOffset() % 3600000 / 60000;

        String timeZone;
        // Only a non-zero hour part gets a signed suffix; otherwise the label is plain UTC.
        if (hours != 0) {
            timeZone = "UTC" + (hours > 0 ? "+" : "-") + String.format("%02d:%02d", Math.abs(hours), Math.abs(minutes));
        } else
            timeZone = "UTC";
        return timeZone;
    }

    @ReactMethod
    public void pushDeviceOfflineHelp(String deviceSN, String code) {
        // Hands the serial to the add service, which opens the offline configuration page from the
        // current activity.
        XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().startDeviceOfflineConfigPage(getCurrentActivity(), deviceSN);
    }

    @ReactMethod
    public void saveDeviceScanQRCallback(Callback callback) {
        HikStat.onEvent(19109);
        // The temporary image is looked for at barcode_temp in the file directory and moved to the
        // serial's name in the same directory. For example, serial ABC gives ABC_qrcode.jpg.
        String tempFilePath = LocalInfo.getFilePath() + "/barcode_temp";
        String fileName = AddStaticPrama.deviceSN + "_qrcode";
        String filePath = LocalInfo.getFilePath() + "/" + fileName + ".jpg";
        File file = new File(tempFilePath);
        if (file.exists()) {
            File newFile = new File(filePath);
            // Any older copy of the target is deleted first, so renameTo moves onto a free name.
            if (newFile.exists()) {
                newFile.delete();
            }
            boolean isSuccess = file.renameTo(newFile);
            if (isSuccess) {
                CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.add_save_device_qrcode_tip);
                // Only a freshly moved file is added to the media store. The else branch reports
                // success for a file saved earlier without inserting it again.
                insertImageToMedia(filePath, fileName);
                // The callback receives 0 for success and -1 for failure, with no map.
                callback.invoke(0);
            } else {
                callback.invoke(-1);
            }
        } else {
            // There is no temporary image, but a file from an earlier save exists, so success is
            // reported again.
            if (new File(filePath).exists()) {
                CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.add_save_device_qrcode_tip);
                callback.invoke(0);
            } else {
                callback.invoke(-1);
            }
        }
    }

    private void insertImageToMedia(String filePath, String fileName) {
        try {
            // Insert failures are printed and ignored, and the scanner broadcast below still runs.
            MediaStore.Images.Media.insertImage(getCurrentActivity().getContentResolver(), filePath, fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        if (getCurrentActivity() != null) {
            // Broadcasts the file URI so the gallery rescans it. This is skipped when no activity
            // is attached.
            getCurrentActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        }
    }

    /**
     * 获取 map 值
     */
    public String getMapString(ReadableMap map, String key) {
        // Returns null when the key is absent; a present key is read as a string.
        String value = null;
        if (map.hasKey(key)) {
            value = map.getString(key);
        }
        return value;
    }

    /**
     * 获取 map 值
     */
    public int getMapInt(ReadableMap map, String key) {
        // Returns -1 for an absent key, so callers cannot tell a missing value from an explicit
        // -1.
        int value = -1;
        if (map.hasKey(key)) {
            value = map.getInt(key);
        }
        return value;
    }

    @NotNull
    private WritableMap getRetResult(boolean boo, int errorCode, String data) {
        WritableMap ret = new WritableNativeMap();

        ret.putBoolean("ret", boo);
        ret.putInt("errorCode", errorCode);

        if (data != null) {
            ret.putString("data", data);
        }
        return ret;
    }

    //登录设备异步任务
    public class DeviceLoginTask extends HikAsyncTask<String, Void, Boolean> {
        /**
         * Login step used by showWifiSetting. onPreExecute shows a wait dialog that cannot be
         * cancelled, doInBackground logs in using the local device record, and onPostExecute
         * dismisses the dialog and routes. mErrorCode and deviceId are written in the background
         * step and read afterwards.
         */
        public Dialog mWaitDialog;
        public int mErrorCode = 0;
        public String deviceId = null;

        /**
         * Private, yet the enclosing class can construct it because it is nested; showWifiSetting
         * creates a new one for each call.
         */
        private DeviceLoginTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(getCurrentActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        public Boolean doInBackground(String... params) {
            // deviceId comes from the first parameter. If the serial is not in the local store,
            // the task returns false with mErrorCode still 0, which leads to the not-in-subnet
            // toast.
            deviceId = params[0];
            DeviceInfo mDeviceInfo = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
            if (mDeviceInfo != null) {
                try {
                    DeviceInfoEx device = DeviceInfoEx.getInstance(mDeviceInfo);
                    device.loginDevice();
                    return true;
                } catch (HCNetSDKException e) {
                    mErrorCode = e.getErrorCode();
                    if (e.getErrorCode() != 330001) {
                        refreshDeviceInfo(mDeviceInfo);
                    }
                }
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mWaitDialog.dismiss();

            // Success opens the device's Wi-Fi list. Error 330001 calls showInputDevicePswDlg, and
            // every other failure shows the toast when an activity is attached.
            if (result) {
                XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceWifiListActivity(deviceId);
            } else {
                if (mErrorCode == 330001) {
                    showInputDevicePswDlg();
                } else {
                    if (getCurrentActivity() != null) {
                        CommonUtils.showToast(getCurrentActivity(), getCurrentActivity().getString(R.string.device_wifi_set_no_in_subnet));
                    }
                }
            }
        }

    }

    /**
     * Fetches camera info and the remote device record for the serial. A BaseException from either
     * call is printed and ignored, so the login task still returns false normally.
     */
    private void refreshDeviceInfo(DeviceInfo deviceInfo) {
        try {
           CameraMgtCtrl.getCameraInfo(deviceInfo.getDeviceSerial());
            DeviceInfo remoteDevice = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).get();
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    private void showInputDevicePswDlg() {
    }

    @ReactMethod
    public void addDevices(String mSerial) {
        ActivityUtil.goToCaptureActivity(getCurrentActivity(),mSerial);
    }

    @ReactMethod
    public void openConfigWifiVC(String s) {
        // The event is posted before the current activity finishes; the string argument is not
        // used.
        EventBus.getDefault().post(new OpenConfigWifiVCEvent());
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void showAddDeviceViewController() {
        HikStat.onEvent(getCurrentActivity(), HikAction.ACTION_homepage_addnow);
        // Starts the capture screen from the parent of the current activity, not from the activity
        // itself.
        ActivityUtil.goToCaptureActivity(getCurrentActivity().getParent());
    }

    @ReactMethod
    public void showLineConnectPage(ReadableMap data) {
        // The event is posted on the calling thread, while finish runs later on the main thread.
        EventBus.getDefault().post(new AddLineConnectModeEvent());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getCurrentActivity().finish();
            }
        });
    }

    @ReactMethod
    public void showResetDevicePage(ReadableMap data) {
        // Same event-then-finish pattern as showLineConnectPage, using the reset-page event.
        EventBus.getDefault().post(new AddGoResetPageEvent());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getCurrentActivity().finish();
            }
        });
    }

    @ReactMethod
    public void showWifiSetting(String deviceSN) {
        HikStat.onEvent(getCurrentActivity(), HikAction.DD_wifiConfig);
        DeviceInfo mDeviceInfo = DeviceRepository.getDevice(deviceSN, DeviceDataSource.ALL_FILTER).local();
        if (mDeviceInfo == null) {
            return;
        }
        // CatEye devices whose AP mode is not 2 never take the login or reset paths. Offline ones
        // open the cat-eye add page, and online ones return with no navigation.
        if (mDeviceInfo.getYsDeviceCategory() == YSDeviceCategory.CatEye && mDeviceInfo.getSupports().getSupportApMode() != 2) {
            if (!mDeviceInfo.isOnline()) {
                XRouter.getRouter().create(AddDeviceNavigator.class).toCatEyeDeviceAddPageActivity(true);
            }
            return;
        }

        // Online devices go through DeviceLoginTask. Offline ones follow the same reset or
        // wired-introduction rule as pushResetDevicePage, but the serial's hyphen suffix is not
        // stripped.
        if (mDeviceInfo.isOnline()) {
            new DeviceLoginTask().execute(deviceSN);
        } else {
            if (mDeviceInfo.getSupports().getSupportWifi() == 3 ||
                    mDeviceInfo.getSupports().getSupportApMode() > 0 ) {

                AddStaticPrama.devceConfigInfo = null;
                AddStaticPrama.reset();

                AddStaticPrama.deviceSN = deviceSN;
                XRouter.getRouter().create(AddDeviceNavigator.class).toResetIntroduceActivity(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getDeviceType(), true);
            } else {
                XRouter.getRouter().create(AddDeviceNavigator.class).toLineConnectgIntroduceActivity();
            }
        }
    }

    public void connectAp(String ssid, String password, final Callback callback) {
        // The listener answers JS directly on whatever thread the add service calls it. Success
        // carries errorCode 0; failure carries the service's code and message.
        XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().connectAp(getCurrentActivity(), ssid, password, new SwitchWifiListener() {
            @Override
            public void onChangeWifiSuccess(WifiInfo wifiInfo) {
                callback.invoke(getRetResult(true, 0, null));
            }

            @Override
            public void onChangeWifiFailed(final int errCode, final String msg) {
                callback.invoke(getRetResult(false, errCode, msg));
            }
        });
    }


    /**
     * 按序列号拉取设备信息并保存验证码
     *
     * @param deviceSeriesAndCheckCode 设备序列号
     */
    public void requestDeviceInfoByDeviceSerials(String deviceSeriesAndCheckCode, final String deviceValidateCode, final Callback callback) {

        final String deviceSeries = deviceSeriesAndCheckCode;
        LogUtil.debugLog(TAG, "subSerial:" + deviceSeries + ",validateCode:" + deviceValidateCode);
        // Always fetches from the remote source. A device that is found gets the validate code set
        // on its DeviceInfoEx, saved through DevPwdUtil along with its change-safe-password
        // support value, and stored locally.
        DeviceRepository.getDevice(deviceSeries, DeviceDataSource.ALL_FILTER).
                asyncRemote(new AsyncListener<DeviceInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onResult(DeviceInfo deviceInfo, From from) {
                        if (deviceInfo != null) {
                            DeviceInfoEx.getInstance(deviceInfo).setPassword(deviceValidateCode);
                            DevPwdUtil.savePwd(LocalInfo.getInstance().getContext(), deviceSeries, deviceValidateCode, deviceInfo.getSupports().getSupportChangeSafePasswd());
                            DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
                        }

                        // Success is reported even when the remote lookup returns null and nothing
                        // is saved.
                        callback.invoke(getRetResult(true, 0, null));

                    }

                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // Errors return the SDK error code with no data field.
                        callback.invoke(getRetResult(false, e.getErrorCode(), null));
                    }
                });
    }

    public void pushConfigCenter(ReadableMap data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the subSerial value, or null when the key is absent, to the add service's
                // config center page.
                XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().pushConfigCenter(getMapString(data, "subSerial"));
            }
        });
    }

    @ReactMethod
    public void deviceSearchCarDvrPage(String deviceId, String subSerial, String subCheckCode, String subSerialName) {
        // Only logs its arguments; no page is opened.
        LogUtil.debugLog(TAG, "deviceSearchCarDvrPage:" + deviceId + "," + subSerial + "," + subCheckCode + "," + subSerialName);
    }

    @ReactMethod
    public void deviceSearchPage(String deviceId) {
        LogUtil.debugLog(TAG, "deviceSearchPage:" + deviceId);
        Bundle bundle = new Bundle();
        bundle.putString("com.oblatix.smart.EXTRA_DEVICE_ID", deviceId);
        // Opens the serial-search page with the device id and an empty second argument; the
        // navigation takes its values directly from deviceId.
        XRouter.getRouter().create(AddDeviceNavigator.class).toSeriesNumSearchActivity(deviceId, "");
    }

    @ReactMethod
    public void pageChimeInstallDone() {
        EventBus.getDefault().post(new ChimeInstallIntroductionDoneEvent());
    }

    @ReactMethod
    public void addDetectorPage(String detectorSeries, String veryCode, String detectorModel, String detectorType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "addDetectorPage:" + detectorSeries + "," + veryCode + "," + detectorModel + "," + detectorType);
                // Passes the four detector values, followed by two nulls, to the probe page.
                XRouter.getRouter().create(DeviceSettingNavigator.class).toAddProbeActivity(detectorSeries, veryCode, detectorModel, detectorType, null, null);
            }
        });
    }

    @ReactMethod
    public void addWatch(String deviceSN) {
        // Posts only the event; the serial argument is not carried by it.
        EventBus.getDefault().post(new AddWatchConfigStepEvent());
    }

    @ReactMethod
    public void addDeviceWireModePage(String deviceType, String deviceId) {
        LogUtil.debugLog(TAG, "addDeviceWireModePage:"+deviceType+","+deviceId);
        // Only deviceType reaches the wired-mode prepare page; deviceId is only logged.
        XRouter.getRouter().create(AddDeviceNavigator.class).toAutoWifiLineConnectPrepareActivity(deviceType);
    }

    @ReactMethod
    public void openQRCodeAddDevicePage() {
        ActivityUtil.goToCaptureActivity(getCurrentActivity(),0);
    }

    @ReactMethod
    public void addDeviceByDefault(String deviceSerial, String deviceModel, String catagory) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "addCatEyePage:" + deviceSerial + "," + deviceModel);
                // With no model, the selection event goes out at once with no config and no wait
                // dialog.
                if(TextUtils.isEmpty(deviceModel)){
                    EventBus.getDefault().post(new RNMatualSelecetDeviceTypeEvent(deviceSerial, deviceModel, catagory, 0, null));
                    return;
                }

                Utils.showWaitDialog(getCurrentActivity());

                // With a model, a wait dialog covers the remote configuration fetch. On success,
                // the event carries the fetched config. On error, the dialog is dismissed and no
                // event is posted.
                DeviceRepository.devicesConfiguration(deviceModel, "").asyncRemote(new AsyncListener<DeviceConfigInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                        Utils.dismissWaitDialog();
                    }

                    @Override
                    public void onResult(DeviceConfigInfo deviceConfigInfo, From from) {
                        EventBus.getDefault().post(new RNMatualSelecetDeviceTypeEvent(deviceSerial, deviceModel, catagory, 0, deviceConfigInfo));
                        Utils.dismissWaitDialog();
                    }
                });


            }
        });
    }

    @ReactMethod
    public void HikDeviceAPConfigPage(String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "HikDeviceAPConfigPage:" + deviceSerial);
                // Posts the selection event with 3 as the fourth argument and only the serial set.
                EventBus.getDefault().post(new RNMatualSelecetDeviceTypeEvent(deviceSerial, null, null, 3, null));
            }
        });
    }

    @ReactMethod
    public void HikDeviceSmartConfigPage(String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "HikDeviceSmartConfigPage:" + deviceSerial);
                boolean isK2Ap = false;
                // isK2Ap becomes true when the fifth QR line stored in AddStaticPrama starts with
                // HAP. Otherwise it becomes true when the stored device config reports AP mode 3.
                // With neither, or with no stored config, it stays false.
                if (!TextUtils.isEmpty(AddStaticPrama.mExtraQrcodeLine5) && AddStaticPrama.mExtraQrcodeLine5.startsWith("HAP")) {
                    isK2Ap = true;
                } else {
                    DeviceConfigInfo deviceConfigInfo = AddStaticPrama.devceConfigInfo;
                    if (deviceConfigInfo != null && deviceConfigInfo.getSupportApMode() == 3) {
                        isK2Ap = true;
                    }
                }

                // The verify code and device type are read from static AddStaticPrama state rather
                // than from the method's arguments.
                XRouter.getRouter().create(AddDeviceNavigator.class).toActivateActivity(deviceSerial, AddStaticPrama.mVerifyCode, AddStaticPrama.mDeviceType, isK2Ap);
            }
        });
    }

}
