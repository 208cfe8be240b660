/*
 * Declares routes under "/CateEye/" as annotated methods, each path built from GROUP and each
 * argument bound to an extra key, with Parcelable used where a whole object is passed.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface CateEyeNavigator {


    String GROUP = "/CateEye/";

    String _CatEyeDetailsActivity = GROUP + "CatEyeDetailsActivity";

    @Route(path = _CatEyeDetailsActivity)
    void toCatEyeDetailsActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);

    String _DynamicDetailActivity = GROUP + "DynamicDetailActivity";

    /**
     * dynamicInfo goes under the unprefixed key "dynamicInfo", unlike the device id beside it.
     */
    @Route(path = _DynamicDetailActivity)
    void toDynamicDetailActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("dynamicInfo") Parcelable dynamicInfo);

    String _ChooseFaceDetectionActivity = GROUP + "ChooseFaceDetectionActivity";

    /**
     * Only this route in the interface carries a request code, 120.
     */
    @Route(path = _ChooseFaceDetectionActivity, requestCode = 120)
    void toChooseFaceDetectionActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * The path keeps a leading underscore, giving "/CateEye/_CateBatteryManagerActivity", so it
     * differs from the bare screen name.
     */
    String _CateBatteryManagerActivity = GROUP + "_CateBatteryManagerActivity";

    @Route(path = _CateBatteryManagerActivity)
    void toCateBatteryManagerActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _PersonDetectActivity = GROUP + "PersonDetectActivity";

    @Route(path = _PersonDetectActivity)
    void toPersonDetectActivity(@Extra("com.oblatix.smart.EXTRA_ALARM_INFO") Parcelable alarmInfo);

}
