/*
 * Declares device screen routes under "/device1/": each String constant names a path, and most
 * have one or two annotated methods binding arguments to extra keys. Five constants,
 * _DeviceCoverSettingActivity, _CatEyeDeviceAddPageActivity, _CameraGroupActivity,
 * _DeviceTransfterActivity and _AirDetectorSettingActivity, have no method here and serve only as
 * path strings.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DeviceNavigator {

    String GROUP = "/device1/";

    String _DeviceSmsDecryptActivity = GROUP + "DeviceSmsDecryptActivity";

    @Route(path = _DeviceSmsDecryptActivity)
    void toDeviceSmsDecryptActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _DeviceCoverSettingActivity = GROUP + "DeviceCoverSettingActivity";

    /**
     * Same screen name as in AddDeviceNavigator but under "/device1/", so the two constants are
     * different paths.
     */
    String _LineConnectgIntroduceActivity = GROUP + "LineConnectgIntroduceActivity";

    @Route(path = _LineConnectgIntroduceActivity)
    void toLineConnectgIntroduceActivity();

    /**
     * Also defined in AddDeviceNavigator under "/adddevice/"; this copy resolves to a different
     * path.
     */
    String _CatEyeDeviceAddPageActivity = GROUP+"CatEyeDeviceAddPageActivity";

    String _CameraGroupActivity = GROUP + "CameraGroupActivity";

    /**
     * The constant's name and its path differ: the path ends in UpgradeOneDeviceActivity.
     */
    String _DeviceUpgradeActivity = GROUP + "UpgradeOneDeviceActivity";

    @Route(path = _DeviceUpgradeActivity)
    void toDeviceUpgradeActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_UPGRADE") boolean isDeviceUpgrade, @Extra("com.oblatix.smart.EXTRA_DEVICE_UPGRADE_CONGIG")boolean isDeviceUpgradeCongfig);

    String _DeviceStorageActivity = GROUP + "DeviceStorageActivity";

    /**
     * formatFrom is a boolean sent under EXTRA_FORMAT_FROM.
     */
    @Route(path = _DeviceStorageActivity)
    void toDeviceStorageActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,@Extra("com.oblatix.smart.EXTRA_FORMAT_FROM") boolean formatFrom);

    String _C31BatteryManagerActivity = GROUP + "C31BatteryManagerActivity";

    @Route(path = _C31BatteryManagerActivity)
    void toC31BatteryManagerActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _DeviceTransfterActivity = GROUP + "DeviceTransfterActivity";

    String _DetectorBindCameraActivity = GROUP + "DetectorBindCameraActivity";

    String _CameraSettingActivity = GROUP + "CameraSettingActivity";

    String _SharedDeviceSettingActivity = GROUP + "SharedDeviceSettingActivity";

    String _AirDetectorSettingActivity = GROUP + "AirDetectorSettingActivity";

    String _QRCodeCardActivity = GROUP + "QRCodeCardActivity";

    /**
     * The id goes under EXTRA_CAMERA_ID here rather than EXTRA_DEVICE_ID, together with an int
     * flag.
     */
    @Route(path = _QRCodeCardActivity)
    void toQRCodeCardActivity(@Extra("com.oblatix.smart.EXTRA_CAMERA_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_FLAG") int flag);

    String _NoVideoDeviceInfoActivity = GROUP + "NoVideoDeviceInfoActivity";

    @Route(path = _NoVideoDeviceInfoActivity)
    void toNoVideoDeviceInfoActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _SharedDeviceSettingActivity)
    void toSharedDeviceSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);

    @Route(path = _DetectorBindCameraActivity)
    void toDetectorBindCameraActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _CameraSettingActivity)
    void toCameraSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);

    /**
     * Second overload of the bind route adds the camera list as a Parcelable under
     * EXTRA_CAMERA_LIST.
     */
    @Route(path = _DetectorBindCameraActivity)
    void toDetectorBindCameraActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CAMERA_LIST") Parcelable cameraList);
}
