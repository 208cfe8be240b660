/*
 * BaseException subtype; the message-only constructor fills in error code 400000, while the other
 * takes any code.
 */
package com.videogo.exception;

/**
 * 内部错误
 */
public class InnerException extends BaseException {
    public static final long serialVersionUID = 1L;

    public InnerException(String message) {
        super(message, 400000);
    }

    public InnerException(String message, int errorCode) {
        super(message, errorCode);
    }
}
