/*
 * Plain holder for one camera share; each field is public and read or written unchanged by its
 * accessor, with no checks.
 */
package com.videogo.restful.bean.resp;

/**
 * The current share of a camera: period, password, counters and link.
 */
public class ShareCameraItem {
    public String uuid;
    /**
     * Begin and end times stay as text; nothing here parses or compares them.
     */
    public String beginTime;
    public String endTime;
    public String deviceSN;
    /**
     * Stays 0 until set.
     */
    public int channelNo;
    public String password;
    public int viewedCount;
    /**
     * Has a setter but no getter, so readers use the field directly.
     */
    public int viewingCount;
    public int likeCount;
    public String url;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public void setViewingCount(int viewingCount) {
        this.viewingCount = viewingCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
