package com.videogo.message.http.bean;

import org.parceler.Parcel;

/**
 * One line of the message page's rolling tips (v3/notify/loop); its type says which page a tap
 * opens (3 offline messages, 4 community notices, 50001 flow statistics, 50002 patrol faults);
 * content is the text the message page's looper shows.
 */
@Parcel(Parcel.Serialization.FIELD)
public class LoopMessage {

    public int type;
    public String content;

    public int getType() {
        return type;
    }
}
