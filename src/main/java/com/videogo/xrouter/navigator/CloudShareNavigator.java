/*
 * Declares the cloud video share route, passing the video object, device id, channel number and
 * picture path as keyed extras.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface CloudShareNavigator {

    String GROUP = "/cloudshare/";

    /**
     * Used as the share route's requestCode; as a public interface constant, other code can read
     * the same value.
     */
    int CLOUD_SHARE_REQUEST_CODE = 35;
    String _CloudVideoShareActivity = GROUP + "CloudVideoShareActivity";

    @Route(path = _CloudVideoShareActivity, requestCode = CLOUD_SHARE_REQUEST_CODE)
    void toCloudVideoShareActivity(@Extra("com.oblatix.smart.EXTRA_CLOUD_VIDEO") Parcelable cloudVideo, @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo, @Extra("com.oblatix.smart.EXTRA_PICTURE_PATH") String picPath);

}
