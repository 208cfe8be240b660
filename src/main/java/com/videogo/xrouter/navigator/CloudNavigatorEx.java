/*
 * Declares one route, "/cloud_videolist/CloudVideoListActivity_ex", taking a device id and channel
 * number under the same keys CloudNavigator uses.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface CloudNavigatorEx {

    String GROUP = "/cloud_videolist/";

    String _CloudVideoListActivity_ex = GROUP + "CloudVideoListActivity_ex";

    @Route(path = _CloudVideoListActivity_ex)
    void toCloudVideoListActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);
}
