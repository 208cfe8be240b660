/*
 * BaseException subtype setting only message and error code; other fields keep defaults.
 */
package com.videogo.exception;

/**
 * CAS客户端错误
 */
public class CASClientSDKException extends BaseException {
    public static final long serialVersionUID = 1L;

    public CASClientSDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
