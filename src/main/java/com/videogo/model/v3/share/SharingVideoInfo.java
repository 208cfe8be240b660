/*
 * Holds the values for one video clip: time range, device serial and channel, file name, storage
 * and video type ints, a description, an address and coordinates. It is a plain bean with public
 * fields and matching accessors, no parcel support and no checks. Callers get back exactly what
 * was set.
 */
package com.videogo.model.v3.share;

public class SharingVideoInfo {
    /**
     * Times are kept as raw Strings. Nothing here parses or compares them, so it does not enforce
     * that start comes before stop.
     */
    public String startTime;
    public String stopTime;
    /**
     * 视频加密密钥
     */
    public String decodekey;
    /**
     * Kept as a plain String field and returned as is by getDecodekey.
     */
    public String deviceSerial;
    public int channelNo;
    public String address;
    public String desc;
    /**
     * 视频文件名称
     */
    public String fileName;
    /**
     * videoType and storageVersion are bare ints, and this class gives no meaning to their values.
     */
    public int videoType;
    public int storageVersion;
    /**
     * Defaults to false.
     */
    public boolean toCollect;
    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real zero
     * reading.
     */
    public double longitude;
    public double latitude;

    public String getAddress() {
        return address;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getDecodekey() {
        return decodekey;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getFileName() {
        return fileName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public int getStorageVersion() {
        return storageVersion;
    }

    public int getVideoType() {
        return videoType;
    }

    public boolean isToCollect() {
        return toCollect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDecodekey(String decodekey) {
        this.decodekey = decodekey;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setStorageVersion(int storageVersion) {
        this.storageVersion = storageVersion;
    }

    public void setToCollect(boolean toCollect) {
        this.toCollect = toCollect;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
