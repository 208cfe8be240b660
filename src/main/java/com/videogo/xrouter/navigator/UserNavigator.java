/*
 * Declares navigation methods for login, registration, logout and related user pages, plus a
 * getter for UserService, all on /user/ paths. Methods that share a path differ only in which
 * extras they attach and in route flags: the four-argument toUserLoginActivity adds a flags value
 * that the no-argument form lacks. Both the four-argument login route and
 * toFingerprintLoginActivity send the kick flag under the same EXTRA_FLAG key.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.UserService;

/**
 * An overload sends only its own extras. The no-argument toUserLoginActivity sends none, so the
 * page falls back to its own defaults for keys such as com.oblatix.smart.EXTRA_FLAG.
 */
public interface UserNavigator {
    String GROUP = "/user/";
    /**
     * toAreaSelectActivity opens this path; the method name and the path name differ, so search by
     * this constant when tracing callers.
     */
    String _SelectAreaActivity = GROUP + "SelectAreaActivity";
    String _LogoutActivity = GROUP + "LogoutActivity";
    String _UserLoginActivity = GROUP + "UserLoginActivity";
    String _FingerprintLoginActivity = GROUP + "FingerprintLoginActivity";
    String _SystemPermissionSettingActivity = GROUP + "SystemPermissionSettingActivity";
    String _SetPhoneOneActivity = GROUP + "SetPhoneOneActivity";
    String _UserRegisterOneActivity = GROUP + "UserRegisterOneActivity";
    String _WishListActivity = GROUP + "WishListActivity";
    /**
     * Path of a service, not a page; getUserService resolves it to a UserService object.
     */
    String _UserService = GROUP + "UserService";
    String _HomeVideoActivity = GROUP + "HomeVideoActivity";
    String _DebugMainActivity = GROUP + "DebugMainActivity";

    /**
     * 跳转到选择区域地址页
     */
    @Route(path = _SelectAreaActivity)
    void toAreaSelectActivity();

    /**
     * 跳转到注销页
     */
    @Route(path = _LogoutActivity)
    void toLogoutActivity();

    /**
     * 跳转登录页
     */
    @Route(path = _UserLoginActivity)
    void toUserLoginActivity();

    /**
     * Same path as the no-argument overload but with a flags value set; arguments map in order to
     * the EXTRA_AUTO_LOGIN, EXTRA_KEEP_PAGE, EXTRA_FLAG and EXTRA_USER_PWD keys, so fromKick
     * travels under EXTRA_FLAG rather than a key named for kicking.
     */
    @Route(path = _UserLoginActivity, flags = 0x14000000)
    void toUserLoginActivity(@Extra("com.oblatix.smart.EXTRA_AUTO_LOGIN") boolean autoLogin, @Extra("com.oblatix.smart.EXTRA_KEEP_PAGE") boolean keepPage, @Extra("com.oblatix.smart.EXTRA_FLAG") boolean fromKick, @Extra("com.oblatix.smart.EXTRA_USER_PWD") String pwd);

    /**
     * 跳转指纹登录
     */
    @Route(path = _FingerprintLoginActivity)
    void toFingerprintLoginActivity(@Extra("com.oblatix.smart.EXTRA_FLAG") boolean fromKick);

    /**
     * 指纹权限
     */
    @Route(path = _SystemPermissionSettingActivity)
    void toSystemPermissionSettingActivity();

    /**
     * 安全手机验证
     */
    @Route(path = _SetPhoneOneActivity)
    void toSetPhoneOneActivity();

    /**
     * 注册
     */
    @Route(path = _UserRegisterOneActivity)
    void toUserRegisterOneActivity(@Extra("com.oblatix.smart.EXTRA_OPER") int operation);

    /**
     * 心愿单
     */
    @Route(path = _WishListActivity)
    void toWishListActivity();

    /**
     * 广场更多
     */
    @Route(path = _HomeVideoActivity)
    void toHomeVideoActivity(@Extra("com.oblatix.smart.EXTRA_HOME_VIDEO_URL") String videoUrl, @Extra("com.oblatix.smart.EXTRA_HOME_VIDEO_IMAGE_URL") String videoImageUrl);

    /**
     * 调试工具
     */
    @Route(path = _DebugMainActivity)
    void toDebugMainActivity();

    /**
     * 获取UserService对象
     */
    @Route(path = _UserService)
    UserService getUserService();
}
