/*
 * BaseException subtype with message and error code only; httpCode stays 0, resultDes null.
 */
package com.videogo.exception;

/**
 * 设备网络SDK错误
 */
public class HCNetSDKException extends BaseException {
    public static final long serialVersionUID = 1L;

    public HCNetSDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
