package com.videogo.model.v3.mall;

import org.parceler.Parcel;

/**
 * A news item of the store's news feed: title, content and creation time.
 */
@Parcel(Parcel.Serialization.FIELD)
public class YSPaiNewsInfo {

    public long create_time;
    public String title;
    public String content;

    public long getCreate_time() {
        return create_time;
    }
}
