/*
 * BaseException subtype that sets only a message and error code; the rest stay default.
 */
package com.videogo.exception;

/**
 * 附加错误
 */
public class ExtraException extends BaseException {
    public static final long serialVersionUID = 1L;

    public ExtraException(String message, int errorCode) {
        super(message, errorCode);
    }
}
