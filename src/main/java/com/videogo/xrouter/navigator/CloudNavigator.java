/*
 * Declares the cloud video list route under "/cloud_new/" with two overloads: one passes device
 * and camera objects as Parcelables, the other a device id and channel number.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface CloudNavigator {


    String GROUP = "/cloud_new/";

    String _CloudVideoListActivity = GROUP + "CloudVideoListActivity";

    @Route(path = _CloudVideoListActivity)
    void toCloudVideoListActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_INFO") Parcelable deviceInfo, @Extra("com.oblatix.smart.EXTRA_CAMERA_INFO") Parcelable cameraInfo);

    @Route(path = _CloudVideoListActivity)
    void toCloudVideoListActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);

    /**
     * Builds the same string as _CloudVideoListActivity.
     */
    String _CloudVideoListActivity_new = GROUP + "CloudVideoListActivity";
}
