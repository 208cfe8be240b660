package com.videogo.alarm;

import com.videogo.restful.annotation.Serializable;

/**
 * A notice or advertisement from the server: its id, time, text, two links (the second names the
 * image of an ad) and its type (1 notice, 3 loading ad, 5 message ad, 6 preview ad, 10 and 11 live ads).
 */
public class NoticeInfo extends BaseMessageInfo {

    @Serializable(name = "infoId")
    private int infoId;

    @Serializable(name = "infoTime")
    private String infoTime;

    @Serializable(name = "infoContant")
    private String infoContant;

    @Serializable(name = "url1")
    private String url1;

    @Serializable(name = "url2")
    private String url2;

    @Serializable(name = "infoType")
    private int infoType;

    public NoticeInfo() {
    }

    public NoticeInfo(int infoId, String infoTime, String infoContant, String url1, String url2, int infoType) {
        this.infoId = infoId;
        this.infoTime = infoTime;
        this.infoContant = infoContant;
        this.url1 = url1;
        this.url2 = url2;
        this.infoType = infoType;
    }

    public String getInfoContant() {
        return infoContant;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    public int getInfoType() {
        return infoType;
    }
}
