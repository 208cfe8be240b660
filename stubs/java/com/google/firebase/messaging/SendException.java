// Stand-in for Firebase's SendException: why an upstream message failed.
package com.google.firebase.messaging;

public class SendException extends Exception {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_INVALID_PARAMETERS = 1;
    public static final int ERROR_SIZE = 2;
    public static final int ERROR_TTL_EXCEEDED = 3;
    public static final int ERROR_TOO_MANY_MESSAGES = 4;

    private final int errorCode;

    public SendException(int errorCode) {
        super("send error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
