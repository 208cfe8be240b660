/*
 * Lists the kinds of debug-kit entries, each one a bare constant holding no data. A DebugKitItem
 * carries one of these along with its name and icon.
 */
package com.videogo.user.debug.main

enum class DebugItemType {
    RN_VERSION,
    DEVICE_INFO,
    PLAYER_VERSION,
    ENVIRONMENT_VERSION,
    RN_COMPONENT_DEMO,
    BAIDU_KEY,
    PLATFORM_CHANGE,
    RN_PLATFORM_CHANGE,
    CONFIG_APPID,
    PLAY_SCENE,
    MINI_RN_CHANGE,
    RN_DEBUG,
    THEME_COLOR_CHANGE,
    HOME_SCAN,
    CRASH_LOG,
    LONG_LINK_LOG,
    NET_WORK_LOG,
    FAST_AP_LOG,
    MAIN_PAGE_LOG,
    RN_COMMON_LOG,
    MINI_NETWORK_LOG,
    RN_NETWORK_LOG,
    BLE_LOG,

    DEVICE_LOG,
    SHARE_LOG,
    SHARE_ALL_LOG,
    UPLOAD_ALL_LOG,
    UPLOAD_X_LOG,
    MINI_TEST,//小程序测试
    LONG_LINK_STATUS,//长连接状态
    CURRENT_URL,//当前url
    FLOAT_WINDOW,
    OPEN_MDP,
    MDP_SHOW,
    LOG_WINDOW


}
