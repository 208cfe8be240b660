/*
 * Event carrying a message type with its unread count, a noMessageAbility flag and a MsgInfo, each
 * stored exactly as passed.
 */
package com.videogo.eventbus;

import com.videogo.model.v3.message.MsgInfo;

/**
 * 某一消息类型的未读数和最新消息变化事件
 */
public class MsgNewsEvent {
    public int type;
    public int unread;
    public boolean noMessageAbility;
    /**
     * May be null; the constructor does not check it.
     */
    public MsgInfo msgInfo;

    public MsgNewsEvent(int type, int unread, boolean noMessageAbility, MsgInfo msgInfo) {
        this.type = type;
        this.unread = unread;
        this.noMessageAbility = noMessageAbility;
        this.msgInfo = msgInfo;
    }
}
