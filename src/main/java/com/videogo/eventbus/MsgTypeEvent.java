/*
 * Event pairing a message type with an int load state, set once.
 */
package com.videogo.eventbus;

/**
 * 消息分组的加载结果
 */
public class MsgTypeEvent {
    public int type;
    public int state;

    public MsgTypeEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }
}
