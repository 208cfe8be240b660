/*
 * Exception for the stream client. Constructors without a code use 240000, and the others pass the
 * message, error code and optional HTTP code straight to BaseException.
 */
package com.videogo.exception;

public class StreamClientException extends BaseException {
    public static final long serialVersionUID = 1L;

    /**
     * 没有错误
     */
    public static final int STREAMCLIENT_NO_ERROR = 240000;
 
 
    /**
     * 240000 is also the base that EZStreamClientException.convertErrorCode gives the 20000 band.
     */
    public StreamClientException() {
        super(STREAMCLIENT_NO_ERROR);
    }
    
    public StreamClientException(String message) {
        super(message, STREAMCLIENT_NO_ERROR);
    }
    
    public StreamClientException(String message, int errorCode) {
        super(message, errorCode);
    }
    
    public StreamClientException(String message, int errorCode, int httpCode) {
        super(message, errorCode, httpCode);
    }	
    
    
}
