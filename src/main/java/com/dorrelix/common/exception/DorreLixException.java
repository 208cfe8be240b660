/*
 * Checked exception that carries an error code, optional message text and an optional attached
 * object, all held in public mutable fields.
 */
package com.dorrelix.common.exception;

import javax.annotation.Nullable;

public class DorreLixException extends Exception {

    @Nullable
    public String errorMsg;
    public int errorCode;
    public Object object;


    public DorreLixException(@Nullable String errorMsg, int errorCode) {
        this(errorMsg, errorCode, null);
    }

    public DorreLixException(@Nullable String errorMsg, int errorCode, Object object) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.object = object;
    }

    /**
     * The message defaults to an empty string, not null.
     */
    public DorreLixException(int errorCode) {
        this("", errorCode);
    }
}
