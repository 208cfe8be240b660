/*
 * Exception for stream conversion. Constructors without a code use 250000, and the others pass the
 * message, error code and optional HTTP code straight to BaseException.
 */
package com.videogo.exception;

public class StreamConvertException extends BaseException {
    public static final long serialVersionUID = 1L;

    /**
     * 没有错误
     */
    public static final int STREAMCOVERT_NO_ERROR = 250000;
 
 
    /**
     * Both this constructor and the message-only one fall back to 250000.
     */
    public StreamConvertException() {
        super(STREAMCOVERT_NO_ERROR);
    }
    
    public StreamConvertException(String message) {
        super(message, STREAMCOVERT_NO_ERROR);
    }
    
    public StreamConvertException(String message, int errorCode) {
        super(message, errorCode);
    }
    
    public StreamConvertException(String message, int errorCode, int httpCode) {
        super(message, errorCode, httpCode);
    }	
    
    
}
