/*
 * Numeric result codes used by the user screens; handSendVerifyCodeFail compares failures against
 * NETWORK_DISCONNECTED, and SUCCESS is the plain HTTP 200 value.
 */
package com.videogo.user.utils;

public class HttpCodeConstants {
    //成功
    public static final int SUCCESS = 200;

    public static final int UNKNOWN_ERROR = -1;

    //需要重定向
    public static final int LOGIN_NEED_REDIRECT = 101100;
    //需要填写验证码
    public static final int LOGIN_NEED_VERIFY_CODE = 101015;
    //需要删除其他终端
    public static final int LOGIN_NEED_DELETE_SOME_TERMINAL = 101069;
    //账户不存在
    public static final int RESET_NOT_FOUND_ACCOUNT = 101007;
    //网络未连接
    public static final int NETWORK_DISCONNECTED = 99991;
    //服务器异常
    public static final int SERVER_EXCEPTION = 99995;
    //需要校验此终端
    public static final int LOGIN_NEED_VERIFY_THIS_TERMINAL = 106002;


    //前缀
    public static final String PREFIX = "10";
}
