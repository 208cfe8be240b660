package com.videogo.model.v3.message;

import org.parceler.Parcel;

/**
 * The newest message of one message type with the unread count, for the message overview.
 */
@Parcel(Parcel.Serialization.FIELD)
public class RecentMessage {

    public String picUrl;
    public String msgContent;
    public int msgType;
    public long msgTime;
    public int unReadCount;
}
