/*
 * BaseException subtype setting message and error code only; other fields remain at defaults.
 */
package com.videogo.exception;

/**
 * 码流配置错误
 */
public class StreamConfigException extends BaseException {
    public static final long serialVersionUID = 1L;

    public StreamConfigException(String message, int errorCode) {
        super(message, errorCode);
    }
}
