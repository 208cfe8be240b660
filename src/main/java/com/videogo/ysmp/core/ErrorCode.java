/*
 * Integer result codes and the map keys under which results are reported; zero means success, the
 * positive codes step by hundreds, and HTTP_CODE_ERROR is a separate negative code for failed raw
 * HTTP requests of a mini program.
 */
package com.videogo.ysmp.core;

public class ErrorCode {
    public static final int CODE_SUCCESS = 0;       //成功返回码: 0
    public static final int CODE_CANCEL = -1;
    public static final int CODE_METHOD_UNDEFINED = 100;
    public static final int CODE_PERMISSION_DENIED = 200;
    public static final int CODE_USED_DENIED = 300;
    public static final int CODE_PARAMETER_ERROR = 400;     //参数错误返回码: 400
    public static final int CODE_INNER_ERROR = 500;
    public static final int CODE_EXCEED_LIMIT = 600;
    //小程序原始http请求的错误返回码
    public static final int HTTP_CODE_ERROR = -200;

    public static final String KEY_RET = "ret";  //接口调用结果: 0是成功，其他返回码是错误
    public static final String KEY_CODE = "code"; //接口调用结果: 0是成功，其他返回码是错误
    public static final String KEY_MSG = "msg";  //错误描述
    public static final String KEY_SERVER_CODE = "serverCode"; //小程序原始http请求时候，返回的服务器错误码

}
