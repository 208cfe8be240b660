package com.videogo.model.v3.message;

/**
 * The news of one message type (a card of the message page): unread count, the newest message
 * and its time, and whether the type has messages at all.
 */
public class MsgSubTypeNew {

    public int type;
    public int unread;
    public long timestamp;
    public boolean noMessageAbility;
    public MsgInfo topMessage;
}
