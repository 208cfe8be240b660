/*
 * Exposes cloud-storage and related value-added features to React Native under the name
 * EZRNAddedValueMoudle. Some methods refresh or patch device records in the local repositories.
 * One reads a camera's cached cloud info and returns it as a map, others open native service pages
 * or post a dismiss event, and getAdsInfo assembles device, network and app parameters into one
 * map. Two of the page-opening methods post their work to a main-thread Handler, while
 * showCloudService and the repository methods run on the thread that calls them.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.DismissCloudServiceTipDialogEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.AppManager;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.reactnative.navigator.RNServiceTelNavigator;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 为RN提供增值服务能力的 Module
 */
public class EZRNAddedValueMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    public static final String TAG = "EZRNAddedValueMoudle";
    public static EZRNAddedValueMoudle INSTANCE;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where the native pages
     * are started.
     */
    public Handler mHandler;

    /**
     * Same double-checked creation as the other modules: the first caller's context wins, and
     * later calls return that instance.
     */
    public static EZRNAddedValueMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNAddedValueMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNAddedValueMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    public EZRNAddedValueMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getName() {
        return TAG;
    }




    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    /**
     * 从服务端重新获取设备信息并保存到本地
     */
    @ReactMethod
    public void deviceUpdateDeviceInfo(ReadableMap resultMap) {
        String deviceSerial = resultMap.getString("deviceSerial");
        // Fetches from the server asynchronously and saves locally only when a result arrives
        // whose serial equals the requested one. A null result, a mismatched serial or a null
        // requested serial leaves the local store unchanged.
        DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).asyncRemote(new AsyncListener<DeviceInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(DeviceInfo deviceInfo, From from) {
                if (deviceInfo != null && deviceInfo.getDeviceSerial().equals(deviceSerial)) {
                    DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
                }
            }
        });
    }

    /**
     * 更新本地私有云相关标记，关闭时清空
     */
    @ReactMethod
    public void deviceAssociatePrivateCloud(Boolean isOpen, String deviceSerial, String channelSerial, String channelNo, String count) {
        // Edits the locally cached device only. When isOpen is true, it writes channelSerial,
        // channelNo and count into the status optionals; when false, it writes empty strings to
        // all three, clearing the linked serial, channel and status. isOpen is unboxed by the
        // ternaries, so it must not be null. A device missing from the cache, or one without
        // status info, is left as is.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo != null && deviceInfo.getStatusInfo() != null) {
            deviceInfo.getStatusInfo().getOptionals().setPRelSerial(isOpen ?  channelSerial : "");
            deviceInfo.getStatusInfo().getOptionals().setPRelChannelNo(isOpen ? channelNo : "");
            deviceInfo.getStatusInfo().getOptionals().setPRelStatus(isOpen ? count : "");
            DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
        }
    }

    @ReactMethod
    public void loadIpcCloudInfo(String deviceSerial, int ch, Callback callBack) {
        // The callback is invoked only when the camera is cached and has cloud info; otherwise it
        // is never called, and the JavaScript side gets no reply.
        CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, ch).local();
        if (cameraInfo != null && cameraInfo.getCloudInfo() != null) {
            WritableMap cloudMap = new WritableNativeMap();
            cloudMap.putString("cameraId", cameraInfo.getCloudInfo().getCameraId());
            cloudMap.putString("deviceSerial", cameraInfo.getCloudInfo().getDeviceSerial());
            cloudMap.putInt("channelNo", cameraInfo.getCloudInfo().getChannelNo());
            cloudMap.putInt("status", cameraInfo.getCloudInfo().getStatus());
            cloudMap.putInt("validDays", cameraInfo.getCloudInfo().getValidDays());
            cloudMap.putInt("totalDays", cameraInfo.getCloudInfo().getTotalDays());
            cloudMap.putString("promotionLogo", cameraInfo.getCloudInfo().getPromotionLogo());
            cloudMap.putString("timerLogo", cameraInfo.getCloudInfo().getTimerLogo());
            cloudMap.putString("expiredLogo", cameraInfo.getCloudInfo().getExpiredLogo());
            cloudMap.putString("cloudClickUrl", cameraInfo.getCloudInfo().getCloudClickUrl());
            callBack.invoke(cloudMap);
        }
    }

    /**
     * 打开云存储服务页面
     */
    @ReactMethod
    public void showCloudService(String deviceId, int channelNo) {
        HikStat.onEvent(getCurrentActivity(), HikAction.ACTION_cloud);
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceId).local();
        // Channel numbers of zero or below fall back to channel 1: 0 becomes 1, while 2 stays 2.
        // Nothing opens unless both the device and the camera are found locally.
        CameraInfo cameraInfo = CameraRepository.getCamera(deviceId, channelNo <= 0 ? 1 : channelNo).local();
        if (deviceInfo != null && cameraInfo != null) {
            RNServiceCloudNavigator.startServiceCloudIndex(getCurrentActivity(), deviceInfo, cameraInfo,
                    3, 2003);
        }
    }

    /**
     * RN 调起云存储服务 云回看页面
     *
     * @param fromkey 入口渠道信息
     */
    @ReactMethod
    public void startServiceCloudRN(String deviceId, int channelNo, int deviceType, int fromkey) {
        // Posted to the main thread; the activity is read when the runnable runs, not when the
        // method is called.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RNServiceCloudNavigator.startRnServiceCloudIndex(getCurrentActivity(), deviceId, channelNo, deviceType, fromkey);
            }
        });
    }

    /**
     * RN 调起云存储服务 定制电话咨询
     *
     * @param fromKey 入口渠道信息
     */
    @ReactMethod
    public void startServiceTelRN(int fromKey) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RNServiceTelNavigator.startRnServiceTel(getCurrentActivity(), fromKey);
            }
        });
    }

    /**
     * RN 关闭云存储服务提示框
     *
     */
    @ReactMethod
    public void dismissCloudServiceTipDialog() {
        // Only posts a DismissCloudServiceTipDialogEvent on the Hermes event bus; closing the
        // dialog is left to whatever subscribes to that event.
        HermesEventBus.getDefault().post(new DismissCloudServiceTipDialogEvent());
    }

    /**
     * rn获取ads参数
     *
     */
    @ReactMethod
    public void getAdsInfo(Callback callback) {
        WritableMap adsMap = Arguments.createMap();
        // ISP codes 0 to 4 map to the same carrier value; anything else, such as -1 or 7, becomes
        // 5.
        int ispCode = AppManager.getInstance().getISPType();
        int carrier;
        switch (ispCode){
            case 2:
                carrier = 2;
                break;
            case 1:
                carrier = 1;
                break;
            case 0:
                carrier = 0;
                break;
            case 3:
                carrier = 3;
                break;
            case 4:
                carrier = 4;
                break;
            default:
                carrier = 5;
                break;
        }
        // Maps net modes 13, 10, 11 and 12 to 0, 1, 2 and 3. Any other mode keeps the initial 0,
        // so mode 9 reports the same connectionType as mode 13.
        int netType = 0;
        int netMode = AppManager.getInstance().getNetMode();
        if (netMode == 13) {
            netType = 0;
        } else if (netMode == 10) {
            netType = 1;
        } else if (netMode == 11) {
            netType = 2;
        } else if (netMode == 12) {
            netType = 3;
        }

        // deviceType and osType are fixed values, and IDFA and appName are always empty strings.
        adsMap.putInt("deviceType", 1);
        adsMap.putString("IDFA", "");
        // IMEI and featureCode both carry the hardware code, just as model and brand both carry
        // the hardware name.
        adsMap.putString("IMEI", LocalInfo.getInstance().getHardwareCode());
        adsMap.putString("androidId", Settings.Secure.getString(LocalInfo.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        adsMap.putString("mac", Utils.getWifiMac());
        adsMap.putString("language", Utils.getCurrentLangName());
        adsMap.putString("osVersion", Build.VERSION.RELEASE);
        adsMap.putInt("osType", 4);
        adsMap.putString("featureCode", LocalInfo.getInstance().getHardwareCode());
        adsMap.putString("model", LocalInfo.getInstance().getHardwareName());
        adsMap.putString("brand", LocalInfo.getInstance().getHardwareName());
        adsMap.putInt("screenWidth", LocalInfo.getInstance().getScreenWidth());
        adsMap.putInt("screenHeight", LocalInfo.getInstance().getScreenHeight());
        adsMap.putInt("connectionType", netType);
        adsMap.putInt("carrier", carrier);
        adsMap.putString("appName", "");
        // Falls back to the literal package name when LocalInfo has no application set.
        adsMap.putString("packageName", LocalInfo.getInstance().getApplication()==null?"com.videogo": LocalInfo.getInstance().getApplication().getPackageName());
        adsMap.putString("appVersion", CommonUtils.getVersionName(LocalInfo.getInstance().getContext()));
        // Invoked once, synchronously, with every key filled.
        callback.invoke(adsMap);
    }

}
