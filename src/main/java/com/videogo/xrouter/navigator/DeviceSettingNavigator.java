/*
 * Declares routes into device-setting screens and two services, using annotations only. Each
 * method is tied to a path built from GROUP, and each argument is tied to an extra key. Several
 * screens have overloads on one path that differ only in which extras they send. Some routes also
 * carry a request code. The methods have no bodies, so what a call does depends on whatever
 * processes @Route and @Extra.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.restful.bean.resp.WifiInfo;
import com.videogo.xrouter.service.GattService;
import com.videogo.xrouter.service.SmsPasswordService;

import java.io.Serializable;

public interface DeviceSettingNavigator {
    /**
     * Every path in this interface starts with this prefix, so changing it moves all of these
     * routes at once.
     */
    String GROUP = "/devicesetting/";
    String _DetectorSettingActivity = GROUP + "DetectorSettingActivity";
    String _DetectorGuardSettingActivity = GROUP + "DetectorGuardSettingActivity";
    String _DetectorBindCameraActivity = GROUP + "DetectorBindCameraActivity";
    String _AddProbeActivity = GROUP + "AddProbeActivity";
    String _ModifyDeviceNameActivity = GROUP + "ModifyDeviceNameActivity";
    String _DeviceCoverSettingActivity = GROUP + "DeviceCoverSettingActivity";
    String _W5cOfflineActivity = GROUP + "W5cOfflineActivity";
    String _DeviceWifiListActivity = GROUP + "DeviceWifiListActivity";
    String _DeviceTransfterActivity = GROUP + "DeviceTransfterActivity";
    String _CheckOldSafeModeActivity = GROUP + "CheckOldSafeModeActivity";
    String _SharedDeviceSettingActivity = GROUP + "SharedDeviceSettingActivity";
    String _SharedA1CSettingActivity = GROUP + "SharedA1CSettingActivity";
    String _DeviceEncryptPasswordActivity = GROUP + "DeviceEncryptPasswordActivity";
    String _QRCodeCardActivity = GROUP + "QRCodeCardActivity";
    String _RouterDeviceWifiInfoActivity = GROUP + "RouterDeviceWifiInfoActivity";
    String _CameraSettingActivity = GROUP + "CameraSettingActivity";
    String _WifiDeviceInfoActivity = GROUP + "WifiDeviceInfoActivity";
    String _DeviceStorageActivity = GROUP + "DeviceStorageActivity";
    /**
     * The segment is UpgradeOneDeviceActivity, so this route resolves to
     * "/devicesetting/UpgradeOneDeviceActivity" whatever the constant is called.
     */
    String _DeviceUpgradeActivity = GROUP + "UpgradeOneDeviceActivity";
    String _VideoModeSettingActivity = GROUP + "VideoModeSettingActivity";
    String _LightSettingActivity = GROUP + "LightSettingActivity";
    String _BrightAdjustActivity = GROUP + "BrightAdjustActivity";
    String _MaxmunVolumeSettingActivity = GROUP + "MaxmunVolumeSettingActivity";
    String _AddIpcActivity = GROUP + "AddIpcActivity";
    String _PlugSettingActivity = GROUP + "PlugSettingActivity";
    String _LampSettingActivity = GROUP + "LampSettingActivity";
    String _DeviceSettingActivity = GROUP + "DeviceSettingActivity";
    String _DeviceSmsDecryptActivity = GROUP + "DeviceSmsDecryptActivity";
    String _AirDetectorSettingActivity = GROUP + "AirDetectorSettingActivity";
    String _CurtainSelectTypeActivity = GROUP + "CurtainSelectTypeActivity";
    String _TemperatureAndHumidityThresholdSettingActivity = GROUP + "TemperatureAndHumidityThresholdSettingActivity";
    String _LanDeviceStorageActivity = GROUP + "LanDeviceStorageActivity";
    String _CameraGroupActivity = GROUP + "CameraGroupActivity";
    String _NoVideoDeviceInfoActivity = GROUP + "NoVideoDeviceInfoActivity";
    String _StoryStorageStateActivity = GROUP + "StoryStorageStateActivity";
    String _AccoutCheckDeviceEncryptActivity = GROUP + "AccoutCheckDeviceEncryptActivity";
    String _StorageStateActivity = GROUP + "StorageStateActivity";
    /**
     * This path and the next name services rather than screens; getGattService and
     * getSmsPasswordService use them.
     */
    String _GATTService = GROUP + "GATTService";
    String _SmsPasswordService = GROUP + "SmsPasswordService";

    @Route(path = _DetectorSettingActivity)
    void toDetectorSettingActivity(@Extra("com.oblatix.smart.EXTRA_DETECTOR_ID") String detectorId, @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Sends the same two extras as toDetectorSettingActivity, but also carries request code 118.
     */
    @Route(path = _DetectorGuardSettingActivity, requestCode = 118)
    void toDetectorGuardSettingActivity(@Extra("com.oblatix.smart.EXTRA_DETECTOR_ID") String detectorId, @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Two overloads share this path; this one sends only the device ID and camera list, so no
     * EXTRA_DETECTOR_ID is sent.
     */
    @Route(path = _DetectorBindCameraActivity)
    void toDetectorBindCameraActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CAMERA_LIST") Parcelable cameraList);

    /**
     * Adds EXTRA_DETECTOR_ID between the two other extras; Java picks this overload whenever three
     * arguments are passed.
     */
    @Route(path = _DetectorBindCameraActivity)
    void toDetectorBindCameraActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_DETECTOR_ID") String detectorId, @Extra("com.oblatix.smart.EXTRA_CAMERA_LIST") Parcelable cameraList);

    /**
     * This is the seven-extra form, ending with the boolean EXTRA_FROM_BATCH_ADD; it mixes bare
     * keys such as probe_series with prefixed ones, and both overloads carry request code 116.
     */
    @Route(path = _AddProbeActivity, requestCode = 116)
    void toAddProbeActivity(@Extra("probe_series") String probeSeries, @Extra("probe_very_code") String deviceSerial, @Extra("probe_ex") String countryCode, @Extra("probe_type") String deviceName, @Extra("a1_device_series") String deviceId, @Extra("com.oblatix.smart.EXTRA_DEVICECONFIGRATION") Parcelable deviceConfigration, @Extra("com.oblatix.smart.EXTRA_FROM_BATCH_ADD") boolean fromBatchAdd);

    /**
     * Omits the EXTRA_FROM_BATCH_ADD extra entirely rather than sending false; the other six
     * extras match the overload above.
     */
    @Route(path = _AddProbeActivity, requestCode = 116)
    void toAddProbeActivity(@Extra("probe_series") String probeSeries, @Extra("probe_very_code") String deviceSerial, @Extra("probe_ex") String countryCode, @Extra("probe_type") String deviceName, @Extra("a1_device_series") String deviceId, @Extra("com.oblatix.smart.EXTRA_DEVICECONFIGRATION") Parcelable deviceConfigration);

    /**
     * Carries request code 4003 and four string extras under the device, SSID, camera and detector
     * keys.
     */
    @Route(path = _ModifyDeviceNameActivity, requestCode = 4003)
    void toModifyDeviceNameActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_SSID") String deviceSsid, @Extra("com.oblatix.smart.EXTRA_CAMERA_ID") String deviceGroupId, @Extra("com.oblatix.smart.EXTRA_DETECTOR_ID") String cameraId);

    /**
     * This is the only single-extra route here keyed by EXTRA_CAMERA_ID instead of
     * EXTRA_DEVICE_ID.
     */
    @Route(path = _DeviceCoverSettingActivity)
    void toDeviceCoverSettingActivity(@Extra("com.oblatix.smart.EXTRA_CAMERA_ID") String cameraId);

    /**
     * This route and many below send nothing but the device ID string under EXTRA_DEVICE_ID.
     */
    @Route(path = _W5cOfflineActivity)
    void toW5cOfflineActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceWifiListActivity)
    void toDeviceWifiListActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceTransfterActivity)
    void toDeviceTransfterActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _CheckOldSafeModeActivity)
    void toCheckOldSafeModeActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Passes an int under EXTRA_CHANNEL_NO, with the same key and type that the camera, light,
     * brightness and shared A1C routes use.
     */
    @Route(path = _SharedDeviceSettingActivity)
    void toSharedDeviceSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int camerType);

    /**
     * Extends the shared-setting extras with two strings, under EXTRA_NAME and EXTRA_IMAGE_PATH.
     */
    @Route(path = _SharedA1CSettingActivity)
    void toSharedA1CSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int camerType, @Extra("com.oblatix.smart.EXTRA_NAME") String account, @Extra("com.oblatix.smart.EXTRA_IMAGE_PATH") String faceUrl);

    @Route(path = _DeviceEncryptPasswordActivity)
    void toDeviceEncryptPasswordActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * EXTRA_FLAG carries an int here and in the threshold route, but a boolean in the friend and
     * live-play navigators, so the key alone does not fix the extra's type.
     */
    @Route(path = _QRCodeCardActivity)
    void toQRCodeCardActivity(@Extra("com.oblatix.smart.EXTRA_CAMERA_ID") String cameraId, @Extra("com.oblatix.smart.EXTRA_FLAG") int type);

    /**
     * Two overloads share EXTRA_WIFI_INFO and request code 117, so the code alone does not show
     * which one opened the screen; this overload sends a WifiInfo plus a string EXTRA_TITLE.
     */
    @Route(path = _RouterDeviceWifiInfoActivity, requestCode = 117)
    void toRouterDeviceWifiInfoActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_WIFI_INFO") WifiInfo wifiInfo, @Extra("com.oblatix.smart.EXTRA_TITLE") String title);

    /**
     * Sends the info as a Serializable plus a boolean EXTRA_IS_PRIVATE_WIFI instead of a title; a
     * String third argument selects the overload above, and a boolean selects this one.
     */
    @Route(path = _RouterDeviceWifiInfoActivity, requestCode = 117)
    void toRouterDeviceWifiInfoActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_WIFI_INFO") Serializable wifiInfo, @Extra("com.oblatix.smart.EXTRA_IS_PRIVATE_WIFI") boolean isPrivateWifi);

    @Route(path = _CameraSettingActivity)
    void toCameraSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int camerType);

    @Route(path = _WifiDeviceInfoActivity)
    void toWifiDeviceInfoActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * The boolean under EXTRA_FORMAT_FROM is the only other extra, and this route has no request
     * code.
     */
    @Route(path = _DeviceStorageActivity)
    void toDeviceStorageActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_FORMAT_FROM") boolean from);

    /**
     * Sends two booleans after the device ID, under EXTRA_DEVICE_UPGRADE and
     * EXTRA_DEVICE_UPGRADE_CONGIG.
     */
    @Route(path = _DeviceUpgradeActivity)
    void toDeviceUpgradeActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_UPGRADE") boolean isDeviceUpgrade, @Extra("com.oblatix.smart.EXTRA_DEVICE_UPGRADE_CONGIG") boolean isfromDeviceUpgradeCongig);

    @Route(path = _VideoModeSettingActivity)
    void toVideoModeSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _LightSettingActivity)
    void toLightSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int camerType);

    @Route(path = _BrightAdjustActivity)
    void toBrightAdjustActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int camerType);

    @Route(path = _MaxmunVolumeSettingActivity)
    void toMaxmunVolumeSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _AddIpcActivity)
    void toAddIpcActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _PlugSettingActivity)
    void toPlugSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _LampSettingActivity)
    void toLampSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceSettingActivity)
    void toDeviceSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceSmsDecryptActivity)
    void toDeviceSmsDecryptActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _AirDetectorSettingActivity)
    void toAirDetectorSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Sends the device serial under EXTRA_DEVICE_ID, together with a boolean
     * EXTRA_IS_FROM_DEVICE_SETTING.
     */
    @Route(path = _CurtainSelectTypeActivity)
    void toCurtainSelectTypeActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial, @Extra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING") boolean isFromDeviceSetting);

    /**
     * Sends a Parcelable threshold info object and an int under EXTRA_FLAG, with no request code.
     */
    @Route(path = _TemperatureAndHumidityThresholdSettingActivity)
    void toTemperatureAndHumidityThresholdSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_AIRDETECTION_THRESHOLD_INFO") Parcelable info, @Extra("com.oblatix.smart.EXTRA_FLAG") int camerType);

    @Route(path = _LanDeviceStorageActivity)
    void toLanDeviceStorageActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Carries request code 115 and two ints, the channel number and the group ID, alongside the
     * device ID.
     */
    @Route(path = _CameraGroupActivity, requestCode = 115)
    void toCameraGroupActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo, @Extra("com.oblatix.smart.EXTRA_GROUP_ID") int groupId);

    @Route(path = _NoVideoDeviceInfoActivity)
    void toNoVideoDeviceInfoActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _StoryStorageStateActivity)
    void toStoryStorageStateActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Uses the bare key "device_id" instead of the com.oblatix.smart prefix. Both overloads share
     * request code 1.
     */
    @Route(path = _AccoutCheckDeviceEncryptActivity, requestCode = 1)
    void toAccoutCheckDeviceEncryptActivity(@Extra("device_id") String deviceId);

    /**
     * Adds an int under share_mode ahead of device_id; like device_id, that key has no
     * com.oblatix.smart prefix.
     */
    @Route(path = _AccoutCheckDeviceEncryptActivity, requestCode = 1)
    void toAccoutCheckDeviceEncryptActivity(@Extra("share_mode") int num, @Extra("device_id") String deviceId);

    /**
     * Carries request code 32 and sends only the device ID.
     */
    @Route(path = _StorageStateActivity, requestCode = 32)
    void toStorageStateActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * Declared to return a GattService rather than void, which is the form both service routes
     * here use.
     */
    @Route(path = _GATTService)
    GattService getGattService();

    @Route(path = _SmsPasswordService)
    SmsPasswordService getSmsPasswordService();

}
