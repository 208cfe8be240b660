/*
 * Bridges React Native JavaScript to the app's native features. The constructor registers the
 * module for activity results, subscribes to batched device status updates and forwards each list
 * to JS, then fetches the singleton feature modules that the bridged methods delegate to. Most
 * calls pass their arguments unchanged to one of those modules. A handful answer directly from
 * LocalInfo, GlobalVariable, RNDataCache or the device and family repositories, or post events on
 * EventBus or HermesEventBus. Image cropping spans two calls: cropNativeImage parks the JS
 * callback in a static field after launching UserHeadActivity, and the static
 * cropNativeImageCallBack(String) later consumes and clears it.
 */
package com.videogo.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.velrenix.appkillermanager.managers.DevicesManager;
import com.videogo.constant.Config;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.MainBottomTabEvent;
import com.videogo.eventbus.intelligent.HomePageHeaderIntelligentListEvent;
import com.videogo.log.flow.page.PageFlowManager;
import com.videogo.model.v3.device.DeviceBatchStatus;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.permission.PermissionHelper;
import com.videogo.permission.PermissionsRequest;
import com.videogo.reactnative.activity.UserHeadActivity;
import com.videogo.reactnative.eventbus.CloseHomePageGuideEvent;
import com.videogo.reactnative.eventemitter.RNDeviceEventEmitter;
import com.videogo.reactnative.moudle.EZMPUtilMoudle;
import com.videogo.reactnative.moudle.EZRNAddedValueMoudle;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceDataMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceUIMoudle;
import com.videogo.reactnative.moudle.EZRNGattModule;
import com.videogo.reactnative.moudle.EZRNMessaageMoudle;
import com.videogo.reactnative.moudle.EZRNUserMoudle;
import com.videogo.reactnative.moudle.EZRNUtilMoudle;
import com.videogo.reactnative.moudle.PermissionHelperMoudle;
import com.videogo.reactnative.navigator.RNMessageNavigator;
import com.videogo.reactnative.util.QRCodeUtil;
import com.videogo.reactnative.util.RNDataCache;
import com.videogo.stat.HikStat;
import com.videogo.thirdparty.statistics.SmartStatisticsUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.navigator.DeviceMediaNavigator;
import com.videogo.xrouter.navigator.MessageNavigator;
import com.videogo.xrouter.navigator.PersonalManageNavigator;
import com.videogo.xrouter.navigator.UserNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * React Native module that JS reaches as "OblatixRNBridge". Almost every ReactMethod forwards to one
 * of the feature modules held in the fields below. The few that act directly read or write
 * LocalInfo, GlobalVariable or RNDataCache, or route through XRouter.
 */
public class OblatixRNManager extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Log tag passed to every LogUtil call in this class, so filtering logs by it isolates traffic
     * from the bridge.
     */
    public static final String TAG = "OblatixRNManager";

    /**
     * Feature module singletons, each assigned once in the constructor from its own getInstance
     * with the same React context. Every forwarding ReactMethod dereferences one of these, so they
     * must be assigned before JS can reach the module.
     */
    public EZRNCommonMoudle mEZRNCommonMoudle;
    public EZRNUtilMoudle mEZRNUtilMoudle;
    public EZRNDeviceUIMoudle mEZRNDeviceUIMoudle;
    public EZRNDeviceAddMoudle mEZRNDeviceAddMoudle;
    public EZRNDeviceDataMoudle mEZRNDeviceDataMoudle;
    public EZRNMessaageMoudle mEZRNMessaageMoudle;
    public EZRNBusinessMoudle mEZRNBusinessMoudle;
    public EZRNAddedValueMoudle mEZRNAddedValueMoudle;
    public EZRNUserMoudle mEZRNUserMoudle;
    /**
     * Holds the EZMPUtilMoudle instance. Mini program launches, common dialogs, date and time
     * pickers, city and picker modals and input dialogs are routed through it.
     */
    public EZMPUtilMoudle mEZMPCommonMoudle;
    /**
     * Target of the Bluetooth peripheral methods: scan start and stop, connect, disconnect, OTA
     * package download and OTA start or quit.
     */
    public EZRNGattModule mEzRnGattModule;
    /**
     * Obtained through the Kotlin companion object rather than a static method. Only
     * requestPermission uses it.
     */
    public PermissionHelperMoudle mPermissionHelperMoudle;

    /**
     * Pending JS callback for one image crop request. It is shared across all instances because it
     * is static, and it is cleared after each delivery. A second crop request before the first
     * result overwrites it, so only the latest caller is answered.
     */
    public static Callback cropNativeImageCallBack;
    public PermissionHelper.PermissionListener cropListener;
    /**
     * Set only through getInstance. Constructing the class directly does not record the new object
     * here.
     */
    public static OblatixRNManager INSTANCE;

    /**
     * Builds the bridge for one React context. It first hooks activity results, then the device
     * status push listener, then resolves the feature modules in a fixed order.
     */
    public OblatixRNManager(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registers before anything else so onActivityResult receives results from activities
        // launched by any delegated call.
        reactContext.addActivityEventListener(this);

        //推送监听设备离线状态
        DeviceRepository.registerListener(DeviceRealmDataSource.DeviceBatchStatusListener.class, new DeviceRealmDataSource.DeviceBatchStatusListener() {
            @Override
            public void onBatchStatus(List<DeviceBatchStatus> list) {
                // Each batch of device statuses from the repository is handed straight to the
                // event emitter. No filtering or copying happens here, so JS sees the same list
                // the data source produced.
                RNDeviceEventEmitter.sendRNEventDevicePollingNotification(list);
            }
        });

        // All feature modules receive the same React context. If a module's getInstance keeps its
        // first instance, it stays bound to whatever context first created it.
        mEZRNCommonMoudle = EZRNCommonMoudle.getInstance(reactContext);
        mEZRNUtilMoudle = EZRNUtilMoudle.getInstance(reactContext);
        mEZRNDeviceUIMoudle = EZRNDeviceUIMoudle.getInstance(reactContext);
        mEZRNDeviceAddMoudle = EZRNDeviceAddMoudle.getInstance(reactContext);
        mEZRNDeviceDataMoudle = EZRNDeviceDataMoudle.getInstance(reactContext);
        mEZRNMessaageMoudle = EZRNMessaageMoudle.getInstance(reactContext);
        mEZRNBusinessMoudle = EZRNBusinessMoudle.getInstance(reactContext);
        mEZRNAddedValueMoudle = EZRNAddedValueMoudle.getInstance(reactContext);
        mEZRNUserMoudle = EZRNUserMoudle.getInstance(reactContext);
        mEZMPCommonMoudle = EZMPUtilMoudle.getInstance(reactContext);
        mEzRnGattModule = EZRNGattModule.getInstance(reactContext);
        mPermissionHelperMoudle = PermissionHelperMoudle.Companion.getInstance(reactContext);
    }

    /**
     * Static entry for native code that holds no module reference. It relays the JSON string to
     * the common module's static callback handler.
     */
    public static void callback(String json) {
        EZRNCommonMoudle.callback(json);
    }

    /**
     * Turns a JSON result string into a map for the parked crop callback. For example,
     * {"code":0,"path":"/a.jpg"} yields code 0, path "/a.jpg" and mime "", because optInt falls
     * back to 0 and optString to "" for absent keys.
     */
    public static void cropNativeImageCallBack(String json) {
        if (cropNativeImageCallBack != null) {
            JSONObject jsonObject = null;
            try {
                // A malformed string throws here, before the map is built, so the parked callback
                // is not invoked for that result.
                jsonObject = new JSONObject(json);
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putInt("code", jsonObject.optInt("code"));
                resultMap.putString("path", jsonObject.optString("path"));
                resultMap.putString("mime", jsonObject.optString("mime"));
                // A React Native Callback may be invoked only once, which is why the field is
                // cleared right after this branch.
                cropNativeImageCallBack.invoke(resultMap);
            } catch (JSONException e) {
                // On a parse failure JS receives no reply at all. The field is still cleared
                // below.
                e.printStackTrace();
            }
        }
        // Runs on every path, including no pending callback and bad JSON. Any later result without
        // a fresh cropNativeImage call is therefore dropped.
        cropNativeImageCallBack = null;
    }


    /**
     * Lazy singleton with a double null check around a class lock. The context from the first
     * successful call is the one kept; later calls with another context get the existing instance
     * back.
     */
    public static OblatixRNManager getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (OblatixRNManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OblatixRNManager(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getName() {
        // The key under which JS finds this module in NativeModules. Every JS caller depends on
        // this exact string.
        return "OblatixRNBridge";
    }

    @ReactMethod
    public void HikDeviceAPConfigPage(final String json) {
        // Access point configuration flow. The JSON string is passed unparsed to the device-add
        // module.
        mEZRNDeviceAddMoudle.HikDeviceAPConfigPage(json);
    }

    @ReactMethod
    public void openMiniProgram(ReadableMap readableMap) {
        // The mini program is described by a map here, while the next method identifies one by
        // resource id alone.
        mEZMPCommonMoudle.openMiniProgram(readableMap);
    }

    @ReactMethod
    public void openMiniProgramByResourceId(String resourceId) {
        mEZMPCommonMoudle.openMiniProgramByResourceId(resourceId);
    }

    @ReactMethod
    public void changePassword(String json) {
        mEZRNDeviceUIMoudle.changePassword(json);
    }

    @ReactMethod
    public void openH5(final String url) {
        // Opens a web page through the common module. openCustomH5 and openMyOrder route to
        // WebNavigator directly instead.
        mEZRNCommonMoudle.openH5(url);
    }

    @ReactMethod
    public void goBack(final int count) {
        // The count is passed through as is; how many pages are closed for zero or negative values
        // is up to the common module.
        mEZRNCommonMoudle.goBack(count);
    }

    @ReactMethod
    public void LoadChimeList(final Callback callback) {
        // The result reaches JS through the callback once the device data module answers.
        mEZRNDeviceDataMoudle.LoadChimeList(callback);
    }

    @ReactMethod
    public void adConfigOpenOrClose(int type) {
        mEZRNBusinessMoudle.refreshMainPageAd();
    }

    // 获取所有参数并传递到H5
    @ReactMethod
    public void obtainOemDataInfo(final ReadableArray paramArray, final Callback callback) {
        // Takes an array of parameter names and returns the values through the callback.
        mEZRNCommonMoudle.obtainOemDataInfo(paramArray, callback);
    }

    @ReactMethod
    public void pageChimeInstallDone() {
        mEZRNDeviceAddMoudle.pageChimeInstallDone();
    }

    @ReactMethod
    public void hasAirDetector(final Promise promise) {
        // Promise-based rather than callback-based, so JS awaits the answer from the device data
        // module.
        mEZRNDeviceDataMoudle.hasAirDetector(promise);
    }

    @ReactMethod
    public void pageDoneSuccessful() {
        mEZRNCommonMoudle.pageDoneSuccessful();
    }

    @ReactMethod
    public void getAllDevicePwd(final Callback callback) {
        // Password lookup for all devices is done by the data module; getDevicePwdBySerial is the
        // per-device form.
        mEZRNDeviceDataMoudle.getAllDevicePwd(callback);
    }

    @ReactMethod
    public void enableBluetooth(final Callback callback) {
        mEZRNDeviceAddMoudle.enableBluetooth(callback);
    }

    @ReactMethod
    public void openLoginPage(boolean isLoginError, boolean is403Flush) {
        // Both flags go to the user module unchanged. redirectLoginPage passes only the second
        // flag.
        mEZRNUserMoudle.openLoginPage(isLoginError, is403Flush);

    }

    @ReactMethod
    public void redirectLoginPage(boolean is403Flush) {
        mEZRNUserMoudle.redirectLoginPage(is403Flush);
    }

    @ReactMethod
    public void downLoadUrl(String appName, String sn, String md5, final Callback callback) {
        //下载 OTA升级包
        mEzRnGattModule.downLoadUrl(appName, sn, md5, callback);
    }

    @ReactMethod
    public void startBlePeripheralOTA(final String ota) {
        // The OTA argument is a string handed to the Gatt module. downLoadUrl is the related call
        // that fetches the package.
        mEzRnGattModule.startBlePeripheralOTA(ota);
    }

    /**
     * 停止当前周围的蓝牙设备扫描
     */
    @ReactMethod
    public void stopBleScan() {
        // Pairs with startBleScan. Both act on the Gatt module's scan state, so stop only affects
        // a scan that module started.
        mEzRnGattModule.stopBleScan();
    }

    /**
     * 开始扫描
     *
     * @param callback
     */
    @ReactMethod
    public void startBleScan(final Callback callback) {
        // The callback is kept by the Gatt module to report scan results.
        mEzRnGattModule.startBleScan(callback);
    }

    @ReactMethod
    public void connectBlePeripheral(String sn) {
        // Connects by serial number, so a scan must have been able to find that peripheral for the
        // Gatt module to act on it.
        mEzRnGattModule.connectBlePeripheral(sn);
    }

    /**
     * 返回到版本更新跳过界面
     */
    @ReactMethod
    public void quiteBlePeripheralOTA() {
        mEzRnGattModule.quiteBlePeripheralOTA();
    }

    /**
     * 断开蓝牙设备
     */
    @ReactMethod
    public void disconnectPeripheral() {
        // Tears down the peripheral link held by the Gatt module, the counterpart of
        // connectBlePeripheral.
        mEzRnGattModule.disconnectPeripheral();
    }

    @ReactMethod
    public void share(final String json) {
        // Sharing content arrives as a JSON string and is interpreted by the business module.
        mEZRNBusinessMoudle.share(json);
    }

    /*
     * 摄像头设备配网
     * */
    @ReactMethod
    public void HikDeviceSmartConfigPage(final String json) {
        // Smart configuration counterpart of HikDeviceAPConfigPage; both hand raw JSON to the
        // device-add module.
        mEZRNDeviceAddMoudle.HikDeviceSmartConfigPage(json);
    }

    @ReactMethod
    public void dclogJSON(final String json) {
        // dclogJSON, xlogAction and dclogAction are logging entry points that all go to the common
        // module with their arguments untouched.
        mEZRNCommonMoudle.dclogJSON(json);

    }

    @ReactMethod
    public void xlogAction(int type, String json) {
        mEZRNCommonMoudle.xlogAction(type, json);
    }

    @ReactMethod
    public void dclogAction(final int type) {
        mEZRNCommonMoudle.dclogAction(type);
    }

    @ReactMethod
    public void setPtzCommand(String deviceSerial, boolean isStart, int cmd, int channelNum, final Callback callback) {
        // Pan-tilt command for one channel of a device. isStart, cmd and channelNo are forwarded
        // without checks; releasePtzControl is the separate release call.
        mEZRNBusinessMoudle.setPtzCommand(deviceSerial, isStart, cmd, channelNum,callback);
    }

    @ReactMethod
    public void startPermissionSettingPage(final String params) {
        // Permission settings and notification listener settings pages are both opened by the
        // business module.
        mEZRNBusinessMoudle.startPermissionSettingPage(params);
    }

    @ReactMethod
    public void startNotificationLinstenerSetting() {
        mEZRNBusinessMoudle.startNotificationLinstenerSetting();
    }

    @ReactMethod
    public void openWeiXinAssociate(final String prams) {
        mEZRNBusinessMoudle.openWeiXinAssociate(prams);
    }

    @ReactMethod
    public void associateBackWithResult(boolean result, ReadableMap params) {
        // Result flag and parameter map from an association flow go to the device data module.
        mEZRNDeviceDataMoudle.associateBackWithResult(result, params);
    }

    /**
     * Reads two integers from a JSON string and opens the reminder voice screen. The overload
     * taking an int is a separate Java method reached from native code.
     */
    @ReactMethod
    public void voicePlanToAudioVoice(String jsonData, String deviceSerial) {
        LogUtil.d(TAG, "jsonData: " + jsonData);
        LogUtil.d(TAG, "deviceSerial: " + deviceSerial);
        try {
            JSONObject json = new JSONObject(jsonData);
            // Missing keys become -1. For example, {"alarmSoundMode":2} gives mode 2 and
            // voiceIndex -1, and both values are passed to the navigator as they are.
            int alarmSoundMode = json.optInt("alarmSoundMode", -1);
            int voiceIndex = json.optInt("voiceIndex", -1);

            // XRouter builds a DeviceMediaNavigator proxy and the call opens the activity. No
            // module is involved.
            XRouter.getRouter().create(DeviceMediaNavigator.class)
                    .toNewRemindVoiceActivity(deviceSerial, alarmSoundMode, voiceIndex);
        } catch (JSONException e) {
            // Only malformed JSON reaches this branch. It is logged, and no screen opens.
            LogUtil.e(TAG, "failed to open NewRemindVoiceActivity");
            e.printStackTrace();
        }

    }

    @ReactMethod
    public void openWechatShare(final String prams, int status) {
        // The status integer travels with the parameters to the business module's WeChat share
        // handler.
        mEZRNBusinessMoudle.openWechatShare(prams, status);
    }

    @ReactMethod
    public void openWishPage() {
        mEZRNBusinessMoudle.openWishPage();
    }

    @ReactMethod
    public void showAlbumModuleViewController() {
        mEZRNBusinessMoudle.showAlbumModuleViewController();
    }

    @ReactMethod
    public void startVideoTalk(ReadableMap readableMap) {
        // startVideoTalk and startRemoteCare both pass their maps directly to the business module.
        mEZRNBusinessMoudle.startVideoTalk(readableMap);
    }

    @ReactMethod
    public void startRemoteCare(final ReadableMap readableMap) {
        mEZRNBusinessMoudle.startRemoteCare(readableMap);
    }

    @ReactMethod
    public void showDefenceModeSetting(final String json) {
        // The next run of device screens all take one JSON string and forward it unparsed to the
        // device UI module.
        mEZRNDeviceUIMoudle.showDefenceModeSetting(json);
    }

    @ReactMethod
    public void openTemporaryPasswordScreen(final String json) {
        mEZRNDeviceUIMoudle.openTemporaryPasswordScreen(json);
    }

    @ReactMethod
    public void openUserManagerScreen(final String json) {
        mEZRNDeviceUIMoudle.openUserManagerScreen(json);
    }

    @ReactMethod
    public void pushBabyInfoSetting(final String json) {
        mEZRNDeviceUIMoudle.pushBabyInfoSetting(json);
    }

    @ReactMethod
    public void pushFaceRecognizeSetting(final String json) {
        mEZRNDeviceUIMoudle.pushFaceRecognizeSetting(json);
    }

    @ReactMethod
    public void openTransferDevice(final String json) {
        mEZRNDeviceUIMoudle.openTransferDevice(json);
    }

    @ReactMethod
    public void openVideoLockDetail(final String json) {
        mEZRNDeviceUIMoudle.openVideoLockDetail(json);
    }

    @ReactMethod
    public void openMaxVolumeSetting(final String json) {
        mEZRNDeviceUIMoudle.openMaxVolumeSetting(json);
    }

    @ReactMethod
    public void openAddShareVC(final String json) {
        // Share addition, defence plan and live player go to the business module instead of the UI
        // module.
        mEZRNBusinessMoudle.openAddShareVC(json);
    }

    @ReactMethod
    public void pushDefencePlanSetting(final String json) {
        mEZRNBusinessMoudle.pushDefencePlanSetting(json);
    }

    @ReactMethod
    public void openLivePlayer(final String deviceSerial, final int index) {
        // Opens live view for one device at a channel index. eh_openRealPlayer calls the same
        // method with index 1.
        mEZRNBusinessMoudle.openLivePlayer(deviceSerial, index);
    }

    @ReactMethod
    public void invokeNativeUpgradeDevice(final String json) {
        // Upgrade and battery manager screens are opened by the UI module from the JSON
        // description.
        mEZRNDeviceUIMoudle.invokeNativeUpgradeDevice(json);
    }

    @ReactMethod
    public void invokeNativeBatteryManager(final String json) {
        mEZRNDeviceUIMoudle.invokeNativeBatteryManager(json);
    }

    @ReactMethod
    public void updateResourceExtInfoWith(final String resourceId, final String json) {
        // Updates extension info for the resource named by resourceId using the JSON payload.
        mEZRNDeviceUIMoudle.updateResourceExtInfoWith(resourceId, json);
    }

    @ReactMethod
    public void updateCameraResource(final String json) {
        // Camera resource and AI resource updates are written through the device data module.
        mEZRNDeviceDataMoudle.updateCameraResource(json);
    }

    @ReactMethod
    public void getResourceId(String deviceSerial, int channelNo, final Callback callback) {
        // Looks up a resource id for a device serial and channel; the answer comes back through
        // the callback.
        mEZRNDeviceDataMoudle.getResourceId(deviceSerial, channelNo, callback);
    }

    @ReactMethod
    public void getResourceListBySerial(final String deviceSerial, final Callback callback) {
        mEZRNDeviceDataMoudle.getResourceListBySerial(deviceSerial, callback);
    }

    @ReactMethod
    public void getAIResource(final String deviceSerial, final int updateCache, final Callback callback) {
        // The updateCache integer is passed through; the data module decides whether it forces a
        // refresh.
        mEZRNDeviceDataMoudle.getAIResource(deviceSerial, updateCache, callback);
    }

    @ReactMethod
    public void PIRSetting(final String deviceSerial, final int channelNo) {
        // PIR settings screen for one device channel, opened by the business module.
        mEZRNBusinessMoudle.PIRSetting(deviceSerial, channelNo);
    }

    @ReactMethod
    public void pushDeviceNameSttingVC(final String json) {
        mEZRNDeviceUIMoudle.pushDeviceNameSttingVC(json);
    }

    @ReactMethod
    public void updateAiResource(final String json) {
        mEZRNDeviceDataMoudle.updateAiResource(json);
    }

    @ReactMethod
    public void showSetNoticeVoiceActivity() {
        // Routes through XRouter to the personal management navigator rather than a feature
        // module.
        LogUtil.debugLog(TAG, "Rn invoke  showSetNoticeVoiceActivity");
        XRouter.getRouter().create(PersonalManageNavigator.class).toSetNoticeVoiceActivity();
    }

    @ReactMethod
    public void setNoticeVoiceMode(int mode) {
        LogUtil.d(TAG, "Rn invoke  setNoticeVoiceMode:" + mode);
        // Stored in LocalInfo, the same store getNoticeVoiceMode reads, so a set followed by a get
        // returns the new mode.
        LocalInfo.getInstance().setNoticeVoiceMode(mode);
    }

    @ReactMethod
    public void showSystemPermissionSettingActivity() {
        LogUtil.debugLog(TAG, "Rn invoke  showSystemPermissionSettingActivity");
        // Opens the system permission setting screen via UserNavigator directly.
        XRouter.getRouter().create(UserNavigator.class).toSystemPermissionSettingActivity();
    }

    /**
     * Answers synchronously from LocalInfo with a map holding voiceMode and customerVoice, so JS
     * gets the stored values without a module round trip.
     */
    @ReactMethod
    public void getNoticeVoiceMode(final Callback callback) {
        LogUtil.debugLog(TAG, "Rn invoke  getNoticeVoiceMode");
        WritableMap map = new WritableNativeMap();
        map.putInt("voiceMode", LocalInfo.getInstance().getNoticeVoiceMode());
        map.putString("customerVoice", LocalInfo.getInstance().getCustomerNoticeVoice());
        callback.invoke(map);
    }

    @ReactMethod
    public void loadAutomationRedPointFlag(String deviceSerial, Callback callback) {
        // Automation red point flag is loaded and removed through the device data module per
        // device serial.
        mEZRNDeviceDataMoudle.loadAutomationRedPointFlag(deviceSerial, callback);
    }

    @ReactMethod
    public void removeAutomationRedPoint(String deviceSerial) {
        mEZRNDeviceDataMoudle.removeAutomationRedPoint(deviceSerial);
    }

    @ReactMethod
    public void openDeviceUpgrade(final String json) {
        mEZRNDeviceUIMoudle.openDeviceUpgrade(json);
    }

    @ReactMethod
    public void popToBatchAddPage() {
        // Returns the navigation stack to the batch add page through the common module.
        mEZRNCommonMoudle.popToBatchAddPage();
    }

    /**
     * Opens a URL in the web view with a second flag. An empty or null URL returns at once, with
     * no log and no navigation.
     */
    @ReactMethod
    public void openCustomH5(final String url, boolean type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.d(TAG, "openUrl:" + url);
        // Uses the two-argument toWebViewActivity overload; openMyOrder uses the single-argument
        // one.
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(url, type);
    }

    @ReactMethod
    public void editDeviceName(final String json) {
        // Device name editing, away-from-home reminders and member management each take JSON and
        // go to the UI module.
        mEZRNDeviceUIMoudle.editDeviceName(json);
    }

    @ReactMethod
    public void openNotBackHomeRemindScreen(final String json) {
        mEZRNDeviceUIMoudle.openNotBackHomeRemindScreen(json);
    }

    @ReactMethod
    public void pushMemberManageSetting(final String json) {
        mEZRNDeviceUIMoudle.pushMemberManageSetting(json);
    }

    @ReactMethod
    public void getDeviceApList(ReadableMap map, final Callback callback) {
        // Access point list retrieval for device adding; the map describes the request and the
        // callback receives the list.
        mEZRNDeviceAddMoudle.getDeviceApList(map, callback);
    }

    @ReactMethod
    public void selsaRiaScan(final Callback callback) {
        // The selsaRia methods here and further down all go to the device-add module with their
        // callbacks.
        mEZRNDeviceAddMoudle.selsaRiaScan(callback);
    }

    @ReactMethod
    public void apSendWifiInfo(ReadableMap map, final Callback callback) {
        // Sends Wi-Fi details to a device in access point mode; parameters are in the map.
        mEZRNDeviceAddMoudle.apSendWifiInfo(map, callback);
    }

    @ReactMethod
    public void addDevices(String json) {
        // Adds devices described by the JSON string.
        mEZRNDeviceAddMoudle.addDevices(json);
    }

    /**
     * Starts an album or camera image pick for cropping. The work is posted to the main looper
     * because ReactMethods run on the native modules thread, while permission prompts and
     * startActivity belong on the UI thread.
     */
    @ReactMethod
    public void cropNativeImage(final String type, final Callback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Storage permission is requested for both types. On denial, cancel, rationale or
                // settings, the empty handlers below leave the JS callback unanswered.
                PermissionHelper.requestStorage(getCurrentActivity(), new PermissionHelper.PermissionListener() {
                    @Override
                    public void permissionGranted(int i) {
                        // ALBUM needs only storage, so UserHeadActivity starts right after the
                        // grant with the type as an extra.
                        if ("ALBUM".equals(type)) {
                            Intent intent = new Intent(getCurrentActivity(), UserHeadActivity.class);
                            intent.putExtra("type", type);
                            // With no current activity, nothing starts, yet the callback is still
                            // parked in the static field.
                            if (getCurrentActivity() != null) {
                                getCurrentActivity().startActivity(intent);
                            }
                            // Parked so the static cropNativeImageCallBack(String) can answer this
                            // caller once a result is reported.
                            cropNativeImageCallBack = callback;
                        }
                        // CAMERA needs a second, nested grant for the camera before the same
                        // activity launch and callback parking happen. A type other than ALBUM or
                        // CAMERA does nothing after the storage grant.
                        if ("CAMERA".equals(type)) {

                            PermissionHelper.requestCamera(getCurrentActivity(), new PermissionHelper.PermissionListener() {
                                @Override
                                public void permissionGranted(int i) {
                                    Intent intent = new Intent(getCurrentActivity(), UserHeadActivity.class);
                                    intent.putExtra("type", type);
                                    if (getCurrentActivity() != null) {
                                        getCurrentActivity().startActivity(intent);
                                    }
                                    cropNativeImageCallBack = callback;
                                }

                                @Override
                                public void permissionDenied(int i) {

                                }

                                @Override
                                public void permissionSetting(int i) {

                                }

                                @Override
                                public void permissionRationale(int i) {

                                }

                                @Override
                                public void permissionCancel(int i) {

                                }
                            });
                        }

                    }

                    @Override
                    public void permissionDenied(int i) {

                    }

                    @Override
                    public void permissionSetting(int i) {

                    }

                    @Override
                    public void permissionRationale(int i) {

                    }

                    @Override
                    public void permissionCancel(int i) {

                    }
                });
            }
        });
    }

    @ReactMethod
    public void didResureSelectedFriends(String deviceSerial, String friendList, String unifiedDeleteFlag) {
        // Friend list and delete flag arrive as strings and go to the business module with the
        // device serial.
        mEZRNBusinessMoudle.didResureSelectedFriends(deviceSerial, friendList, unifiedDeleteFlag);
    }

    private void handleCropImagePermission(final String type, final Callback callback, boolean showRationaleEnable) {
        PermissionsRequest[] requests = new PermissionsRequest[]{PermissionsRequest.WRITE_EXTERNAL_STORAGE, PermissionsRequest.CAMERA};
        if ("CAMERA".equals(type)) {
            requests = new PermissionsRequest[]{PermissionsRequest.WRITE_EXTERNAL_STORAGE, PermissionsRequest.CAMERA};
        } else if ("ALBUM".equals(type)) {
            requests = new PermissionsRequest[]{PermissionsRequest.WRITE_EXTERNAL_STORAGE};
        }

        if (PermissionHelper.isPermissionsGranted(getCurrentActivity(), requests)) {
            Intent intent = new Intent(getCurrentActivity(), UserHeadActivity.class);
            intent.putExtra("type", type);
            if (getCurrentActivity() != null) {
                getCurrentActivity().startActivity(intent);
            }
            cropNativeImageCallBack = callback;
        } else {
            if (showRationaleEnable) {
                PermissionHelper.requestStorageAndCamera(getCurrentActivity(), cropListener);
            }
        }
    }

    @ReactMethod
    public void showPasswordAlertViewController(int paramInt1, String param, String str, int paramInt2, final Callback callback) {
        // Five arguments of a password prompt go to the util module; the callback receives the
        // user's input or outcome from there.
        mEZRNUtilMoudle.showPasswordAlertViewController(paramInt1, param, str, paramInt2, callback);
    }

    /**
     * Type 1 hides the bottom tab bar; every other value, such as 0 or 2, shows it. The event goes
     * to the greenrobot default EventBus, not HermesEventBus.
     */
    @ReactMethod
    public void bottomTabbarHidden(int type) {
        if (type == 1) {
            EventBus.getDefault().post(new MainBottomTabEvent(false));
        } else {
            EventBus.getDefault().post(new MainBottomTabEvent(true));
        }
    }

    /**
     * 公共弹框
     *
     * @param jsonObject
     * @param callback
     */
    @ReactMethod
    public void showCommonDialog(ReadableMap jsonObject, final Callback callback) {
        // Common dialog configured by the map; the button choice returns through the callback.
        mEZMPCommonMoudle.showCommonDialog(jsonObject, callback);
    }

    /**
     * The stored boolean is mapped to 1 or 0 before being sent to JS. The flag is keyed by the
     * parameter string together with isNvr, matching setNVRBrandInfoReadStatus.
     */
    @ReactMethod
    public void getNVRBrandInfoReadStatus(String parameter, int isNvr, final Callback callback) {
        callback.invoke(LocalInfo.getInstance().isNVRBrandInfoReadStatusClicked(parameter, isNvr) ? 1 : 0);
    }

    @ReactMethod
    public void setNVRBrandInfoReadStatus(String parameter, int isNvr) {
        // Marks the read status for the same key pair that getNVRBrandInfoReadStatus reads.
        LocalInfo.getInstance().setNVRBrandInfoReadStatusClicked(parameter, isNvr);
    }

    /**
     * 等待状态动画文本设置
     *
     * @param jsonObject
     */
    @ReactMethod
    public void showCommonLoading(ReadableMap jsonObject) {
        // Loading overlay text is set from the map. hideCommonLoading removes it through the same
        // util module.
        mEZRNUtilMoudle.showCommonLoading(jsonObject);
    }

    /**
     * 消除状态动画文本设置
     */
    @ReactMethod
    public void hideCommonLoading() {
        mEZRNUtilMoudle.hideCommonLoading();
    }

    /**
     * 公共选择日历弹框
     *
     * @param callback
     */
    @ReactMethod
    public void showCalendarWindows(String parameter, int position, String title, final Callback callback) {
        // Calendar picker configured by parameter, starting position and title. The cloud variant
        // below uses the same arguments with a separate common module method.
        mEZRNCommonMoudle.showCalendarWindows(parameter, position, title, callback);
    }

    /**
     * 公共选择日历弹框
     *
     * @param callback
     */
    @ReactMethod
    public void showCloudCalendarWindows(String parameter, int position, String title, final Callback callback) {
        mEZRNCommonMoudle.showCloudCalendarWindows(parameter, position, title, callback);
    }

    /**
     * 公共页面调用
     *
     * @param jsonObject
     */
    @ReactMethod
    public void openPage(String jsonObject) {
        // Generic page opening by a JSON description, handled by the common module.
        mEZRNCommonMoudle.openPage(jsonObject);
    }

    /**
     * 全屏 Rn 透明 Dialog
     */
    @ReactMethod
    public void showFullScreenModel(ReadableMap jsonObject, final Callback callback) {
        // Full screen transparent dialog; hideFullScreenModel takes a JSON string and closes
        // through the same util module.
        mEZRNUtilMoudle.showFullScreenModel(jsonObject, callback);
    }

    /**
     * 关闭所有全屏 Dialog
     */
    @ReactMethod
    public void hideFullScreenModel(String jsonObject) {
        mEZRNUtilMoudle.hideFullScreenModel(jsonObject);
    }

    @ReactMethod
    public void showCloudService(String deviceSerial, int cameraNo) {
        // Cloud service entry for one camera of a device, handled by the added value module, which
        // also dismisses its tip dialog.
        mEZRNAddedValueMoudle.showCloudService(deviceSerial, cameraNo);
    }

    @ReactMethod
    public void dismissCloudServiceTipDialog() {
        mEZRNAddedValueMoudle.dismissCloudServiceTipDialog();
    }

    /**
     * 支付接口
     */
    @ReactMethod
    public void pay(ReadableMap jsonObject, final Callback callback) {
        // Payment parameters in the map; the outcome arrives through the callback.
        mEZRNCommonMoudle.pay(jsonObject, callback);
    }

    @ReactMethod
    public void reloadGroupArrayByGroupIds(final String ids) {
        // The plural form passes a string of group ids and the singular form one id. Each calls
        // its own UI module method.
        mEZRNDeviceUIMoudle.reloadGroupArrayByGroupIds(ids);
    }

    /**
     * 刷新groups某一项
     */
    @ReactMethod
    public void reloadGroupArrayByGroupId(final String ids) {
        mEZRNDeviceUIMoudle.reloadGroupArrayByGroupId(ids);
    }

    @ReactMethod
    public void getCurrentGroupList(final Callback callback) {
        // Current group list is produced by the device data module.
        mEZRNDeviceDataMoudle.getCurrentGroupList(callback);
    }

    @ReactMethod
    public void moveDetectViewController(String deviceSerial, float x) {
        // Detection view adjustment with a float position for one device.
        mEZRNBusinessMoudle.moveDetectViewController(deviceSerial, x);
    }

    @ReactMethod
    public void getLocalAddress(Promise promise) {
        // Promise-based address lookup through the common module; getLocation is the other
        // promise-based location call.
        mEZRNCommonMoudle.getLocalAddress(promise);
    }

    @ReactMethod
    public void openBatteryManagerScreen(final String json) {
        // Same UI module method as eh_openBatteryManager, so both JS names open the battery
        // management screen.
        mEZRNDeviceUIMoudle.openVideoLockBatteryManage(json);
    }

    @ReactMethod
    public void logout(final Boolean isExitApp) {
        // Delegates to the user module's no-argument logout. logoutAction is a separate JS name
        // served by the business module.
        mEZRNUserMoudle.logout();
    }

    @ReactMethod
    public void backTabbar(String parameter) {
        // Returns to a tab described by the parameter string.
        mEZRNCommonMoudle.backTabbar(parameter);
    }

    @ReactMethod
    public void myModuleGetUUID(final Callback callback) {
        // The myModuleGet calls and the saved password update go to the business module, while the
        // count updates below go to the user module.
        mEZRNBusinessMoudle.myModuleGetUUID(callback);
    }

    @ReactMethod
    public void myModuleGetPushUrl(final Callback callback) {
        mEZRNBusinessMoudle.myModuleGetPushUrl(callback);
    }

    @ReactMethod
    public void myModuleGetIsSavedPwd(final Callback callback) {
        mEZRNBusinessMoudle.myModuleGetIsSavedPwd(callback);
    }

    @ReactMethod
    public void myModuleUpdateIsSavedPwd(boolean isSaved) {
        mEZRNBusinessMoudle.myModuleUpdateIsSavedPwd(isSaved);
    }

    @ReactMethod
    public void myModuleUpdateMsgCount(int count) {
        // Each count update passes the integer through to a matching user module setter.
        mEZRNUserMoudle.myModuleUpdateMsgCount(count);
    }

    @ReactMethod
    public void myModuleUpdateCouponCount(int count) {
        mEZRNUserMoudle.myModuleUpdateCouponCount(count);
    }

    @ReactMethod
    public void myModuleUpdateOrderCount(int count) {
        mEZRNUserMoudle.myModuleUpdateOrderCount(count);
    }

    @ReactMethod
    public void myModuleUpdateOtherShowRedCount(int count) {
        mEZRNUserMoudle.myModuleUpdateOtherShowRedCount(count);
    }

    @ReactMethod
    public void getCloudPassword(String username, final Callback callback) {
        // Cloud password lookup for a user name, answered through the callback.
        mEZRNBusinessMoudle.getCloudPassword(username, callback);
    }

    @ReactMethod
    public void isLocationEnabled(final Callback callback) {
        // Location enabled state is reported by the device-add module.
        mEZRNDeviceAddMoudle.isLocationEnabled(callback);
    }

    @ReactMethod
    public void synDeviceAddLog(ReadableMap map) {
        mEZRNDeviceAddMoudle.synDeviceAddLog(map);
    }

    @ReactMethod
    public void sendNotification(String json, final Callback callback) {
        // Local notification from JSON, with a callback for the result.
        mEZRNCommonMoudle.sendNotification(json, callback);
    }

    /**
     * 对token进行二维码转换
     */
    @ReactMethod
    public void makeQR(String token, String widthString, final Callback callback) {
        // Builds a QR code image file from the token with the application context from LocalInfo.
        // The width stays a string and is interpreted by QRCodeUtil.
        String imgPath = QRCodeUtil.createQRCodeFile(LocalInfo.getInstance().getContext(), token, widthString);
        WritableNativeMap map = new WritableNativeMap();
        // The file path returned by QRCodeUtil is sent as imgPath; a null path reaches JS as null.
        map.putString("imgPath", imgPath);
        callback.invoke(map);
    }

    @ReactMethod
    public void openMessageDetail(ReadableMap map) {
        // Message detail is opened by the message module from the map.
        mEZRNMessaageMoudle.openMessageDetail(map);
    }

    /**
     * 旧 rn 扫一扫
     */
    @ReactMethod
    public void openQRCodeScan(ReadableMap map, final Callback callback) {
        // QR scan with a callback for the scanned content. scanQRCode further down is a separate
        // device-add entry with the same shape.
        mEZRNDeviceAddMoudle.openQRCodeScan(map, callback);
    }

    @ReactMethod
    public void showAddDeviceViewController() {
        // Device adding entry screen.
        mEZRNDeviceAddMoudle.showAddDeviceViewController();
    }

    /**
     * 保持长亮
     *
     * @param map
     */
    @ReactMethod
    public void idleTimerDisabled(ReadableMap map) {
        mEZRNDeviceAddMoudle.idleTimerDisabled(map);
    }

    @ReactMethod
    public void getGroupInfoById(String groupId, final Callback callback) {
        // Group details for one id through the device data module.
        mEZRNDeviceDataMoudle.getGroupInfoById(groupId, callback);
    }

    @ReactMethod
    public void detectImage(String imageString, final Callback callback) {
        // Image data arrives as a string and the util module reports detection results through the
        // callback.
        mEZRNUtilMoudle.detectImage(imageString, callback);
    }

    @ReactMethod
    public void closePersonalInfoDialog() {
        // Closing dialogs calls back into the business module so it can react to the dismissal.
        mEZRNBusinessMoudle.onPersonalInfoModifyDialogClose();
    }

    @ReactMethod
    public void closeValueAddDialog() {
        // closeValueAddDialog and dismissCloudActivityTipDialog both call onValueAddPopupClose, so
        // the two JS names have the same effect.
        mEZRNBusinessMoudle.onValueAddPopupClose();
    }

    @ReactMethod
    public void dismissCloudActivityTipDialog() {
        mEZRNBusinessMoudle.onValueAddPopupClose();
    }

    @ReactMethod
    public void onDeviceStorySharePress(String json) {
        mEZRNBusinessMoudle.onDeviceStorySharePress(json);
    }

    @ReactMethod
    public void closeRNDialog(String dialogTitle, String dialogActionId) {
        // Title and action id identify which RN dialog closed and how.
        mEZRNBusinessMoudle.onRnDialogClosed(dialogTitle, dialogActionId);
    }

    @ReactMethod
    public void onDeviceStoryDownloadImage(String deviceSerial, String imageUrl) {
        // Device story image download and share both go to the business module.
        mEZRNBusinessMoudle.onDeviceStoryDownloadImage(deviceSerial, imageUrl);
    }

    @ReactMethod
    public void onDeviceStoryShareImage(String json) {
        mEZRNBusinessMoudle.onDeviceStoryShareImage(json);
    }

    /**
     * 跳转至WIFI列表
     *
     * @param action
     * @param params
     * @param callback
     */
    @ReactMethod
    public void openWifiSettingPage(String action, String params, Callback callback) {
        LogUtil.errorLog(TAG, "action:" + action + ",params:" + params);
        Intent settingIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        Activity activity = this.getCurrentActivity();
        // Without a current activity, no screen opens.
        if (activity != null) {
            activity.startActivity(settingIntent);
        }
        // Invoked right away with no arguments, whether or not the settings screen started, and
        // not when the user returns.
        callback.invoke();
    }

    @ReactMethod
    public void getLocationPermissionStatus(Callback callback) {
        // Location permission state comes from the device-add module.
        mEZRNDeviceAddMoudle.getLocationPermissionStatus(callback);
    }

    /**
     * Receives results for activities started anywhere in this React context. Only request code
     * 4005 is passed to the device-add module; other results are ignored here.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent return_intent) {
        if (requestCode == 4005)
            mEZRNDeviceAddMoudle.onActivityResult(activity, requestCode, resultCode, return_intent);
    }

    /**
     * Required by ActivityEventListener; new intents are not handled by this module.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * M5端使用 统计打点数据通过M5回传给原生
     *
     * @param pageName 经过格式化清洗后的页面 Id
     * @Param pageClickLabel 点击 代表的含义
     */
    @ReactMethod
    public void pushRNBiz(String pageName, String pageClickLabel) {
        SmartStatisticsUtils.putUserData(getReactApplicationContext(), "pushRNBiz", pageName + pageClickLabel);
        PageFlowManager.getInstance().pushPage(pageName + pageClickLabel);
    }

    @ReactMethod
    public void popRNBiz(String pageName, String pageClickLabel) {
        // Builds the key the same way as pushRNBiz, so JS passes the same pair it pushed to pop
        // that entry.
        SmartStatisticsUtils.putUserData(getReactApplicationContext(), "popRNBiz", pageName + pageClickLabel);
        PageFlowManager.getInstance().popPage(pageName + pageClickLabel);
    }

    /**
     * 公共选择日历弹框
     *
     * @param jsonObject
     * @param callback
     */
    @ReactMethod
    public void showDatePicker(ReadableMap jsonObject, final Callback callback) {
        // Date and time pickers are both shown by the EZMPUtilMoudle instance and answer through
        // their callbacks.
        mEZMPCommonMoudle.showDatePicker(jsonObject, callback);
    }

    @ReactMethod
    public void showTimePicker(ReadableMap jsonObject, final Callback callback) {
        mEZMPCommonMoudle.showTimePicker(jsonObject, callback);
    }

    @ReactMethod
    public void disconnectCurrentWIfi(ReadableMap jsonObject) {
        // Disconnects the phone's current Wi-Fi as described by the map.
        mEZRNDeviceAddMoudle.disconnectCurrentWIfi(jsonObject);
    }

    @ReactMethod
    public void eh_openRealPlayer(String param) {
        // Uses the parameter as the device serial and fixes the index at 1, through the same
        // business module method as openLivePlayer.
        mEZRNBusinessMoudle.openLivePlayer(param, 1);
    }

    @ReactMethod
    public void eh_openMessageDetail(int type, String resourceId) {
        // Prefers the current activity as the context. When none is available, LocalInfo's context
        // is used so the message detail can still open.
        RNMessageNavigator.openPushMsgDetailIndex(getCurrentActivity() != null ? getCurrentActivity() : LocalInfo.getInstance().getContext(), type, resourceId);
    }

    @ReactMethod
    public void pushMessageList(int param) {
        // Opens the message list through MessageNavigator with the given integer and false as the
        // second argument.
        XRouter.getRouter().create(MessageNavigator.class).toMsgListActivity(param, false);
    }

    @ReactMethod
    public void eh_openUserManager(String resourceId) {
        // The eh_ methods reuse the UI module screens named above, handing a resource id where the
        // other JS names hand JSON.
        mEZRNDeviceUIMoudle.openUserManagerScreen(resourceId);
    }

    @ReactMethod
    public void eh_openTemporaryPassword(String resourceId) {
        mEZRNDeviceUIMoudle.openTemporaryPasswordScreen(resourceId);
    }

    @ReactMethod
    public void eh_openBatteryManager(String resourceId) {
        mEZRNDeviceUIMoudle.openVideoLockBatteryManage(resourceId);
    }

    @ReactMethod
    public void eh_openNotBackHomeRemind(String resourceId) {
        mEZRNDeviceUIMoudle.openNotBackHomeRemindScreen(resourceId);
    }

    /**
     * 获取设备的位置信息
     *
     * @param promise
     */
    @ReactMethod
    public void getLocation(Promise promise) {
        // Device location as a promise through the common module.
        mEZRNCommonMoudle.getLocation(promise);
    }

    /**
     * 启动CEzviz页面
     */
    @ReactMethod
    public void showCOblatixServiceViewController() {
        // Service screen opened by the common module.
        mEZRNCommonMoudle.showCOblatixServiceViewController();
    }

    @ReactMethod
    public void showHelpCenterViewController() {
        // Help center screen opened by the business module.
        mEZRNBusinessMoudle.showHelpCenterViewController();
    }

    /**
     * 打开 RN 页面
     *
     * @param jsModuleName
     * @param jsComponentName
     */
    @ReactMethod
    public void openCloudActivityReactNative(String jsModuleName, String jsComponentName, ReadableMap jsonObject) {
        HikStat.onEvent(18156);
        mEZRNBusinessMoudle.onValueAddPopupClose();
        mEZRNCommonMoudle.startReactNative(jsModuleName, jsComponentName, jsonObject);
    }

    /**
     * 启动CloudSpaceViewController页面
     */
    @ReactMethod
    public void showCloudSpaceViewController() {
        // Cloud space screen opened by the common module.
        mEZRNCommonMoudle.showCloudSpaceViewController();
    }

    /**
     * 跳转至我的消息页面
     */
    @ReactMethod
    public void openNews() {
        // Message page opened by the business module.
        mEZRNBusinessMoudle.openNews();
    }

    @ReactMethod
    public void openCardDetailActivity(String channelSerial, String cardId) {
        // Card detail for a channel serial and card id.
        mEZRNDeviceUIMoudle.openCardDetailActivity(channelSerial, cardId);
    }

    @ReactMethod
    public void showMyShareViewController() {
        mEZRNBusinessMoudle.showMyShareViewController();
    }

    /**
     * Reports Config.LOGGING to JS as 1 or 0.
     */
    @ReactMethod
    public void getSystemIsDebug(Callback callback) {
        if (Config.LOGGING) {
            callback.invoke(1);
        } else {
            callback.invoke(0);
        }
    }

    @ReactMethod
    public void getUserAllDeviceCount(Callback callback) {
        // Count of all the user's devices, computed by the device data module.
        mEZRNDeviceDataMoudle.getUserAllDeviceCount(callback);
    }

    /**
     * Answers whether the current user owns a family from local data. A null, empty or non-digit
     * id such as "12a" returns with no reply. A digit string beyond int range passes the check but
     * makes Integer.parseInt throw NumberFormatException.
     */
    @ReactMethod
    public void familyIsOwner(String familyId, Callback callback) {
        if (TextUtils.isEmpty(familyId) || !TextUtils.isDigitsOnly(familyId)) {
            return;
        }
        if (callback != null) {
            // Reads only the local copy of the family. For "123", family 123 is looked up and its
            // owner value is sent unchanged.
            FamilyVo familyVo = FamilyRepository.getFamilyVoById(Integer.parseInt(familyId)).local();
            if (familyVo != null) {
                callback.invoke(familyVo.getOwner());
            } else {
                // An unknown family id is answered with false.
                callback.invoke(false);
            }
        }
    }

    @ReactMethod
    public void openNativeVideoVC(String deviceSerial, Callback callback) {
        // Native video screen for a device serial, with a callback for the outcome.
        mEZRNCommonMoudle.openNativeVideoVC(deviceSerial, callback);
    }

    /**
     * 设置页面公用跳转
     *
     * @param jsModuleName
     * @param jsComponentName
     * @param jsonParams
     */
    @ReactMethod
    public void startSettingReactNative(String jsModuleName, String jsComponentName, ReadableMap jsonParams) {
        // Settings RN page launch with module name, component name and parameters.
        mEZRNCommonMoudle.startSettingReactNative(jsModuleName, jsComponentName, jsonParams);
    }

    @ReactMethod
    public void goToRnDebugPage() {
        // RN debug page opened by the common module.
        mEZRNCommonMoudle.goToRnDebugPage();
    }

    @ReactMethod
    public void checkGpsPermission(Callback callback) {
        // GPS permission check through the device-add module.
        mEZRNDeviceAddMoudle.checkGpsPermission(callback);
    }

    @ReactMethod
    public void editCameraName(String deviceSerial, int channelNum) {
        // Camera name editing opens UI; changeCameraNameByDeviceSerial below writes the new name
        // through the data module.
        mEZRNDeviceUIMoudle.editCameraName(deviceSerial, channelNum);
    }

    @ReactMethod
    public void changeCameraNameByDeviceSerial(String deviceSerial, int channelNo, String cameraName) {
        mEZRNDeviceDataMoudle.changeCameraNameByDeviceSerial(deviceSerial, channelNo, cameraName);
    }

    @ReactMethod
    public void checkAlarmDetectArea(String deviceSerial, int channelNum) {
        // Detection area check and template-based DetectArea go to different modules: UI for the
        // check, business for the template.
        mEZRNDeviceUIMoudle.checkAlarmDetectArea(deviceSerial, channelNum);
    }

    @ReactMethod
    public void DetectArea(String deviceSerial, String template) {
        mEZRNBusinessMoudle.DetectArea(deviceSerial, template);
    }

    @ReactMethod
    public void openMoreSetting(String deviceSerial, int cameraIndex) {
        // More settings screen for one camera index.
        mEZRNDeviceUIMoudle.openMoreSetting(deviceSerial, cameraIndex);
    }

    @ReactMethod
    public void startReactNative(String jsModuleName, String jsComponentName, ReadableMap jsonObject) {
        // Generic RN page start. openCloudActivityReactNative wraps this same common module call
        // with extra steps.
        mEZRNCommonMoudle.startReactNative(jsModuleName, jsComponentName, jsonObject);
    }

    @ReactMethod
    public void gotoCreateResourceGroup(int param0) {
        // Group creation flow started by the data module with one integer argument.
        mEZRNDeviceDataMoudle.gotoCreateResourceGroup(param0);
    }

    @ReactMethod
    public void goToRelationIpcPage(String deviceSerial) {
        // Related IPC page for a device, opened by the message module.
        mEZRNMessaageMoudle.goToRelationIpcPage(deviceSerial);
    }

    @ReactMethod
    public void reloadCameraInfo(int groupId, String deviceSerial, int cameraIndex, final Callback callback) {
        // The reload methods refresh camera, detector or device info and report through their
        // callbacks.
        mEZRNDeviceDataMoudle.reloadCameraInfo(groupId, deviceSerial, cameraIndex, callback);
    }

    @ReactMethod
    public void reloadDetectorInfo(String deviceSerial, String detectorSerial, final Callback callback) {
        mEZRNDeviceDataMoudle.reloadDetectorInfo(deviceSerial, detectorSerial, callback);
    }

    @ReactMethod
    public void reloadDeviceInfo(int groupId, String deviceSerial, final Callback callback) {
        mEZRNDeviceDataMoudle.reloadDeviceInfo(groupId, deviceSerial, callback);
    }

    @ReactMethod
    public void syncNativeDeviceInfoWithRN(String deviceSerial) {
        // Sync calls push RN-side changes to native records: full device info, OSD text and camera
        // hidden state.
        mEZRNDeviceDataMoudle.syncNativeDeviceInfoWithRN(deviceSerial);
    }

    @ReactMethod
    public void syncOSD(String deviceSerial, int channelNo, String osd) {
        mEZRNDeviceDataMoudle.syncOSD(deviceSerial, channelNo, osd);
    }

    @ReactMethod
    public void syncHideCamera(String deviceSerial, int channelNo, final int isHide) {
        mEZRNDeviceDataMoudle.syncHideCamera(deviceSerial, channelNo, isHide);
    }

    @ReactMethod
    public void invokeNativeQuitSharing(String deviceSerial, int cameraNo) {
        // Leaving a share and opening friend sharing are handled by the business module per device
        // and camera number.
        mEZRNBusinessMoudle.invokeNativeQuitSharing(deviceSerial, cameraNo);
    }

    @ReactMethod
    public void openFriendShare(String deviceSerial, int cameraNo) {
        mEZRNBusinessMoudle.openFriendShare(deviceSerial, cameraNo);
    }

    @ReactMethod
    public void openFriendShareWithCamera(String deviceSerial, int cameraNo, ReadableMap params) {
        mEZRNBusinessMoudle.openFriendShareWithCamera(deviceSerial, cameraNo, params);
    }

    @ReactMethod
    public void pushDeviceAddSuccess(String deviceSerial) {
        // Signals that a device was added so the device-add module can run its success handling.
        mEZRNDeviceAddMoudle.pushDeviceAddSuccess(deviceSerial);
    }

    @ReactMethod
    public void setCloudServiceClicked(String deviceSerial) {
        // Marks the cloud service as shown for this serial in LocalInfo; loadCloudServiceClicked
        // reads the same flag back.
        LocalInfo.getInstance().setCloudServiceShow(deviceSerial);
    }

    @ReactMethod
    public void loadCloudServiceClicked(String deviceSerial, Callback callback) {
        // The stored value is sent to JS as the boolean LocalInfo returns.
        callback.invoke(LocalInfo.getInstance().isCloudServiceShow(deviceSerial));
    }

    @ReactMethod
    public void showResetDevicePage(ReadableMap rdo) {
        // Reset device help has two entries: one takes a map to show the page, the other a string
        // to push it.
        mEZRNDeviceAddMoudle.showResetDevicePage(rdo);
    }

    @ReactMethod
    public void pushResetDevicePage(String ds) {
        mEZRNDeviceAddMoudle.pushResetDevicePage(ds);
    }

    @ReactMethod
    public void showDiskStorage(String deviceSerial) {
        // The following screens each take a device or detector serial and are opened by the UI
        // module.
        mEZRNDeviceUIMoudle.showDiskStorage(deviceSerial);
    }

    @ReactMethod
    public void pushDetectorViewControllerWithSerial(String detectorSerial) {
        mEZRNDeviceUIMoudle.pushDetectorViewControllerWithSerial(detectorSerial);
    }

    @ReactMethod
    public void pushHasLinkDeviceControllerWithSerial(String deviceSerial) {
        mEZRNDeviceUIMoudle.pushHasLinkDeviceControllerWithSerial(deviceSerial);
    }

    @ReactMethod
    public void pushLockDetailViewControllerWithSerial(String deviceSerial) {
        mEZRNDeviceUIMoudle.pushLockDetailViewControllerWithSerial(deviceSerial);
    }

    @ReactMethod
    public void showFeatureCard(String deviceSerial) {
        mEZRNDeviceUIMoudle.showFeatureCard(deviceSerial);
    }

    @ReactMethod
    public void editGroupInfo(int groupId, String groupName, int friendCount) {
        // Group info editing with id, name and friend count.
        mEZRNDeviceUIMoudle.editGroupInfo(groupId, groupName, friendCount);
    }

    @ReactMethod
    public void showSafeSettingViewController() {
        // Safety, account, debug services, service center, about and tools screens are all opened
        // by the business module without arguments.
        mEZRNBusinessMoudle.showSafeSettingViewController();
    }

    @ReactMethod
    public void showAccountSettingViewController() {
        mEZRNBusinessMoudle.showAccountSettingViewController();
    }

    @ReactMethod
    public void showDebugServicesSetViewController() {
        mEZRNBusinessMoudle.showDebugServicesSetViewController();
    }

    @ReactMethod
    public void showServiceCenterViewController() {
        mEZRNBusinessMoudle.showServiceCenterViewController();
    }

    @ReactMethod
    public void showAboutViewController() {
        mEZRNBusinessMoudle.showAboutViewController();
    }

    @ReactMethod
    public void showToolsViewController() {
        mEZRNBusinessMoudle.showToolsViewController();
    }

    @ReactMethod
    public void openSystemPermissionSettingDialog() {
    }

    @ReactMethod
    public void startServiceCloudRN(String deviceSerial, int baseChannelIndex, int agreementServiceState, int agreementAdvertise) {
        // Cloud service RN page with four integer or string arguments forwarded unchanged to the
        // added value module.
        mEZRNAddedValueMoudle.startServiceCloudRN(deviceSerial, baseChannelIndex, agreementServiceState, agreementAdvertise);
    }

    @ReactMethod
    public void popNativeNavigation() {
        // Pops the native navigation stack.
        mEZRNCommonMoudle.popNativeNavigation();
    }

    @ReactMethod
    public void openShopMallPage() {
        // Shop mall page through the common module.
        mEZRNCommonMoudle.openShopMallPage();
    }

    @ReactMethod
    public void showReminderSetting(String deviceSerial) {
        // Reminder settings for one device.
        mEZRNDeviceUIMoudle.showReminderSetting(deviceSerial);
    }

    @ReactMethod
    public void showCityModal(ReadableMap resData, final Callback callback) {
        // City and picker modals are shown by the EZMPUtilMoudle instance; showPickerModal maps to
        // its showPickModel method.
        mEZMPCommonMoudle.showCityModal(resData, callback);
    }

    @ReactMethod
    public void showPickerModal(ReadableMap resData, final Callback callback) {
        mEZMPCommonMoudle.showPickModel(resData, callback);
    }

    /**
     * Wraps the JS callback so an empty result map becomes a cancel. For example, {} arrives at JS
     * as {"key":"cancel"}, while {"key":"ok"} passes through untouched.
     */
    @ReactMethod
    public void showCommonModal(ReadableMap resData, final Callback callback) {
        mEZMPCommonMoudle.showCommonModal(resData, new Callback() {
            @Override
            public void invoke(Object... args) {
                // The first argument is cast to WritableNativeMap, so the modal must report its
                // result as that type.
                WritableNativeMap data = (WritableNativeMap) args[0];
                ReadableMapKeySetIterator keySetIterator = data.keySetIterator();
                boolean hasNext = keySetIterator.hasNextKey();
                if (!hasNext) {
                    data.putString("key", "cancel");
                }
                // The array is passed as the varargs parameter, so JS receives the same arguments
                // rather than one nested array.
                callback.invoke(args);
            }
        });
    }

    @ReactMethod
    public void showInputDialog(ReadableMap resData, final Callback callback) {
        // Input dialog configured by the map, with the entered text returned through the callback.
        mEZMPCommonMoudle.showInputDialog(resData, callback);
    }

    @ReactMethod
    public void closeRNCollectionModal() {
        // RN collection modal is closed by the business module.
        mEZRNBusinessMoudle.closeRNCollectionModal();
    }

    @ReactMethod
    public void checkClientConfigVersion(final Callback callback) {
        // Client config version check answered through the callback.
        mEZRNBusinessMoudle.checkClientConfigVersion(callback);
    }

    @ReactMethod
    public void loadSdcardRedPointFlag(final String deviceSerial, Callback callback) {
        // The SD card red point flag is read and removed through the business module; the prolong
        // service flag uses the data module.
        mEZRNBusinessMoudle.loadSdcardRedPointFlag(deviceSerial, callback);
    }

    @ReactMethod
    public void removeSdcardRedPointFlag(final String deviceSerial) {
        mEZRNBusinessMoudle.removeSdcardRedPointFlag(deviceSerial);
    }

    @ReactMethod
    public void removeProlongServiceRedPointFlag(final String deviceSerial) {
        mEZRNDeviceDataMoudle.removeProlongServiceRedPointFlag(deviceSerial);
    }

    @ReactMethod
    public void getCameraCoverMode(String deviceSerial, int cameraIndex, final Callback callback) {
        // Cover mode, camera resource and resource lookups all go to the device data module with
        // their callbacks.
        mEZRNDeviceDataMoudle.getCameraCoverMode(deviceSerial, cameraIndex, callback);
    }

    @ReactMethod
    public void getCameraResource(String deviceSerial, int cameraIndex, final Callback callback) {
        mEZRNDeviceDataMoudle.getCameraResource(deviceSerial, cameraIndex, callback);
    }

    @ReactMethod
    public void getResourceById(String resourceId, int cameraIndex, final Callback callback) {
        mEZRNDeviceDataMoudle.getResourceById(resourceId, cameraIndex, callback);
    }

    @ReactMethod
    public void getManageDeviceByGroupId(int groupId, final Callback callback) {
        // Devices that the user manages in one group.
        mEZRNDeviceDataMoudle.getManageDeviceByGroupId(groupId, callback);
    }

    @ReactMethod
    public void showCommonToast(ReadableMap param) {
        // Toast described by the map.
        mEZRNUtilMoudle.showCommonToast(param);
    }

    @ReactMethod
    public void popToDevicesList() {
        // Returns to the device list.
        mEZRNBusinessMoudle.popToDevicesList();
    }

    @ReactMethod
    public void closeNetdiscOperation() {
        // Closes the network disk flow.
        mEZRNBusinessMoudle.closeNetdiscOperation();
    }

    /**
     * 登出
     */
    @ReactMethod
    public void logoutAction() {
        mEZRNBusinessMoudle.logoutAction();
    }

    @ReactMethod
    public void pushDashcamViewController(final String deviceSerial) {
        // Dashcam screen for one device.
        mEZRNDeviceUIMoudle.pushDashcamViewController(deviceSerial);
    }

    @ReactMethod
    public void addDeviceByDefault(String deviceSerial, String type, String packageId) {
        // Default device adding with serial, type and package id.
        mEZRNDeviceAddMoudle.addDeviceByDefault(deviceSerial, type, packageId);
    }

    @ReactMethod
    public void addDeviceWireModePage(String deviceSerial, String deviceModel) {
        // Wired adding page for a serial and model.
        mEZRNDeviceAddMoudle.addDeviceWireModePage(deviceSerial, deviceModel);
    }

    /**
     * 自定义相关方法
     */
    @ReactMethod
    public void getCustomConfigByKey(String keyString, final Callback callback) {
        // Matches keyString against each enum's data name ignoring case and skipping null names,
        // so "abc" matches a name "ABC". The first match in enum order answers with its
        // CustomManager value and returns.
        for (CustomConfigEnum configEnum : CustomConfigEnum.values()) {
            if (configEnum.getDataName() != null && configEnum.getDataName().equalsIgnoreCase(keyString)) {
                callback.invoke(CustomManager.INSTANCE.get(configEnum));
                return;
            }
        }
        // No match, including a null keyString, answers with the literal string "NotFound".
        callback.invoke("NotFound");
    }

    @ReactMethod
    public void getNewDeviceInfoBySerial(String deviceSerial, final Callback callback) {
        // New-style device info comes from the data module, while both camera info variants come
        // from the business module.
        mEZRNDeviceDataMoudle.getNewDeviceInfoBySerial(deviceSerial, callback);
    }

    @ReactMethod
    public void getNewCameraInfoBySerial(String deviceSerial, int cameraIndex, final Callback callback) {
        mEZRNBusinessMoudle.getNewCameraInfoBySerial(deviceSerial, cameraIndex, callback);
    }

    @ReactMethod
    public void getCameraInfoBySerial(String deviceSerial, int cameraIndex, final Callback callback) {
        mEZRNBusinessMoudle.getCameraInfoBySerial(deviceSerial, cameraIndex, callback);
    }

    /**
     * 获取该设备的SetupMode 和 CategoryID
     * { categoryId:"",setupMode:""}
     */
    @ReactMethod
    public void loadDeviceInfosByCatogry(String deviceSerial, final Callback callback) {
        mEZRNDeviceAddMoudle.loadDeviceInfosByCatogry(deviceSerial, callback);
    }

    @ReactMethod
    public void deviceAddLogReport(ReadableMap param) {
        // Device adding log report from the map.
        mEZRNDeviceAddMoudle.deviceAddLogReport(param);
    }

    @ReactMethod
    public void startDeviceVideoRN(String deviceSerial, int channelNo) {
        // Goes straight to local playback for the channel, with a fixed 0L as the third argument.
        ActivityUtil.goToLocalPlayback(deviceSerial, channelNo, 0L);
    }

    @ReactMethod
    public void startAiGatherPage(String deviceSerial, String isFaceImage, String isSaveImage) {
        // The two flags are strings, forwarded unchanged to the AI gather page.
        mEZRNDeviceUIMoudle.startAiGatherPage(deviceSerial, isFaceImage, isSaveImage);
    }

    @ReactMethod
    public void connectWifi(ReadableMap params, final Callback callback) {
    }

    @ReactMethod
    public void getLocalTimeZone(final Callback callback) {
        // The time zone is read synchronously from the device-add module and sent as a single
        // string.
        String timeZone = mEZRNDeviceAddMoudle.getLocalTimeZone();
        callback.invoke(timeZone);
    }

    /**
     * 启动配网服务
     */
    @ReactMethod
    public void showWifiSetting(String defaultPackId) {
        // Configuration service started with a default package id.
        mEZRNDeviceAddMoudle.showWifiSetting(defaultPackId);
    }

    @ReactMethod
    public void showLineConnectPage(ReadableMap params) {
        // Wired connection page described by the map.
        mEZRNDeviceAddMoudle.showLineConnectPage(params);
    }

    @ReactMethod
    public void openSquare() {
        // Square page, share management refresh and square video are handled by the business
        // module.
        mEZRNBusinessMoudle.openSquare();
    }

    @ReactMethod
    public void updateSharemng() {
        mEZRNBusinessMoudle.updateSharemng();
    }

    @ReactMethod
    public void openSquareVideo(String param) {
        mEZRNBusinessMoudle.openSquareVideo(param);
    }

    @ReactMethod
    public void openDeviceSetting(String deviceSerial, String versionInfo, String modifyTimeStamp) {
        // Device settings with serial, version info and modification timestamp as strings.
        mEZRNDeviceUIMoudle.openDeviceSetting(deviceSerial, versionInfo, modifyTimeStamp);
    }

    @ReactMethod
    public void showIspController() {
        // ISP screen opened by the business module.
        mEZRNBusinessMoudle.showIspController();
    }

    @ReactMethod
    public void getDeviceInfoBySerial(String deviceSerial, final Callback callback) {
        // Per-device info, password and status lookups through the device data module; status also
        // takes a channel and a parameter map.
        mEZRNDeviceDataMoudle.getDeviceInfoBySerial(deviceSerial, callback);
    }

    @ReactMethod
    public void getDevicePwdBySerial(final String deviceSerial, final Callback callback) {
        mEZRNDeviceDataMoudle.getDevicePwdBySerial(deviceSerial, callback);
    }

    @ReactMethod
    public void getDeviceStatusBySerial(String deviceSerial, int channelNo, ReadableMap param, final Callback callback) {
        mEZRNDeviceDataMoudle.getDeviceStatusBySerial(deviceSerial, channelNo, param, callback);
    }

    @ReactMethod
    public void enabledPlaybackButton(String deviceSerial, Callback callback) {
        // Whether playback is enabled for a device is answered by the message module.
        mEZRNMessaageMoudle.enabledPlaybackButton(deviceSerial, callback);
    }

    @ReactMethod
    public void openMsgPlayBackVC(String channelSerial, String alarmId) {
        // Message playback for an alarm on a channel serial.
        mEZRNBusinessMoudle.openMsgPlayBackVC(channelSerial, alarmId);
    }

    @ReactMethod
    public void startWatchMessageCenter(final String channelSerial) {
        // Watches the message center for a channel serial.
        mEZRNMessaageMoudle.startWatchMessageCenter(channelSerial);
    }

    @ReactMethod
    public void addDetectorPage(String deviceSerial, String networkControlStatus, String deviceId, String deviceServerCode) {
        // Detector adding with four string arguments forwarded unchanged.
        mEZRNDeviceAddMoudle.addDetectorPage(deviceSerial, networkControlStatus, deviceId, deviceServerCode);
    }

    @ReactMethod
    public void deleteDetector(String deviceSerial, String checkCode) {
        // Detector deletion uses a check code alongside the device serial.
        mEZRNDeviceUIMoudle.deleteDetector(deviceSerial, checkCode);
    }

    @ReactMethod
    public void editSlaveIpcWith(String deviceSerial, int albumIndex) {
        // Slave IPC editing at an album index.
        mEZRNDeviceUIMoudle.editSlaveIpcWith(deviceSerial, albumIndex);
    }

    @ReactMethod
    public void editDetector(String deviceSerial, String channelSerial, ReadableArray locations, boolean isEditAlarm) {
        // Detector editing with a location array and a flag for alarm editing.
        mEZRNDeviceUIMoudle.editDetector(deviceSerial, channelSerial, locations, isEditAlarm);
    }

    @ReactMethod
    public void editDetectorName(String channelSerial, String name) {
        mEZRNDeviceUIMoudle.editDetectorName(channelSerial, name);
    }

    @ReactMethod
    public void editSafeModeSettingWithDetectorSerial(String deviceSerial, String channelSerial) {
        mEZRNDeviceUIMoudle.editSafeModeSettingWithDetectorSerial(deviceSerial, channelSerial);
    }

    @ReactMethod
    public void openDynamicDetailScreen(String deviceSerial, ReadableMap readableMap) {
        // The map is converted to a HashMap and then to a JSON string, because the UI module takes
        // JSON here.
        mEZRNDeviceUIMoudle.openDynamicDetailScreen(JsonUtils.toJson(readableMap.toHashMap()));
    }

    @ReactMethod
    public void deviceSearchPage(String param) {
        // Device search and Wi-Fi configuration pages take a single parameter string.
        mEZRNDeviceAddMoudle.deviceSearchPage(param);
    }

    @ReactMethod
    public void openConfigWifiVC(String param) {
        mEZRNDeviceAddMoudle.openConfigWifiVC(param);

    }

    @ReactMethod
    public void cloudPlaybackViewController(String channelSerial, int channelNo, ReadableMap params) {
        // Cloud playback has a multi-view form and a single-view form with identical arguments.
        mEZRNBusinessMoudle.cloudPlaybackViewController(channelSerial, channelNo, params);
    }

    @ReactMethod
    public void cloudPlaybackViewControllerSingle(String channelSerial, int channelNo, ReadableMap params) {
        mEZRNBusinessMoudle.cloudPlaybackViewControllerSingle(channelSerial, channelNo, params);
    }

    /**
     * 设备变更分组结束
     */
    @ReactMethod
    public void deviceChangeGroupDone(final String params) {
        // Called when a device group change is finished.
        mEZRNDeviceAddMoudle.deviceChangeGroupDone(params);
    }

    @ReactMethod
    public void connectAp(String wifiName, String pwd, final Callback callback) {
        // Joins an access point by name and password, with the result in the callback.
        mEZRNDeviceAddMoudle.connectAp(wifiName, pwd, callback);
    }

    @ReactMethod
    public void sceneOperationLog(String param) {
        // Scene operation log from a parameter string.
        mEZRNDeviceAddMoudle.sceneOperationLog(param);
    }

    @ReactMethod
    public void cloudListViewController(String channelSerial, int channelNo) {
        // Cloud list, prolong service purchase and disk playback are business module screens.
        mEZRNBusinessMoudle.cloudListViewController(channelSerial, channelNo);
    }

    @ReactMethod
    public void openBuyProlongService(String param) {
        mEZRNBusinessMoudle.openBuyProlongService(param);
    }

    @ReactMethod
    public void diskPlaybackViewController(String channelSerial, int channelNo) {
        mEZRNBusinessMoudle.diskPlaybackViewController(channelSerial, channelNo);
    }

    @ReactMethod
    public void showActivityDetectionReminder(String deviceSerial) {
        // Activity detection reminder and smart body detection screens for one device.
        mEZRNDeviceUIMoudle.showActivityDetectionReminder(deviceSerial);
    }

    @ReactMethod
    public void showSmartBodyDetection(String deviceSerial) {
        mEZRNDeviceUIMoudle.showSmartBodyDetection(deviceSerial);
    }

    @ReactMethod
    public void openCurtainSelectType(final String param) {
        // Curtain type selection from a parameter string.
        mEZRNDeviceUIMoudle.openCurtainSelectType(param);
    }

    /**
     * Does nothing when there is no current activity. Otherwise the work runs on that activity's
     * UI thread.
     */
    @ReactMethod
    public void acquirePanormaicImage(final String channelSerial) {
        if (getCurrentActivity() != null) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // getCurrentActivity is read again inside run, so the module receives
                    // whichever activity is current when the runnable executes.
                    mEZRNBusinessMoudle.acquirePanormaicImage(getCurrentActivity(), channelSerial);

                }
            });
        }
    }

    @ReactMethod
    public void pushTelephoneAlarmService(String parameter) {
        // Telephone alarm service page from a parameter string.
        mEZRNBusinessMoudle.pushTelephoneAlarmService(parameter);
    }

    @ReactMethod
    public void openDeviceCoverSetting(String channelSerial, ReadableMap params) {
        // Cover settings and alarm or baby light settings are UI module screens keyed by channel
        // serial.
        mEZRNDeviceUIMoudle.openDeviceCoverSetting(channelSerial, params);
    }

    @ReactMethod
    public void loadAlarmLightSetting(String channelSerial) {
        mEZRNDeviceUIMoudle.loadAlarmLightSetting(channelSerial);
    }

    @ReactMethod
    public void openBabyLightSetting(String channelSerial) {
        mEZRNDeviceUIMoudle.openBabyLightSetting(channelSerial);
    }

    @ReactMethod
    public void openBabyQA(String babyName) {
        // Baby Q&A page opened by the message module with the baby name.
        mEZRNMessaageMoudle.openBabyQA(babyName);
    }

    @ReactMethod
    public void startServiceTelRN(int serviceType) {
        // Telephone service RN page for a service type.
        mEZRNAddedValueMoudle.startServiceTelRN(serviceType);
    }

    @ReactMethod
    public void loadIpcCloudInfo(String deviceSerial, int channelNo, Callback callback) {
        // Cloud info for a device channel, answered through the callback.
        mEZRNAddedValueMoudle.loadIpcCloudInfo(deviceSerial, channelNo, callback);

    }

    // Not a ReactMethod: JS keys this module's methods by name, and the name is the JSON form's.
    // JS reaches this form through EZRNBusinessMoudle.
    public void voicePlanToAudioVoice(int alarmSoundMode, String deviceSerial) {
        mEZRNBusinessMoudle.voicePlanToAudioVoice(alarmSoundMode, deviceSerial);
    }

    @ReactMethod
    public void openMicroChat(String param) {
        // Micro chat opened by the message module.
        mEZRNMessaageMoudle.openMicroChat(param);
    }

    @ReactMethod
    public void openPermissionsHelp() {
        // Permission help page opened by the business module.
        mEZRNBusinessMoudle.openPermissionsHelp();
    }

    @ReactMethod
    public void setSwitchTempPatternPicInPic(String deviceSerial, int cameraIndex, final Callback callback) {
        // Picture-in-picture pattern is set per camera index and read per device through the data
        // module.
        mEZRNDeviceDataMoudle.setSwitchTempPatternPicInPic(deviceSerial, cameraIndex, callback);
    }

    @ReactMethod
    public void getSwitchTempPatternPicInPic(String deviceSerial, final Callback callback) {
        mEZRNDeviceDataMoudle.getSwitchTempPatternPicInPic(deviceSerial, callback);
    }

    /**
     * 跳转WiFi 修改
     */
    @ReactMethod
    public void pushRouterWifiSetting(String frequencyBandString, ReadableArray nameMap, boolean startActivity) {
        // Router Wi-Fi settings with a frequency band, a name array and a flag that is forwarded
        // as is.
        mEZRNDeviceUIMoudle.pushRouterWifiSetting(frequencyBandString, nameMap, startActivity);
    }

    @ReactMethod
    public void pushRouterW1Page(String atrovirensData) {
        // Router page fed with a data string.
        mEZRNDeviceUIMoudle.pushRouterW1Page(atrovirensData);
    }

    @ReactMethod
    public void deviceSearchCarDvrPage(String deviceSerial, String modelName, String setupMode, String connectMode) {
        // Car DVR search page with serial, model, setup mode and connect mode.
        mEZRNDeviceAddMoudle.deviceSearchCarDvrPage(deviceSerial, modelName, setupMode, connectMode);
    }

    @ReactMethod
    public void loadCoverMode(String deviceSerial, int clientType, final Callback callback) {
        // Cover mode for a client type, answered through the callback.
        mEZRNDeviceDataMoudle.loadCoverMode(deviceSerial, clientType, callback);
    }

    /**
     * 点击录像模式，跳转录像模式
     */
    @ReactMethod
    public void pushRecordModeSetting(String deviceSerial) {
        // Record mode, alarm tone and cycle plan screens each take a device serial.
        mEZRNDeviceUIMoudle.pushRecordModeSetting(deviceSerial);
    }

    @ReactMethod
    public void pushAlarmToneSetting(String deviceSerial) {
        mEZRNDeviceUIMoudle.pushAlarmToneSetting(deviceSerial);
    }

    @ReactMethod
    public void getDeviceByGroupId(String groupId, final Callback callback) {
        // Served by the UI module even though it returns data through the callback.
        mEZRNDeviceUIMoudle.getDeviceByGroupId(groupId, callback);
    }

    @ReactMethod
    public void pushCyclePlanSetting(String deviceSerial) {
        mEZRNDeviceUIMoudle.pushCyclePlanSetting(deviceSerial);
    }

    @ReactMethod
    public void routerX3LinkIPCViewControllerWith(final String deviceSerial) {
        // Router link IPC screen, handled by the data module.
        mEZRNDeviceDataMoudle.routerX3LinkIPCViewControllerWith(deviceSerial);
    }

    @ReactMethod
    public void pushDeviceOfflineHelp(String deviceSerial, String deviceVerify) {
        // Offline help and more help pages take a serial and a verify string.
        mEZRNDeviceAddMoudle.pushDeviceOfflineHelp(deviceSerial, deviceVerify);
    }

    @ReactMethod
    public void pushDeviceOfflineMoreHelp(final String deviceSerial, String deviceVerify) {
        mEZRNDeviceAddMoudle.pushDeviceOfflineMoreHelp(deviceSerial, deviceVerify);

    }

    @ReactMethod
    public void pushLocationPage(final Callback callback) {
        // Location page with a callback for the chosen result.
        mEZRNDeviceAddMoudle.pushLocationPage(callback);
    }

    /**
     * 打开二维码扫描页面
     */
    @ReactMethod
    public void openQRCodeAddDevicePage() {
        // QR code device adding page.
        mEZRNDeviceAddMoudle.openQRCodeAddDevicePage();
    }

    /**
     * 无线网络配网方式
     */
    @ReactMethod
    public void pushConfigCenter(ReadableMap map) {
        // Wireless configuration center described by the map.
        mEZRNDeviceAddMoudle.pushConfigCenter(map);
    }

    @ReactMethod
    public void openAPConfigLocalNotification(ReadableMap map) {
        // AP configuration local notification is opened from a map and cleared with no arguments.
        mEZRNDeviceAddMoudle.openAPConfigLocalNotification(map);
    }

    @ReactMethod
    public void clearAPLocalNotification() {
        mEZRNDeviceAddMoudle.clearAPLocalNotification();
    }

    @ReactMethod
    public void updateMainScene() {
        // Posts on HermesEventBus, not on the greenrobot default bus used by bottomTabbarHidden,
        // so only HermesEventBus subscribers refresh the home scene header.
        HermesEventBus.getDefault().post(new HomePageHeaderIntelligentListEvent());
    }

    @ReactMethod
    public void loadChimeInfos(final String channelSerial, final Callback callback) {
        // Chime information for a channel serial through the data module.
        mEZRNDeviceDataMoudle.loadChimeInfos(channelSerial, callback);
    }

    @ReactMethod
    public void scanQRCode(ReadableMap map, final Callback callback) {
        mEZRNDeviceAddMoudle.scanQRCode(map, callback);
    }

    @ReactMethod
    public void saveDeviceScanQRCallback(final Callback callback) {
        // Stores a callback with the device-add module for later scan results.
        mEZRNDeviceAddMoudle.saveDeviceScanQRCallback(callback);
    }

    /**
     * @param type     权限的类型
     * @param callback 打开是否成功回调
     */
    @ReactMethod
    public void permissionsRequest(final String type, final Callback callback) {
        LogUtil.i(TAG, "permissionsRequest: " + type);
        switch (type) {
            case "ALBUM":
                callback.invoke();
                break;
            case "CAMERA":
                PermissionHelper.requestCamera(getCurrentActivity(), new PermissionHelper.PermissionListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        // The success callback carries no arguments. Denial, settings, rationale
                        // and cancel leave the JS callback unanswered.
                        callback.invoke();
                    }

                    @Override
                    public void permissionDenied(int requestCode) {

                    }

                    @Override
                    public void permissionSetting(int requestCode) {

                    }

                    @Override
                    public void permissionRationale(int requestCode) {

                    }

                    @Override
                    public void permissionCancel(int requestCode) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @ReactMethod
    public void loadProlongServiceRedPointFlag(final String channelSerial, Callback callback) {
        mEZRNDeviceDataMoudle.loadProlongServiceRedPointFlag(channelSerial, callback);
    }

    @ReactMethod
    public void deviceUpdateDeviceInfo(ReadableMap map) {
        // Device info update from a map, handled by the added value module.
        mEZRNAddedValueMoudle.deviceUpdateDeviceInfo(map);
    }

    @ReactMethod
    public void deviceAssociatePrivateCloud(Boolean isOpen, String castleID, String baseUrl, String distributeID, String token) {
        // Private cloud association with a boxed Boolean and four strings, forwarded unchanged.
        mEZRNAddedValueMoudle.deviceAssociatePrivateCloud(isOpen, castleID, baseUrl, distributeID, token);
    }

    @ReactMethod
    public void addWatch(String json) {
        // Watch adding from JSON.
        mEZRNDeviceAddMoudle.addWatch(json);
    }

    /**
     * Stores the push flag in LocalInfo first, then starts or stops the push server with the
     * current activity. getMessagePushStatus reads the stored flag back.
     */
    @ReactMethod
    public void asynMessagePushStatus(boolean isMessagePush) {
        LogUtil.debugLog(TAG, "Rn invoke  asynMessagePushStatus:" + isMessagePush);
        LocalInfo.getInstance().setIsMessagePush(isMessagePush);
        if (isMessagePush) {
            ActivityUtil.startPushServer(getCurrentActivity());
        } else {
            ActivityUtil.stopPushServer(getCurrentActivity());
        }
    }

    @ReactMethod
    public void selsaRiaConnect(String param, final Callback callback) {
        // Connect, disconnect, custom data send and scan stop are the selsaRia calls routed to the
        // device-add module.
        mEZRNDeviceAddMoudle.selsaRiaConnect(param, callback);
    }

    @ReactMethod
    public void selsaRiaDisConnect(String param, final Callback callback) {
        mEZRNDeviceAddMoudle.selsaRiaDisConnect(param, callback);
    }

    @ReactMethod
    public void selsaRiaSendCustomData(String param, String data, final Callback callback) {
        mEZRNDeviceAddMoudle.selsaRiaSendCustomData(param, data, callback);
    }

    @ReactMethod
    public void selsaRiaStopScan(final Callback callback) {
        mEZRNDeviceAddMoudle.selsaRiaStopScan(callback);
    }

    @ReactMethod
    public void dismissSubViewOnWindow(String param) {
        // Posts a CloseHomePageGuideEvent carrying the parameter on HermesEventBus.
        HermesEventBus.getDefault().post(new CloseHomePageGuideEvent(param));
    }

    @ReactMethod
    public void downloadImage() {
        // Image download without arguments and download by URL with a callback, both via the util
        // module.
        mEZRNUtilMoudle.downloadImage();
    }

    @ReactMethod
    public void downloadImageURL(String url, final Callback callback) {
        mEZRNUtilMoudle.downloadImageURL(url, callback);
    }

    @ReactMethod
    public void getAdsInfo(final Callback callback) {
        // Ads info through the added value module.
        mEZRNAddedValueMoudle.getAdsInfo(callback);
    }

    @ReactMethod
    public void getBleStatus(final Callback callback) {
        // getBleStatus and getBluetoothStatus call the same device-add method, so the two JS names
        // return the same status.
        mEZRNDeviceAddMoudle.getBluetoothStatus(callback);
    }

    @ReactMethod
    public void getBluetoothStatus(final Callback callback) {
        mEZRNDeviceAddMoudle.getBluetoothStatus(callback);
    }

    @ReactMethod
    public void getDebugDclogAddress(Callback callback) {
        // Debug log address is read from and written to LocalInfo directly.
        callback.invoke(LocalInfo.getInstance().getDebugDclogAddress());
    }

    @ReactMethod
    public void setDebugDclogAddress(String address) {
        LocalInfo.getInstance().setDebugDclogAddress(address);
    }

    @ReactMethod
    public void getDetectAreaByAreaInfoDic(String areaInfo, final Callback callback) {
        mEZRNBusinessMoudle.getDetectAreaByAreaInfoDic(areaInfo, callback);
    }

    /**
     * Collects user name and phone from GlobalVariable, mall gift settings from LocalInfo, and the
     * local device count, then resolves the promise once with that map.
     */
    @ReactMethod
    public void getJumpMallRedGifPrams(Promise promise) {
        WritableMap map = new WritableNativeMap();
        map.putString("userName", GlobalVariable.USERNAME.get());
        map.putString("mobile", GlobalVariable.USER_PHONE.get());
        map.putString("redGiftSwitch", LocalInfo.getInstance().getMallRedGiftSwitch());
        String[] redGiftRegions = LocalInfo.getInstance().getMallRedGiftRegion();
        // redGiftRegion is added only when regions exist, so JS sees the key missing, not an empty
        // array, for null or zero regions. Regions ["a","b"] become a two-item array.
        if (redGiftRegions != null && redGiftRegions.length > 0) {
            WritableArray regionArray = new WritableNativeArray();
            for (String region : redGiftRegions) {
                regionArray.pushString(region);
            }
            map.putArray("redGiftRegion", regionArray);
        }
        // Counts every local device with NO_FILTER. A null list counts as 0, and three devices
        // give deviceCount 3.
        List<DeviceInfo> deviceList = DeviceRepository.getAllDevice(DeviceDataSource.NO_FILTER).local();
        map.putInt("deviceCount", deviceList != null ? deviceList.size() : 0);
        promise.resolve(map);
    }

    @ReactMethod
    public void getMessagePushStatus(Callback callback) {
        LogUtil.debugLog(TAG, "Rn invoke  getMessagePushStatus");
        // The stored push flag is sent to JS as 1 or 0.
        callback.invoke(LocalInfo.getInstance().isMessagePush() ? 1 : 0);
    }

    @ReactMethod
    public void getMobileWifiSsid(final Callback callback) {
        // Phone Wi-Fi SSID from the device-add module.
        mEZRNDeviceAddMoudle.getMobileWifiSsid(callback);
    }

    @ReactMethod
    public void getMsgCameraResourceByDeviceSerial(String deviceSerial, int channelNo, final Callback callback) {
        // Message camera resource for a device channel.
        mEZRNMessaageMoudle.getMsgCameraResourceByDeviceSerial(deviceSerial, channelNo, callback);
    }

    @ReactMethod
    public void getScreenSize(final Callback callback) {
        // Screen size from the common module.
        mEZRNCommonMoudle.getScreenSize(callback);
    }

    @ReactMethod
    public void getShowSystemPermissionSetting(Callback callback) {
        LogUtil.debugLog(TAG, "Rn invoke  getShowSystemPermissionSetting");
        // Returns 1 when DevicesManager supports this device and 0 otherwise, so JS can decide
        // whether to show the system permission setting entry.
        boolean supportDevice = DevicesManager.isSupportDevice();
        LogUtil.i(TAG, "getShowSystemPermissionSetting" + supportDevice);
        if (supportDevice) {
            callback.invoke(1);
        } else {
            callback.invoke(0);
        }
    }

    @ReactMethod
    public void getSlaveDevicesBySuperDevice(String deviceSerial, final Callback callback) {
        // Slave devices under a super device serial.
        mEZRNDeviceDataMoudle.getSlaveDevicesBySuperDevice(deviceSerial, callback);
    }

    @ReactMethod
    public void isGrayConfigInfoValid(final Callback callback) {
        // Gray config validity is answered by the business module.
        mEZRNBusinessMoudle.isGrayConfigInfoValid(callback);
    }

    @ReactMethod
    public void loadBizModule(String bizName, Promise promise) {
        // Business module loading is promise based; loadBundleSuccess reports a loaded bundle by
        // module and bundle names.
        mEZRNCommonMoudle.loadBizModule(bizName, promise);
    }

    @ReactMethod
    public void loadBundleSuccess(String moduleName, String bundleName) {
        mEZRNCommonMoudle.loadBundleSuccess(moduleName, bundleName);
    }

    @ReactMethod
    public void openMyOrder(String url) {
        // Single-argument toWebViewActivity. Unlike openCustomH5, the URL goes to the router
        // without an emptiness check.
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(url);
    }

    @ReactMethod
    public void openQRCodeShare(String deviceSerial, int channelNo) {
        // QR code share for a device channel.
        mEZRNDeviceUIMoudle.openQRCodeShare(deviceSerial, channelNo);
    }

    @ReactMethod
    public void openRouterPage(String param) {
        // Router page from a parameter string.
        mEZRNCommonMoudle.openRouterPage(param);
    }

    @ReactMethod
    public void openW3Sensor(String deviceSerial) {
        // W3 sensor screen for a device.
        mEZRNDeviceUIMoudle.openW3Sensor(deviceSerial);
    }

    @ReactMethod
    public void pushHACDefencePlanSetting(final String json) {
        // HAC defence plan settings from JSON.
        mEZRNBusinessMoudle.pushHACDefencePlanSetting(json);
    }

    @ReactMethod
    public void pushSmartRingDetailViewControllerWithSerial(String deviceSerial) {
        // Smart ring detail, and the strangers dynamic name maps to the UI module's cat eye
        // dynamic page.
        mEZRNDeviceUIMoudle.pushSmartRingDetailViewControllerWithSerial(deviceSerial);
    }

    @ReactMethod
    public void pushSmartRingStrangersDynamicController(String deviceSerial) {
        mEZRNDeviceUIMoudle.pushCatEyeDynamicPage(deviceSerial);
    }

    /**
     * Reads one key from the EIB_CONFIG map. A missing key yields null, which is sent as is. A
     * null callback skips the reply.
     */
    @ReactMethod
    public void readSettingConfig(String key, Callback callback) {
        String value = GlobalVariable.EIB_CONFIG.get().get(key);
        if (callback != null) {
            callback.invoke(value);
        }
    }

    /**
     * Read, modify and write back: the map is fetched, the key is put, and the map is passed to
     * set. The callback is invoked with no arguments after success and after any Throwable alike,
     * so JS cannot tell the two apart.
     */
    @ReactMethod
    public void writeSettingConfig(String key, String value, Callback callback) {
        try {
            HashMap<String, String> config = GlobalVariable.EIB_CONFIG.get();
            config.put(key, value);
            // The updated map goes back through set so the GlobalVariable holder receives the
            // change.
            GlobalVariable.EIB_CONFIG.set(config);
            if (callback != null) {
                callback.invoke();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @ReactMethod
    public void redirectMainPage() {
        // Main page redirect through the business module.
        mEZRNBusinessMoudle.redirectMainPage();
    }

    @ReactMethod
    public void releasePtzControl(String deviceSerial) {
        // Releases PTZ control that setPtzCommand may have taken.
        mEZRNBusinessMoudle.releasePtzControl(deviceSerial);
    }

    @ReactMethod
    public void reloadAfterRNAddOrDeleteGroupInfo() {
        // Reload after RN adds or deletes a group.
        mEZRNDeviceUIMoudle.reloadAfterRNAddOrDeleteGroupInfo();
    }

    @ReactMethod
    public void requestDeviceInfoByDeviceSerials(String deviceSerials, String param, final Callback callback) {
        // Device info request for a serial list string plus a parameter string.
        mEZRNDeviceAddMoudle.requestDeviceInfoByDeviceSerials(deviceSerials, param, callback);
    }

    @ReactMethod
    public void requestPermission(int type, Callback callback) {
        // The permission module takes the callback first and the type second, the reverse of the
        // JS argument order.
        mPermissionHelperMoudle.requestPermission(callback, type);
    }

    @ReactMethod
    public void rnReadCache(String key, Callback callback) {
        // Missing keys read as an empty string. After rnSaveCache("a","1"), reading "a" gives "1",
        // while an unknown key "b" gives "".
        callback.invoke(RNDataCache.getSharedPreferences().getString(key, ""));
    }

    @ReactMethod
    public void rnSaveCache(String key, String value) {
        // Writes into the same RNDataCache preferences that rnReadCache reads.
        RNDataCache.getSharedPreferences().putString(key, value);
    }

    @ReactMethod
    public void showCameraSettingWithDeviceSerial(String deviceSerial, int channelNo, ReadableMap params) {
        // Camera settings for a device channel with extra parameters, opened by the data module.
        mEZRNDeviceDataMoudle.showCameraSettingWithDeviceSerial(deviceSerial, channelNo, params);
    }

    @ReactMethod
    public void showDeviceStoryDetail(String json) {
        // Device story detail from JSON.
        mEZRNBusinessMoudle.showDeviceStoryDetail(json);
    }

    @ReactMethod
    public void showHumitureReminder(String deviceSerial, ReadableMap params, int type) {
        // Temperature and humidity reminder with a parameter map and a type.
        mEZRNDeviceUIMoudle.showHumitureReminder(deviceSerial, params, type);
    }

    @ReactMethod
    public void showWishListViewController() {
        // Wish list screen.
        mEZRNBusinessMoudle.showWishListViewController();
    }

    @ReactMethod
    public void switchVideoEncryption(String json) {
        // Video encryption switch from JSON.
        mEZRNDeviceUIMoudle.switchVideoEncryption(json);
    }

    @ReactMethod
    public void toBrightAdjustPage(String deviceSerial, int channelNo) {
        // Brightness adjustment for a device channel.
        mEZRNBusinessMoudle.toBrightAdjustPage(deviceSerial, channelNo);
    }

    @ReactMethod
    public void writeParams(String json) {
        // Parameter write from JSON through the data module.
        mEZRNDeviceDataMoudle.writeParams(json);
    }

}
