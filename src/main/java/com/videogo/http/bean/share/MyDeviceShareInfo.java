/*
 * Share summary for one device channel. It holds the device serial, channel number and friend
 * share count, plus a separate weixin share with its id and its begin and end times.
 */
package com.videogo.http.bean.share;

public class MyDeviceShareInfo {
    public String deviceSerial;
    /**
     * Primitive int, so an unset channel reads as 0.
     */
    public int channelNo;
    public int shareFriendCount;
    /**
     * Boxed Long, so an absent begin or end time stays null; callers that unbox it must check for
     * null first.
     */
    public Long weixinShareBeginTime;
    public Long weixinShareEndTime;
    public String weixinShareId;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getShareFriendCount() {
        return shareFriendCount;
    }

    public Long getWeixinShareBeginTime() {
        return weixinShareBeginTime;
    }

    public Long getWeixinShareEndTime() {
        return weixinShareEndTime;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast the result to
     * use it as text.
     */
    public Object getWeixinShareId() {
        return weixinShareId;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setShareFriendCount(int shareFriendCount) {
        this.shareFriendCount = shareFriendCount;
    }

    public void setWeixinShareBeginTime(Long weixinShareBeginTime) {
        this.weixinShareBeginTime = weixinShareBeginTime;
    }

    public void setWeixinShareEndTime(Long weixinShareEndTime) {
        this.weixinShareEndTime = weixinShareEndTime;
    }

    public void setWeixinShareId(String weixinShareId) {
        this.weixinShareId = weixinShareId;
    }
}
