/*
 * Exception for the QoS client, with a no-error code of 560000. Constructors without a code use
 * that value, and the others pass the message, error code and optional HTTP code straight to
 * BaseException.
 */
package com.videogo.exception;

public class QOSClientSDKException extends BaseException {
 
	public static final long serialVersionUID = 1L;

	/**
	 * 没有错误
	 */
	public static final int QOS_CLIENT_NO_ERROR = 560000;
 
 
	public QOSClientSDKException() {
		super(QOS_CLIENT_NO_ERROR);
	}

	public QOSClientSDKException(String message) {
		super(message, QOS_CLIENT_NO_ERROR);
	}

	public QOSClientSDKException(String message, int errorCode) {
		super(message, errorCode);
	}

	public QOSClientSDKException(String message, int errorCode, int httpCode) {
		super(message, errorCode, httpCode);
	}	
}
