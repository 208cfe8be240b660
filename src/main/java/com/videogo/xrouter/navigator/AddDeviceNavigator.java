/*
 * Declares the routes of the add-device flow as annotated methods: each String constant names a
 * path and the method after it binds its arguments to extra keys. Two overloads share the capture
 * path but differ in keys and request code, and the last route returns an AddService instead of
 * taking extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.AddService;

/**
 * Paths are GROUP plus the screen name, for example "/adddevice/CaptureActivity". Most extra keys
 * start with "com.oblatix.smart.EXTRA_".
 */
public interface AddDeviceNavigator {


    String GROUP = "/adddevice/";

    String _CaptureActivity = GROUP + "CaptureActivity";

    /**
     * This overload carries requestCode 4005 and three prefixed extras; the one below reuses the
     * path without a request code and sends the origin under the short key "from" rather than
     * EXTRA_FROM_ACTIVITY, so the two overloads put the same value under different keys.
     */
    @Route(path = _CaptureActivity, requestCode = 4005)
    void toCaptureActivity(@Extra("com.oblatix.smart.EXTRA_FROM_ACTIVITY") int fromActivity, @Extra("com.oblatix.smart.EXTRA_CAPTURE_SHOT_SCREEN") boolean shotScreen, @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String extraDeviceId);

    @Route(path = _CaptureActivity)
    void toCaptureActivity(@Extra("from") int fromActivity);

    String _ConfigDeviceNameActivity = GROUP + "ConfigDeviceNameActivity";

    @Route(path = _ConfigDeviceNameActivity)
    void toConfigDeviceNameActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _AutoWifiConnectingActivity = GROUP + "AutoWifiConnectingActivity";

    /**
     * The two booleans go under separate keys, EXTRA_SUPPORT_WIFI and EXTRA_SUPPORT_NET_WORK, so
     * each flag is passed on its own.
     */
    @Route(path = _AutoWifiConnectingActivity)
    void toAutoWifiConnectingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_SUPPORT_WIFI") boolean supportWifi, @Extra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK") boolean supportNetWork);

    String _AutoWifiLineConnectPrepareActivity = GROUP + "AutoWifiLineConnectPrepareActivity";

    @Route(path = _AutoWifiLineConnectPrepareActivity)
    void toAutoWifiLineConnectPrepareActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _LineConnectgIntroduceActivity = GROUP + "LineConnectgIntroduceActivity";

    @Route(path = _LineConnectgIntroduceActivity)
    void toLineConnectgIntroduceActivity();

    String _ResetIntroduceActivity = GROUP + "ResetIntroduceActivity";

    /**
     * The smallCategoryCode argument is sent under the EXTRA_DEVICE_TYPE key, so the parameter
     * name and the key differ.
     */
    @Route(path = _ResetIntroduceActivity)
    void toResetIntroduceActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_TYPE") String smallCategoryCode, @Extra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING") boolean isFromDeviceSetting);

    String _DeviceOfflineTipsActivity = GROUP + "DeviceOfflineTipsActivity";

    @Route(path = _DeviceOfflineTipsActivity)
    void toDeviceOfflineTipsActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _ActivateActivity = GROUP + "ActivateActivity";

    /**
     * deviceType is a String here, as is the EXTRA_DEVICE_TYPE value in toResetIntroduceActivity,
     * so both routes give that key the same type.
     */
    @Route(path = _ActivateActivity)
    void toActivateActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_VERIFY_CODE") String verifyCode, @Extra("com.oblatix.smart.EXTRA_DEVICE_TYPE") String deviceType, @Extra("com.oblatix.smart.EXTRA_SUPPORT_AP") boolean supportAP);

    String _CatEyeDeviceAddPageActivity = GROUP + "CatEyeDeviceAddPageActivity";

    @Route(path = _CatEyeDeviceAddPageActivity)
    void toCatEyeDeviceAddPageActivity(@Extra("com.oblatix.smart.EXTRA_FROM_OFFLINE")boolean isFromOffline);

    String _SeriesNumSearchActivity = GROUP + "SeriesNumSearchActivity";

    /**
     * deviceSerial is bound to EXTRA_DEVICE_ID, the key other routes here use for deviceId.
     */
    @Route(path = _SeriesNumSearchActivity)
    void toSeriesNumSearchActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID")String deviceSerial, @Extra("com.oblatix.smart.EXTRA_VERIFY_CODE")String verifyCode);


    String _ShareDeviceActivity = GROUP + "ShareDeviceActivity";

    @Route(path = _ShareDeviceActivity)
    void toShareDeviceActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _AddService = GROUP + "AddService";

    @Route(path = _AddService)
    AddService getAddService();
}
