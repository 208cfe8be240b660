package com.videogo.piccache.base;

/**
 * Where a request reads or writes: MEMORY only, DISK only, or ALL (memory first, then disk).
 */
public enum Strategy {
    MEMORY,
    DISK,
    ALL
}
