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

/**
 * A React module that implements the SDK's device settings interface. Each call is forwarded to
 * one of the shared EZRN modules.
 */
public class YsmpSettingInterfaceImpl extends ReactContextBaseJavaModule implements DeviceSettingsInterface {
    public EZRNCommonMoudle mEZRNCommonMoudle;
    public EZRNDeviceUIMoudle mEZRNDeviceUIMoudle;
    public EZRNDeviceAddMoudle mEZRNDeviceAddMoudle;
    public EZRNDeviceDataMoudle mEZRNDeviceDataMoudle;
    public EZRNBusinessMoudle mEZRNBusinessMoudle;
    public EZRNAddedValueMoudle mEZRNAddedValueMoudle;

    /**
     * All six modules are fetched once per React context. The methods below only delegate to them.
     */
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
        // JavaScript looks this module up by this name, so renaming it breaks those lookups.
        return "Inner";
    }

    @Override
    public void PIRSetting(String s, int i) {
        mEZRNBusinessMoudle.PIRSetting(s, i);
    }

    @Override
    public void changeCameraNameByDeviceSerial(String s, int i, String s1) {
        mEZRNDeviceDataMoudle.changeCameraNameByDeviceSerial(s, i, s1);
    }

    @Override
    public void changePassword(String s) {
        mEZRNDeviceUIMoudle.changePassword(s);
    }

    @Override
    public void dclogAction(int i) {
        mEZRNCommonMoudle.dclogAction(i);
    }

    @Override
    public void detectArea(String s, String s1) {
        // The interface's lower-camel detectArea maps onto the module's DetectArea.
        mEZRNBusinessMoudle.DetectArea(s, s1);
    }

    @Override
    public void editDetectorName(String s, String s1) {
        mEZRNDeviceUIMoudle.editDetectorName(s, s1);
    }

    @Override
    public void editDeviceName(String s) {
        mEZRNDeviceUIMoudle.editDeviceName(s);
    }

    @Override
    public void getDetectAreaByAreaInfoDic(String s, Callback callback) {
        // Delegates to the V3 variant of the lookup.
        mEZRNBusinessMoudle.getDetectAreaByAreaInfoDicV3(s, callback);
    }

    @Override
    public void invokeNativeDeleteDevice(String s) {
        IpcHelper.refreshHomePage(getCurrentActivity());
    }

    @Override
    public void invokeNativeQuitSharing(String s, int i) {
        mEZRNBusinessMoudle.invokeNativeQuitSharing(s, i);
        // The home page is refreshed after the quit-sharing call, so it reflects the change.
        IpcHelper.refreshHomePage(getCurrentActivity());
    }

    @Override
    public void invokeNativeUpgradeDevice(String s, String s1) {
        mEZRNDeviceUIMoudle.invokeNativeUpgradeDevice(s);
    }

    @Override
    public void loadCoverMode(String s, int i, Callback callback) {
        mEZRNDeviceDataMoudle.loadCoverMode(s, i, callback);
    }

    @Override
    public void loadProlongServiceRedPointFlag(String s, Callback callback) {
        mEZRNDeviceDataMoudle.loadProlongServiceRedPointFlag(s, callback);
    }

    @Override
    public void openAddShareVC(String s) {
        mEZRNBusinessMoudle.openAddShareVC(s);
    }

    @Override
    public void openBuyProlongService(String s) {
        mEZRNBusinessMoudle.openBuyProlongService(s);
    }

    @Override
    public void openDeviceCoverSetting(String s, ReadableMap readableMap) {
        mEZRNDeviceUIMoudle.openDeviceCoverSetting(s, readableMap);
    }

    @Override
    public void openFriendShareWithCamera(String s, int i, ReadableMap readableMap) {
        mEZRNBusinessMoudle.openFriendShareWithCamera(s, i, readableMap);
    }

    @Override
    public void openMoreSetting(String s, int i) {
        mEZRNDeviceUIMoudle.openMoreSetting(s, i);
    }

    @Override
    public void openQRCodeShare(String s, int i) {
        mEZRNDeviceUIMoudle.openQRCodeShare(s, i);
    }

    @Override
    public void openSystemPermissionSettingDialog() {
        mEZRNBusinessMoudle.openSystemPermissionSettingDialog();
    }

    @Override
    public void openTransferDevice(String s) {
        mEZRNDeviceUIMoudle.openTransferDevice(s);
    }

    @Override
    public void openWechatShare(String s, int i) {
        mEZRNBusinessMoudle.openWechatShare(s, i);
    }

    @Override
    public void pushAlarmToneSetting(String s) {
        mEZRNDeviceUIMoudle.pushAlarmToneSetting(s);
    }

    @Override
    public void pushDefencePlanSetting(String s, Callback callback) {
        mEZRNBusinessMoudle.pushDefencePlanSetting(s);
    }

    @Override
    public void pushDeviceOfflineHelp(String s, int i) {
        // The int is passed on as its decimal string, for example 2 becomes "2", because the
        // add-device module takes a String.
        mEZRNDeviceAddMoudle.pushDeviceOfflineHelp(s, String.valueOf(i));
    }

    @Override
    public void pushHACDefencePlanSetting(String s) {
        mEZRNBusinessMoudle.pushHACDefencePlanSetting(s);
    }

    @Override
    public void reloadDetectorInfo(String s, String s1, Callback callback) {
        mEZRNDeviceDataMoudle.reloadDetectorInfo(s, s1, callback);
    }

    @Override
    public void removeProlongServiceRedPointFlag(String s) {
        mEZRNDeviceDataMoudle.removeProlongServiceRedPointFlag(s);
    }

    @Override
    public void showCloudService(String s, int i) {
        // Cloud service and service phone calls go to the added-value module, not the device UI
        // module.
        mEZRNAddedValueMoudle.showCloudService(s, i);
    }

    @Override
    public void showDiskStorage(String s) {
        mEZRNDeviceUIMoudle.showDiskStorage(s);
    }

    @Override
    public void showFeatureCard(String s) {
        mEZRNDeviceUIMoudle.showFeatureCard(s);
    }

    @Override
    public void showWifiSetting(String s) {
        mEZRNDeviceAddMoudle.showWifiSetting(s);
    }

    @Override
    public void startServiceTelRN(int i) {
        mEZRNAddedValueMoudle.startServiceTelRN(i);
    }

    @Override
    public void switchVideoEncryption(String s, Callback callback) {
        mEZRNDeviceUIMoudle.switchVideoEncryption(s, callback);
    }

    @Override
    public void syncNativeDeviceInfoWithRN(String s) {
        mEZRNDeviceDataMoudle.syncNativeDeviceInfoWithRN(s);
    }


}
