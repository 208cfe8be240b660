/*
 * Declares route paths and annotated navigation methods for account-security and terminal pages;
 * each @Route names a target path and each @Extra names the key an argument travels under. Most
 * paths are GROUP plus a page name, so changing GROUP moves all of them except the terminal path.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface TerminalMagNavigator {
    String GROUP = "/terminalMag/";
    String _AccountSecurityActivity = GROUP + "AccountSecurityActivity";
    /**
     * Resolves to /terminalMag/AccountCheckHardwareSignatresActivity; the path text must match the
     * target's registered path character for character.
     */
    String _AccountCheckHardwareSignatresActivity = GROUP + "AccountCheckHardwareSignatresActivity";
    /**
     * Built from its own prefix rather than GROUP, so this path stays at
     * /personal/UserTerminalActivity even if GROUP changes.
     */
    String _UserTerminalActivity = "/personal" + "/UserTerminalActivity";
    String _AccountCheckTerminalBindActivity = GROUP + "AccountCheckTerminalBindActivity";
    String _AccountCheckShareActivity = GROUP + "AccountCheckShareActivity";

    /**
     * 跳转到账号安全页面
     */
    @Route(path = _AccountSecurityActivity, flags = 0x14000000)
    void toAccountSecurityActivity();

    /**
     * 跳转到验证码界面
     */
    @Route(path = _AccountCheckHardwareSignatresActivity)
    void toAccountCheckHardwareSignatresActivity(@Extra("account") String account, @Extra("password") String pwd, @Extra("com.oblatix.smart.EXTRA_PHONE_NO") String phoneArea);

    /**
     * 验证码分享
     */
    @Route(path = _AccountCheckShareActivity, requestCode = 4002)
    void toAccountCheckShareActivity(@Extra("com.oblatix.smart.EXTRA_SHARE_SQUARE_INFO") Parcelable shareSquareInfo);

    /**
     * 跳转到我的终端
     */
    @Route(path = _UserTerminalActivity)
    void toUserTerminalActivity(@Extra("USER_TERMINAL_ACTION") int action, @Extra("com.oblatix.smart.EXTRA_PHONE_NO") String phoneNumber);

    /**
     * 绑定安全手机
     */
    @Route(path = _AccountCheckTerminalBindActivity, requestCode = 2)
    void toAccountCheckTerminalBindActivity(@Extra("TERMINAL_ACTION") int action);
}
