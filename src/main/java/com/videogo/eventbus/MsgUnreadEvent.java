/*
 * Wraps an unread count, which the constructor copies unchecked into unread.
 */
package com.videogo.eventbus;

/**
 * 消息未读数量事件
 */
public class MsgUnreadEvent {
    public int unread;


    public MsgUnreadEvent(int unRead){
        this.unread= unRead;
    }
}
