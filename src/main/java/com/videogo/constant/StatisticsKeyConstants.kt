/*
 * Holds integer codes for statistics events, grouped by feature area: login and registration,
 * fingerprint login, terminal management, the personal page and general settings. Callers pass
 * these constants instead of raw numbers when reporting user actions.
 */
package com.videogo.constant

object StatisticsKeyConstants {
    //登录注册相关
    const val OPEN_LOGIN_PAGE = 1
    const val LOGIN_SUCCEED = 2
    const val CLICK_REGISTER = 3
    const val CLICK_RESET_PASSWORD = 4
    const val REGISTER_SUCCEED = 5
    const val RESET_PASSWORD_SUCCEED = 6

    //指纹登录
    const val OPEN_FINGERPRINT_LOGIN_PAGE = 15
    const val FINGERPRINT_LOGIN_SUCCEED = 15
    const val CLICK_CANCEL_FINGERPRINT_LOGIN = 17
    const val CLICK_LOGIN_BY_PASSWORD = 16
    const val CLICK_CANCEL_WHEN_FINGERPRINT_UNAVAILABLE = 18
    const val CLICK_LOGIN_BY_PASSWORD_WHEN_FINGERPRINT_UNAVAILABLE = 19

    //终端管理
    const val CLICK_VERIFY_TERMINAL = 20
    const val CLICK_CANCEL_VERIFY_TERMINAL = 21
    const val CLICK_CANCEL_DELETE_TERMINAL = 22
    const val CLICK_DELETE_TERMINAL = 23

    // 我的
    const val CLICK_MORE_SERVICE = 64
    const val CLICK_ABOUT_APP = 87

    // 通用设置
    const val CLICK_GENERAL_SETTINGS = 73
}
