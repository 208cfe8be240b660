/*
 * React Native module that implements the SDK's device settings interface by forwarding each call
 * to one of six shared app modules. The constructor fetches those modules once with the same
 * context. Business calls cover sharing, defence plans and detection. Device UI calls open
 * settings screens. Device data calls read or change device info through callbacks. Added-value
 * calls cover cloud and phone service. Device-add calls cover Wi-Fi and offline help. Two calls
 * also refresh the home page through IpcHelper.
 */
package com.videogo.reactnative.miniprogram;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.reactnative.moudle.EZRNAddedValueMoudle;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceDataMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceUIMoudle;
import com.videogo.ysmp.api.DeviceSettingsInterface;

public class YsmpSettingInterfaceImpl extends ReactContextBaseJavaModule implements DeviceSettingsInterface {
    /**
     * The fields are public and are assigned only in the constructor. Each holds the result of the
     * module's getInstance for this context.
     */
    public EZRNCommonMoudle mEZRNCommonMoudle;
    public EZRNDeviceUIMoudle mEZRNDeviceUIMoudle;
    public EZRNDeviceAddMoudle mEZRNDeviceAddMoudle;
    public EZRNDeviceDataMoudle mEZRNDeviceDataMoudle;
    public EZRNBusinessMoudle mEZRNBusinessMoudle;
    public EZRNAddedValueMoudle mEZRNAddedValueMoudle;

    public YsmpSettingInterfaceImpl(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        mEZRNCommonMoudle = EZRNCommonMoudle.getInstance(reactApplicationContext);
        mEZRNDeviceUIMoudle = EZRNDeviceUIMoudle.getInstance(reactApplicationContext);
        mEZRNDeviceAddMoudle = EZRNDeviceAddMoudle.getInstance(reactApplicationContext);
        mEZRNDeviceDataMoudle = EZRNDeviceDataMoudle.getInstance(reactApplicationContext);
        mEZRNBusinessMoudle = EZRNBusinessMoudle.getInstance(reactApplicationContext);
        mEZRNAddedValueMoudle = EZRNAddedValueMoudle.getInstance(reactApplicationContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under the name "Inner", so no other module registered in
        // the same React instance may use that name.
        return "Inner";
    }

    @Override
    public void PIRSetting(String deviceSerial, int cameraNo) {
        // Passes the camera number through as the channel argument.
        mEZRNBusinessMoudle.PIRSetting(deviceSerial, cameraNo);
    }

    @Override
    public void changeCameraNameByDeviceSerial(String deviceSerial, int channelNo, String cameraName) {
        mEZRNDeviceDataMoudle.changeCameraNameByDeviceSerial(deviceSerial, channelNo, cameraName);
    }

    @Override
    public void changePassword(String deviceSerial) {
        mEZRNDeviceUIMoudle.changePassword(deviceSerial);
    }

    @Override
    public void dclogAction(int action) {
        mEZRNCommonMoudle.dclogAction(action);
    }

    @Override
    public void detectArea(String deviceSerial, String json) {
        // Maps the interface's detectArea to the business module's DetectArea, passing the JSON
        // string unchanged.
        mEZRNBusinessMoudle.DetectArea(deviceSerial, json);
    }

    @Override
    public void editDetectorName(String deviceSerial, String detectorSerial) {
        mEZRNDeviceUIMoudle.editDetectorName(deviceSerial, detectorSerial);
    }

    @Override
    public void editDeviceName(String deviceSerial) {
        mEZRNDeviceUIMoudle.editDeviceName(deviceSerial);
    }

    @Override
    public void getDetectAreaByAreaInfoDic(String deviceSerial, Callback callback) {
        // Routes to the V3 lookup; the callback is handed on for the business module to answer.
        mEZRNBusinessMoudle.getDetectAreaByAreaInfoDicV3(deviceSerial, callback);
    }

    @Override
    public void invokeNativeDeleteDevice(String deviceSerial) {
        // Only the home page refresh happens here; the serial is not used. getCurrentActivity
        // returns null when no activity is attached to the React context.
        IpcHelper.refreshHomePage(getCurrentActivity());
    }

    @Override
    public void invokeNativeQuitSharing(String deviceSerial, int channelNo) {
        // Quitting the share comes first, so the home page refresh that follows runs after the
        // quit call has returned.
        mEZRNBusinessMoudle.invokeNativeQuitSharing(deviceSerial, channelNo);
        IpcHelper.refreshHomePage(getCurrentActivity());
    }

    @Override
    public void invokeNativeUpgradeDevice(String deviceSerial, String newVersion) {
        mEZRNDeviceUIMoudle.invokeNativeUpgradeDevice(deviceSerial);
    }

    @Override
    public void loadCoverMode(String deviceSerial, int channelNo, Callback callback) {
        // Reads go to the device data module, which answers through the given callback.
        mEZRNDeviceDataMoudle.loadCoverMode(deviceSerial, channelNo, callback);
    }

    @Override
    public void loadProlongServiceRedPointFlag(String deviceSerial, Callback callback) {
        mEZRNDeviceDataMoudle.loadProlongServiceRedPointFlag(deviceSerial, callback);
    }

    @Override
    public void openAddShareVC(String deviceSerial) {
        mEZRNBusinessMoudle.openAddShareVC(deviceSerial);
    }

    @Override
    public void openBuyProlongService(String deviceSerial) {
        mEZRNBusinessMoudle.openBuyProlongService(deviceSerial);
    }

    @Override
    public void openDeviceCoverSetting(String deviceSerial, ReadableMap params) {
        mEZRNDeviceUIMoudle.openDeviceCoverSetting(deviceSerial, params);
    }

    @Override
    public void openFriendShareWithCamera(String deviceSerial, int channelNo, ReadableMap params) {
        mEZRNBusinessMoudle.openFriendShareWithCamera(deviceSerial, channelNo, params);
    }

    @Override
    public void openMoreSetting(String deviceSerial, int channelNo) {
        mEZRNDeviceUIMoudle.openMoreSetting(deviceSerial, channelNo);
    }

    @Override
    public void openQRCodeShare(String deviceSerial, int channelNo) {
        mEZRNDeviceUIMoudle.openQRCodeShare(deviceSerial, channelNo);
    }

    @Override
    public void openSystemPermissionSettingDialog() {
        mEZRNBusinessMoudle.openSystemPermissionSettingDialog();
    }

    @Override
    public void openTransferDevice(String deviceSerial) {
        mEZRNDeviceUIMoudle.openTransferDevice(deviceSerial);
    }

    @Override
    public void openWechatShare(String deviceSerial, int channelNo) {
        mEZRNBusinessMoudle.openWechatShare(deviceSerial, channelNo);
    }

    @Override
    public void pushAlarmToneSetting(String deviceSerial) {
        mEZRNDeviceUIMoudle.pushAlarmToneSetting(deviceSerial);
    }

    @Override
    public void pushDefencePlanSetting(String deviceSerial, Callback callback) {
        mEZRNBusinessMoudle.pushDefencePlanSetting(deviceSerial);
    }

    @Override
    public void pushDeviceOfflineHelp(String deviceSerial, int code) {
        // The numeric code is converted to its decimal string, so 404 is passed as "404".
        mEZRNDeviceAddMoudle.pushDeviceOfflineHelp(deviceSerial, String.valueOf(code));
    }

    @Override
    public void pushHACDefencePlanSetting(String deviceSerial) {
        mEZRNBusinessMoudle.pushHACDefencePlanSetting(deviceSerial);
    }

    @Override
    public void reloadDetectorInfo(String deviceSerial, String detectorSerial, Callback callback) {
        mEZRNDeviceDataMoudle.reloadDetectorInfo(deviceSerial, detectorSerial, callback);
    }

    @Override
    public void removeProlongServiceRedPointFlag(String deviceSerial) {
        mEZRNDeviceDataMoudle.removeProlongServiceRedPointFlag(deviceSerial);
    }

    @Override
    public void showCloudService(String deviceSerial, int channelNo) {
        // Cloud service and service phone requests both go to the added-value module.
        mEZRNAddedValueMoudle.showCloudService(deviceSerial, channelNo);
    }

    @Override
    public void showDiskStorage(String deviceSerial) {
        mEZRNDeviceUIMoudle.showDiskStorage(deviceSerial);
    }

    @Override
    public void showFeatureCard(String deviceSerial) {
        mEZRNDeviceUIMoudle.showFeatureCard(deviceSerial);
    }

    @Override
    public void showWifiSetting(String deviceSerial) {
        // Wi-Fi settings go to the device-add module, not the device UI module.
        mEZRNDeviceAddMoudle.showWifiSetting(deviceSerial);
    }

    @Override
    public void startServiceTelRN(int fromKey) {
        mEZRNAddedValueMoudle.startServiceTelRN(fromKey);
    }

    @Override
    public void switchVideoEncryption(String deviceSerial, Callback callback) {
        // The callback goes with the serial to the device UI module, which answers through it.
        mEZRNDeviceUIMoudle.switchVideoEncryption(deviceSerial, callback);
    }

    @Override
    public void syncNativeDeviceInfoWithRN(String deviceSerial) {
        // Pushes the native device info for this serial to the React side through the device data
        // module.
        mEZRNDeviceDataMoudle.syncNativeDeviceInfoWithRN(deviceSerial);
    }


}
