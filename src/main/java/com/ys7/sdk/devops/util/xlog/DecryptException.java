package com.ys7.sdk.devops.util.xlog;

/**
 * An xlog file could not be decrypted.
 */
public class DecryptException extends Exception {

    public DecryptException(String message) {
        super(message);
    }

    public DecryptException(String message, Throwable cause) {
        super(message, cause);
    }
}
