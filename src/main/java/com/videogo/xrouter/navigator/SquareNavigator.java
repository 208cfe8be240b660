/*
 * Declares the square routes: three page methods and one service getter, all with paths built from
 * GROUP "/square/".
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.SquareActivityService;

/**
 * Description: 广场路由表
 */
public interface SquareNavigator {
    //组
    String GROUP = "/square/";


    //跳转到广场
    String _SquareActivity = GROUP + "SquareActivity";

    @Route(path = _SquareActivity)
    void toSquareActivity();

    String _SquareActivityService = GROUP + "SquareActivityService";

    @Route(path = _SquareActivityService)
    SquareActivityService getSquareActivityService();

    //跳转到广场播放页面
    String _SquarePlayActivity = GROUP + "SquarePlayActivity";

    /**
     * Sends the play source, item id and title as three string extras, with the play source under
     * EXTRA_RTSP_URL.
     */
    @Route(path = _SquarePlayActivity)
    void toSquarePlayActivity(@Extra("com.oblatix.smart.EXTRA_RTSP_URL") String playSrc,
                                   @Extra("com.oblatix.smart.EXTRA_SQUARE_ID") String id,
                                   @Extra("com.oblatix.smart.EXTRA_TITLE") String title);

    //跳转视频广场分享完成界面
    String _SquareShareCompleteActivity = GROUP + "SquareShareCompleteActivity";

    /**
     * Sends its int status under the bare key "share_status", which has no package prefix, unlike
     * the other keys in this file.
     */
    @Route(path = _SquareShareCompleteActivity)
    void toSquareShareCompleteActivity(@Extra("share_status") int status);

}
