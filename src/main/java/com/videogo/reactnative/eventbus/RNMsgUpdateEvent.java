/*
 * Event wrapping one MsgInfo object, delivered as given to subscribers of this type.
 */
package com.videogo.reactnative.eventbus;

import com.videogo.model.v3.message.MsgInfo;

/**
 * Description : 消息中心更新未读角标通知
 */

public class RNMsgUpdateEvent {

    public MsgInfo msgInfo;

    public RNMsgUpdateEvent(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }
}
