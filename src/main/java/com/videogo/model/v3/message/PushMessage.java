package com.videogo.model.v3.message;

import org.parceler.Parcel;

/**
 * A push message as the push channel delivers it: text, type and sub type, extra data, time, user
 * and link.
 */
@Parcel(Parcel.Serialization.FIELD)
public class PushMessage {

    public String msg;
    public int msgType;
    public String msgExt;
    public long pushTime;
    public String userName;
    public int msgSubType;
    public String url;

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getPushTime() {
        return pushTime;
    }

    public int getMsgSubType() {
        return msgSubType;
    }

    public String getUrl() {
        return url;
    }
}
