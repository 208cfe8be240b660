package com.videogo.model.v3.advertisement;

import org.parceler.Parcel;

import java.util.Map;

/**
 * An advertisement shown on the playback page: picture and its link, title, text and button,
 * validity times, and the device models it is limited to (es, by key) or excluded from (ec).
 */
@Parcel(Parcel.Serialization.FIELD)
public class PlaybackAdvertisementInfo {

    public String picUrl;
    public int adId;
    public long expireTime;
    public long createTime;
    public String picClickUrl;
    public long updateTime;
    public String title;
    public String btnContent;
    public String content;
    public String btnClickUrl;
    public Map<String, String[]> es;
    public String[] ec;
}
