/*
 * Holds integer error codes for web, IPC and Wi-Fi handling, plus two static helpers. One helper
 * joins a prefix and two codes into a string. The other moves a web code at or below 1000000 into
 * a higher range.
 */
package com.dorrelix.common.exception;

public class ErrorCode {
    //错误码
    public static final int ERROR_MODULE        = 10000000;
    /**
     * Codes above this value pass through convertWebErrorCode unchanged.
     */
    public static final int ERROR_WEB_NEW_NO_ERROR = 1000000;

    public static final int ERROR_WEB_SESSION_ERROR_TO_REFRESH   = 401;
    public static final int ERROR_WEB_SESSION_REFRESH_ERROR_TO_RETRY   = 405;
    public static final int ERROR_WEB_NO_ERROR         = 100000;
    public static final int ERROR_REQUEST_PARAMS    = 100011;
    public static final int ERROR_WEB_PARSE_DATA    = 100012;
    public static final int ERROR_WEB_RESPONSE_PARSE_DATA    = 100013;
    public static final int ERROR_WEB_UN_LOGIN       = 100014;
    public static final int ERROR_WEB_REFRESSION_FAIL       = 100015;
    // 登录错误码 多端登录
    public static final int ERROR_WEB_LOGIN_TERMINAL_SUPER_LIMIT = 101069;
    public static final int ERROR_WEB_FORBIDDEN     = 99990;
    public static final int ERROR_WEB_NET_EXCEPTION = 99991;
    public static final int ERROR_WEB_STATE_ERROR   = 99992;
    public static final int ERROR_WEB_PARAM_ERROR = 99994;
    public static final int ERROR_WEB_UNKNOW_ERROR = 99996;
    public static final int ERROR_WEB_SESSION_ERROR = 99997;
    public static final int ERROR_WEB_NO_DATA = 99998;
    public static final int ERROR_WEB_SERVER_EXCEPTION = 99999;
    public static final int ERROR_WEB_NETWORK_ERROR = 99995;


    // 公共错误
    public static final int ERROR_IPC_COMMON_ERROR = 200000;
    // ipc密码错误
    public static final int ERROR_IPC_PASSWORD_ERROR = 200021;
    // ipc输入密码错误
    public static final int ERROR_IPC_INPUT_PASSWORD_ERROR = 201021;

    //wifi错误状态码下的子状态码
    public static final int ERROR_WIFI_COMMON_ERROR = 140000;
    public static final int ERROR_WIFI_NOT_FIND_TARGET_WIFI = 140001;
    public static final int ERROR_WIFI_UNAVAILABLE_TARGET_WIFI = 140002;
    public static final int ERROR_WIFI_DISABLE = 140003;
    public static final int ERROR_WIFI_CONNECTING = 140004;

    // 配网错误码前缀
    public static final int WIFI_CONFIG = 20;

    public static final int ERROR_WEB_DEVICE_BASE_CODE = 1064112;

    /**
     * 根据错误码和子错误码总称转成ez对外错误码
     * @param errorCode 错误状态码
     * @param subErrorCode 错误状态码下的子状态码
     * @return 拼接后的错误码
     */
    public static String convertWifiConfigErrorCode(int errorCode, int subErrorCode) {
        // Plain string concatenation with no separator, so convertWifiConfigErrorCode(14, 1) gives
        // "20" + "14" + "1" = "20141".
        String code = WIFI_CONFIG + "" + errorCode + "" + subErrorCode;
        return code;
    }

    /**
     *
     * @param errorCode 新后台errorcode
     * @return 旧后台或1.0兼容errorcode
     */
    public static int convertWebErrorCode(int errorCode){
        // There are three ranges: codes above 1000000 stay unchanged, codes from 100000 through
        // 1000000 get 1000000 added, and anything lower gets 100000 added.
        if(errorCode > ERROR_WEB_NEW_NO_ERROR){
            return errorCode;
        }else{
            if(errorCode >= ERROR_WEB_NO_ERROR){
                // Example: ERROR_REQUEST_PARAMS 100011 becomes 1100011, and exactly 1000000 is not
                // above the limit, so it becomes 2000000.
                return errorCode + ERROR_WEB_NEW_NO_ERROR;
            }else{
                // Example: ERROR_WEB_FORBIDDEN 99990 becomes 199990, and
                // ERROR_WEB_SESSION_ERROR_TO_REFRESH 401 becomes 100401.
                return errorCode + 100000;
            }
        }
    }
}
