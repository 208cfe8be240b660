package com.videogo.message.http.bean;

import org.parceler.Parcel;

/**
 * One head icon of the message page (v3/notify/home): its name, picture, statistics key, unread
 * count and link.
 */
@Parcel(Parcel.Serialization.FIELD)
public class NotifyCount {

    public int count;
    public String icon;
    public NotifyLink link;
    public String name;
    public int key;

    public int getCount() {
        return count;
    }

    public NotifyLink getLink() {
        return link;
    }

    public int getKey() {
        return key;
    }
}
