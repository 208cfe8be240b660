/*
 * Declares the preview and playback routes: four void methods that all target the one path
 * _PreviewbackActivity, plus a getter for a PreviewBackService. The four page methods differ only
 * in the extras they send. The mode a caller requests therefore depends on which method it picks
 * and the booleans it passes, such as EXTRA_PLAYBACK_FLAG and EXTRA_SINGLE_PLAYBACK_FLAG.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.PreviewBackService;

/**
 * Description: 预览回放路由表
 */
public interface PreviewBackNavigator {
    //组
    String GROUP = "/previewback/";

    //跳转到预览回放
    String _PreviewbackActivity = GROUP + "PreviewbackActivity";

    /**
     * Sends device id, channel number, LAN flag and EXTRA_WINDOW_MODE. The six-argument overload
     * drops window mode and adds the playback flag, the calendar time as a long, and the
     * quick-mode flag. toPlaybackActivity and toSinglePlaybackActivity send no LAN flag.
     * toSinglePlaybackActivity sends the first five extras of toPlaybackActivity but none of its
     * cloud, local or local-first flags.
     */
    @Route(path = _PreviewbackActivity)
    void toPreviewbackActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                    @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                    @Extra("com.oblatix.smart.EXTRA_LAN_FLAG") boolean isLANDevice,
                                    @Extra("com.oblatix.smart.EXTRA_WINDOW_MODE") int windowMode);

    //跳转到预览回放
    @Route(path = _PreviewbackActivity)
    void toPreviewbackActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                    @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                    @Extra("com.oblatix.smart.EXTRA_LAN_FLAG") boolean isLANDevice,
                                    @Extra("com.oblatix.smart.EXTRA_PLAYBACK_FLAG") boolean isPlaybackMode,
                                    @Extra("com.oblatix.smart.EXTRA_CALENDAR_TIME") long calendar,
                                    @Extra("com.oblatix.smart.EXTRA_PLAYBACK_QUICK_FLAG") boolean isQuickMode);

    //跳转到预览回放
    @Route(path = _PreviewbackActivity)
    void toPlaybackActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                    @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                    @Extra("com.oblatix.smart.EXTRA_PLAYBACK_FLAG") boolean isPlaybackMode,
                                    @Extra("com.oblatix.smart.EXTRA_SINGLE_PLAYBACK_FLAG") boolean isSinglePlaybackMode,
                                    @Extra("com.oblatix.smart.EXTRA_CALENDAR_TIME") long calendar,
                                    @Extra("com.oblatix.smart.EXTRA_ENABLE_CLOUD_FLAG") boolean isEnableCloud,
                                    @Extra("com.oblatix.smart.EXTRA_ENABLE_LOCAL_FLAG") boolean isEnableLocal,
                                    @Extra("com.oblatix.smart.EXTRA_LOCAL_FIRST_FLAG") boolean isLocalFirst);

    //跳转到预览回放
    @Route(path = _PreviewbackActivity)
    void toSinglePlaybackActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                    @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                    @Extra("com.oblatix.smart.EXTRA_PLAYBACK_FLAG") boolean isPlaybackMode,
                                    @Extra("com.oblatix.smart.EXTRA_SINGLE_PLAYBACK_FLAG") boolean isSinglePlaybackMode,
                                    @Extra("com.oblatix.smart.EXTRA_CALENDAR_TIME") long calendar);

    /**
     * Uses the same GROUP as the page path, so both routes sit under /previewback/. The getter
     * below returns the object bound to this path.
     */
    String _PreviewBackService = GROUP + "PreviewBackService";

    //跳转回放service
    @Route(path = _PreviewBackService)
    PreviewBackService getPreviewBackService();

}
