/*
 * Declares one route to the DVR player that sends four extras: the group ID, device ID, channel
 * number and a shared-device boolean.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface LivePlayNavigator {
    String GROUP = "/livePlay/";
    String _DvrPlayerActivity = GROUP + "DvrPlayerActivity";

    /**
     * The shared-device boolean travels under EXTRA_FLAG, and this route has no request code.
     */
    @Route(path = _DvrPlayerActivity)
    void toDvrPlayerActivity(@Extra("com.oblatix.smart.EXTRA_GROUP_ID") int groupId,
                             @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                             @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                             @Extra("com.oblatix.smart.EXTRA_FLAG") boolean isSharedDevice);

}
