/*
 * Native actions a host provides for React Native device-settings pages: opening native screens
 * for sharing, cloud, storage, Wi-Fi, alarm and defence settings, renaming devices, cameras and
 * detectors, deleting, upgrading or transferring devices, and logging actions. Most methods take a
 * device serial and sometimes a channel number and return nothing. The methods that must report a
 * value back to JavaScript take a Callback from the React bridge, not the data-layer Callback used
 * by DeviceInterface.
 */
package com.videogo.ysmp.api;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface DeviceSettingsInterface {

    void startServiceTelRN(int fromKey);

    /**
     * Callback here is com.facebook.react.bridge.Callback, so the host answers the JavaScript
     * caller directly.
     */
    void switchVideoEncryption(String deviceSerial, Callback callback);

    void syncNativeDeviceInfoWithRN(String deviceSerial);

    void openQRCodeShare(String deviceSerial, int channelNo);

    void openWechatShare(String deviceSerial, int channelNo);

    void openMoreSetting(String deviceSerial, int channelNo);

    void dclogAction(int action);

    void changeCameraNameByDeviceSerial(String deviceSerial, int channelNo, String cameraName);

    void editDeviceName(String deviceSerial);

    void PIRSetting(String deviceSerial, int cameraNo);

    void changePassword(String deviceSerial);

    /**
     * The detection area arrives as a JSON string, not a ReadableMap.
     */
    void detectArea(String deviceSerial, String json);

    void openDeviceCoverSetting(String deviceSerial, ReadableMap params);

    void loadCoverMode(String deviceSerial, int channelNo, Callback callback);

    void openFriendShareWithCamera(String deviceSerial, int channelNo, ReadableMap params);

    void openAddShareVC(String deviceSerial);

    void loadProlongServiceRedPointFlag(String deviceSerial, Callback callback);

    void openBuyProlongService(String deviceSerial);

    void reloadDetectorInfo(String deviceSerial, String detectorSerial, Callback callback);

    void getDetectAreaByAreaInfoDic(String deviceSerial, Callback callback);

    void editDetectorName(String deviceSerial, String detectorSerial);

    void pushAlarmToneSetting(String deviceSerial);

    void pushHACDefencePlanSetting(String deviceSerial);

    void invokeNativeDeleteDevice(String deviceSerial);

    void invokeNativeQuitSharing(String deviceSerial, int channelNo);

    void invokeNativeUpgradeDevice(String deviceSerial, String newVersion);

    void openTransferDevice(String deviceSerial);

    void showDiskStorage(String deviceSerial);

    void removeProlongServiceRedPointFlag(String deviceSerial);

    void showCloudService(String deviceSerial, int channelNo);

    void showFeatureCard(String deviceSerial);

    void pushDeviceOfflineHelp(String deviceSerial, int code);

    void pushDefencePlanSetting(String deviceSerial, Callback callback);

    void showWifiSetting(String deviceSerial);

    void openSystemPermissionSettingDialog();
}
