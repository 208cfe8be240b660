/*
 * Declares the routing table for the main module. Every path constant here is GROUP followed by a
 * page or service name, and each @Route method is bound to one of those paths. Void methods name a
 * page to open, and each of their parameters is sent under the key given in its @Extra annotation.
 * Methods with a return type return the object routed at their path. The two
 * toCarDvrConnectActivity overloads share one path and differ only in which extras they send.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.PluginService;
import com.videogo.xrouter.service.PushNotificationService;

/**
 * Description: 首页路由表
 */
public interface MainNavigator {
    //组
    String GROUP = "/main/";


    //跳转主Tab页
    String _MainTabActivity = GROUP + "MainTabActivity";

    /**
     * This is the only route in this file that sets flags, and it uses the same value, 335544320,
     * that several routes in MessageNavigator pass.
     */
    @Route(path = _MainTabActivity, flags = 335544320)
    void toMainTabActivity();


    //跳转关注页
    String _FollowActivity = GROUP + "FollowActivity";

    /**
     * This is the only route here with a requestCode, 4005. Its url goes under the key
     * ".EXTRA_URL", which, unlike the other keys in this file, has no package prefix.
     */
    @Route(path = _FollowActivity, requestCode = 4005)
    void toFollowActivity(@Extra(".EXTRA_URL") String url);


    //跳转空页面
    String _EmptyActivity = GROUP + "EmptyActivity";

    @Route(path = _EmptyActivity)
    void toEmptyActivity();

    //跳转引导页
    String _GuideActivity = GROUP + "GuideActivity";

    @Route(path = _GuideActivity)
    void toGuideActivity();

    //跳转loadingActivity
    String _LoadingActivity = GROUP + "LoadingActivity";

    @Route(path = _LoadingActivity)
    void toLoadingActivity();


    //跳转到CarDvrConnectActivity
    String _CarDvrConnectActivity = GROUP + "CarDvrConnectActivity";

    /**
     * Both overloads target _CarDvrConnectActivity. This one sends the device id with an int error
     * code, and the other sends the id with SSID, verify code and type strings, so a receiver
     * reading these keys gets only the set that the chosen overload supplied.
     */
    @Route(path = _CarDvrConnectActivity)
    void toCarDvrConnectActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                 @Extra("com.oblatix.smart.EXTRA_ERROR_CODE") int errorCode);

    //跳转到CarDvrConnectActivity
    @Route(path = _CarDvrConnectActivity)
    void toCarDvrConnectActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                 @Extra("com.oblatix.smart.EXTRA_DEVICE_SSID") String deviceSsid,
                                 @Extra("com.oblatix.smart.EXTRA_DEVICE_VERIFY_CODE") String deviceVerifyCode,
                                 @Extra("com.oblatix.smart.EXTRA_DEVICE_TYPE") String deviceType);

    //跳转到ShakeActivity
    String _ShakeActivity = GROUP + "ShakeActivity";

    /**
     * The screenshot travels as a single byte[] extra under one key.
     */
    @Route(path = _ShakeActivity)
    void toShakeActivity(@Extra("com.oblatix.smart.EXTRA_SHAKE_SCREEN_BITMAPBYTE") byte[] byteImage);

    /**
     * This path names a service rather than a page, so the method bound to it returns an object
     * instead of opening anything.
     */
    String _PluginService = GROUP + "PluginService";

    @Route(path = _PluginService)
    PluginService getPluginService();

    //跳转PushNotificationService
    String _PushNotificationService = GROUP + "PushNotificationService";

    @Route(path = _PushNotificationService)
    PushNotificationService getPushNotificationService();
}
