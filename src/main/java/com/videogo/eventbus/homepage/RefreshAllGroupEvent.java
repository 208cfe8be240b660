/*
 * Carries one isRemote flag, set once by the constructor.
 */
package com.videogo.eventbus.homepage;

/**
 * 刷新所有组事件
 */
public class RefreshAllGroupEvent {
    public boolean isRemote;

    public RefreshAllGroupEvent(boolean isRemote) {
        this.isRemote = isRemote;
    }
}
