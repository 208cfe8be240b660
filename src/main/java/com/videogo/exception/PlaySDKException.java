/*
 * BaseException subtype taking just message and error code; other fields keep their defaults.
 */
package com.videogo.exception;

/**
 * 播放库错误
 */
public class PlaySDKException extends BaseException {
    public static final long serialVersionUID = 1L;

    public PlaySDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
