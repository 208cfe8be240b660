/*
 * Declares the share routes under GROUP "/share/": three page methods and one service getter. Both
 * toShareDetailActivity overloads target one path and send the share type plus a ShareInfo. The
 * three-argument form adds a second ShareInfo under EXTRA_SHARE_SQUARE_INFO, so a receiver gets
 * that key only when that overload is used.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.restful.bean.resp.ShareInfo;
import com.videogo.xrouter.service.ShareService;

/**
 * Description: 分享路由表
 */
public interface ShareNavigator {

    //组
    String GROUP = "/share/";

    //跳转到我的分享界面
    String _MyShareActivity = GROUP + "MyShareActivity";
    @Route(path = _MyShareActivity)
    void toMyShareActivity();


    //跳转到好友设备界面
    String _FriendShareActivity = GROUP + "FriendShareActivity";
    /**
     * Sends the device id and channel number under the same EXTRA_DEVICE_ID and EXTRA_CHANNEL_NO
     * keys that the message and preview routes use.
     */
    @Route(path = _FriendShareActivity)
    void toFriendShareActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                    @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);

    //跳转到分享详情界面
    String _ShareDetailActivity = GROUP + "ShareDetailActivity";
    @Route(path = _ShareDetailActivity)
    void toShareDetailActivity(@Extra("com.oblatix.smart.EXTRA_SHARE_TYPE") int shareType,
                                    @Extra("com.oblatix.smart.EXTRA_SHARE_WECHAT_INFO") ShareInfo shareInfo);

    //跳转到分享详情界面，带广场分享信息
    @Route(path = _ShareDetailActivity)
    void toShareDetailActivity(@Extra("com.oblatix.smart.EXTRA_SHARE_TYPE") int shareType,
                                    @Extra("com.oblatix.smart.EXTRA_SHARE_WECHAT_INFO") ShareInfo shareInfo,
                                    @Extra("com.oblatix.smart.EXTRA_SHARE_SQUARE_INFO") ShareInfo shareInfoB);

    String _ShareService = GROUP + "ShareService";

    /**
     * A service getter in the same group as the share pages. It takes no extras.
     */
    @Route(path = _ShareService)
    ShareService getShareService();
}
