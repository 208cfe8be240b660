/*
 * Holds five values, subSerial, channelNo, name, cover and from, with getters and setters and no
 * logic or validation.
 */
package com.videogo.model.v3.share;

/**
 * Unlike ShareCameraInfo, it carries no Parceler annotation.
 */
public class SharedCameraInfo {
    public String subSerial;
    /**
     * Defaults to 0 when never set.
     */
    public int channelNo;
    public String name;
    public String cover;
    public String from;

    public int getChannelNo() {
        return channelNo;
    }

    public String getCover() {
        return cover;
    }

    public String getFrom() {
        return from;
    }

    public String getName() {
        return name;
    }

    public String getSubSerial() {
        return subSerial;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubSerial(String subSerial) {
        this.subSerial = subSerial;
    }
}
