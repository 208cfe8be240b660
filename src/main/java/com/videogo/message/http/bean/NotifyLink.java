package com.videogo.message.http.bean;

import org.parceler.Parcel;

/**
 * Where a head icon of the message page leads: type "rn" opens the React Native page biz/entry,
 * type "h5" opens url (posting postData).
 */
@Parcel(Parcel.Serialization.FIELD)
public class NotifyLink {

    public String entry;
    public String biz;
    public String type;
    public String postData;
    public String url;

    public String getEntry() {
        return entry;
    }

    public String getBiz() {
        return biz;
    }

    public String getType() {
        return type;
    }

    public String getPostData() {
        return postData;
    }

    public String getUrl() {
        return url;
    }
}
