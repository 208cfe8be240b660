package com.videogo.message;

/**
 * The state of an alarm picture on the picture page, kept as the view's tag: still loading, failed,
 * or encrypted (locked) and waiting for the device password.
 */
public enum MsgImageStatus {
    LOADING,
    LOAD_FAILED,
    IS_LOCKED
}
