/*
 * Keys under which the user module keeps temporary values.
 */
package com.videogo.user.common

/**
 * 用户模块临时信息key
 */
enum class UserTmpInfoKeyEnum {

    KEY_LOGIN_ACCOUNT,//登录账号
    KEY_LOGIN_PASSWORD,//登录账号的密码
    ALL_TERMINAL_LIST,
    TEMP_USER_ID,
    TERMINAL_LIMITS
}
