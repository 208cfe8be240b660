/*
 * Plain data holder for an entry tied to a device serial and channel. It carries a title, strings
 * named audioResource, clickRN, readedPicResource and unreadPicResource, and two flags, readStatus
 * and visible. There is no logic: each getter returns what its setter or a direct field write last
 * stored, and the two booleans use is-prefixed getters.
 */
package com.videogo.model.v3.cloudspace;

public class CloudWeeklyReports {
    public String audioResource;
    public int channelNo;
    public String clickRN;
    public String deviceSerial;
    public boolean readStatus;
    /**
     * Nothing here chooses between readedPicResource and unreadPicResource. readStatus is stored
     * on its own and no method in this class links it to either picture field.
     */
    public String readedPicResource;
    public String title;
    public String unreadPicResource;
    /**
     * Both booleans default to false, so a new entry reports not read and not visible until set.
     */
    public boolean visible;

    public String getAudioResource() {
        return audioResource;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getClickRN() {
        return clickRN;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getReadedPicResource() {
        return readedPicResource;
    }

    public String getTitle() {
        return title;
    }

    public String getUnreadPicResource() {
        return unreadPicResource;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAudioResource(String audioResource) {
        this.audioResource = audioResource;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setClickRN(String clickRN) {
        this.clickRN = clickRN;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setReadedPicResource(String readedPicResource) {
        this.readedPicResource = readedPicResource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadPicResource(String unreadPicResource) {
        this.unreadPicResource = unreadPicResource;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
