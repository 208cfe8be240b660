/*
 * Holds one camera's details as a bean: identity and channel, names and model, thumbnail and
 * stream URLs, defence settings, sharing and inviter data, location and radius, signal and status
 * codes, a list of video qualities and a nested DeviceChannelInfo. Every instance field carries a
 * Serializable name; all but videoQualityList use the field name itself. All fields but supportExt
 * have a getter and setter. The accessors only read or store fields, with no checks or
 * conversions, so unset objects stay null, numbers stay 0 and added stays false.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

import java.util.List;

public class CameraItem {
    /**
     * Its reader is isAdded, the one getter here not named with a get prefix.
     */
    @Serializable(name = "added")
    public boolean added;
    @Serializable(name = "alarmCount")
    public int alarmCount;
    @Serializable(name = "bigThumbnailUrl")
    public String bigThumbnailUrl;
    /**
     * cameraID, deviceSerialNo and channelNo are independent fields, so nothing here keeps them
     * consistent with each other or with deviceChannel.
     */
    @Serializable(name = "cameraID")
    public String cameraID;
    @Serializable(name = "cameraName")
    public String cameraName;
    /**
     * capability, supportExt and supportExtShort are opaque strings; nothing in this class splits
     * or decodes them.
     */
    @Serializable(name = "capability")
    public String capability;
    @Serializable(name = "channelNo")
    public int channelNo;
    /**
     * defence, defencePlanEnable and gpsDefence are bare int codes with no constants in this
     * class; each stays 0 until set.
     */
    @Serializable(name = "defence")
    public int defence;
    @Serializable(name = "defencePeriod")
    public String defencePeriod;
    @Serializable(name = "defencePlanEnable")
    public int defencePlanEnable;
    /**
     * Start time, stop time and period are kept as text, so this class does no time parsing and no
     * check that start comes before stop.
     */
    @Serializable(name = "defenceStartTime")
    public String defenceStartTime;
    @Serializable(name = "defenceStopTime")
    public String defenceStopTime;
    /**
     * A nested object; the getter returns the same reference, so changes made through it show in
     * this item.
     */
    @Serializable(name = "deviceChannel")
    public DeviceChannelInfo deviceChannel;
    @Serializable(name = "deviceSerialNo")
    public String deviceSerialNo;
    @Serializable(name = "forceStreamType")
    public int forceStreamType;
    @Serializable(name = "fullModel")
    public String fullModel;
    @Serializable(name = "gpsDefence")
    public int gpsDefence;
    /**
     * Inviter name and phone are plain strings, with no format check on the phone number.
     */
    @Serializable(name = "inviterName")
    public String inviterName;
    @Serializable(name = "inviterPhone")
    public String inviterPhone;
    /**
     * An int rather than a boolean, read through getIsShared.
     */
    @Serializable(name = "isShared")
    public int isShared;
    /**
     * Coordinates here are doubles, unlike the string latitude and longitude in BaseVideoInfo, so
     * code moving values between the two has to convert them.
     */
    @Serializable(name = "latitude")
    public double latitude;
    @Serializable(name = "longitude")
    public double longitude;
    /**
     * Three thumbnail URLs (small, mid and big) are held separately, each null until set.
     */
    @Serializable(name = "midThumbnailUrl")
    public String midThumbnailUrl;
    @Serializable(name = "permission")
    public int permission;
    /**
     * radius is a bare int with no unit given in this class.
     */
    @Serializable(name = "radius")
    public int radius;
    @Serializable(name = "signal")
    public int signal;
    @Serializable(name = "smallThumbnailUrl")
    public String smallThumbnailUrl;
    @Serializable(name = "squareStatus")
    public int squareStatus;
    @Serializable(name = "status")
    public int status;
    /**
     * streamBizUrl is stored as given, with no URL validation here.
     */
    @Serializable(name = "streamBizUrl")
    public String streamBizUrl;
    /**
     * Has no getter or setter, unlike supportExtShort, so it is read and written only through the
     * public field.
     */
    @Serializable(name = "supportExt")
    public String supportExt;
    @Serializable(name = "supportExtShort")
    public String supportExtShort;
    @Serializable(name = "thirdDevId")
    public String thirdDevId;
    @Serializable(name = "ticket")
    public String ticket;
    /**
     * type, status, squareStatus, permission, signal, videoLevel and forceStreamType are likewise
     * bare int codes that stay 0 until set.
     */
    @Serializable(name = "type")
    public int type;
    @Serializable(name = "videoLevel")
    public int videoLevel;
    /**
     * The Serializable name is videoQualityInfoList while the field is videoQualityList, so the
     * two must not be assumed equal; renaming the field leaves that name unchanged.
     */
    @Serializable(name = "videoQualityInfoList")
    public List<VideoQuality> videoQualityList;

    public int getAlarmCount() {
        return this.alarmCount;
    }

    public String getBigThumbnailUrl() {
        return this.bigThumbnailUrl;
    }

    public String getCameraID() {
        return this.cameraID;
    }

    public String getCameraName() {
        return this.cameraName;
    }

    public String getCapability() {
        return this.capability;
    }

    public int getChannelNo() {
        return this.channelNo;
    }

    public int getDefence() {
        return this.defence;
    }

    public String getDefencePeriod() {
        return this.defencePeriod;
    }

    public int getDefencePlanEnable() {
        return this.defencePlanEnable;
    }

    public String getDefenceStartTime() {
        return this.defenceStartTime;
    }

    public String getDefenceStopTime() {
        return this.defenceStopTime;
    }

    public DeviceChannelInfo getDeviceChannel() {
        return this.deviceChannel;
    }

    public String getDeviceSerialNo() {
        return this.deviceSerialNo;
    }

    public int getForceStreamType() {
        return this.forceStreamType;
    }

    public String getFullModel() {
        return this.fullModel;
    }

    public int getGpsDefence() {
        return this.gpsDefence;
    }

    public String getInviterName() {
        return this.inviterName;
    }

    public String getInviterPhone() {
        return this.inviterPhone;
    }

    public int getIsShared() {
        return this.isShared;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getMidThumbnailUrl() {
        return this.midThumbnailUrl;
    }

    public int getPermission() {
        return this.permission;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getSignal() {
        return this.signal;
    }

    public String getSmallThumbnailUrl() {
        return this.smallThumbnailUrl;
    }

    public int getSquareStatus() {
        return this.squareStatus;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStreamBizUrl() {
        return this.streamBizUrl;
    }

    public String getSupportExtShort() {
        return this.supportExtShort;
    }

    public String getThirdDevId() {
        return this.thirdDevId;
    }

    public String getTicket() {
        return this.ticket;
    }

    public int getType() {
        return this.type;
    }

    public int getVideoLevel() {
        return this.videoLevel;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing elements changes
     * this item's list.
     */
    public List<VideoQuality> getVideoQualityList() {
        return this.videoQualityList;
    }

    public boolean isAdded() {
        return this.added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setBigThumbnailUrl(String bigThumbnailUrl) {
        this.bigThumbnailUrl = bigThumbnailUrl;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public void setDefencePeriod(String defencePeriod) {
        this.defencePeriod = defencePeriod;
    }

    public void setDefencePlanEnable(int defencePlanEnable) {
        this.defencePlanEnable = defencePlanEnable;
    }

    public void setDefenceStartTime(String defenceStartTime) {
        this.defenceStartTime = defenceStartTime;
    }

    public void setDefenceStopTime(String defenceStopTime) {
        this.defenceStopTime = defenceStopTime;
    }

    public void setDeviceChannel(DeviceChannelInfo deviceChannel) {
        this.deviceChannel = deviceChannel;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public void setForceStreamType(int forceStreamType) {
        this.forceStreamType = forceStreamType;
    }

    public void setFullModel(String fullModel) {
        this.fullModel = fullModel;
    }

    public void setGpsDefence(int gpsDefence) {
        this.gpsDefence = gpsDefence;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMidThumbnailUrl(String midThumbnailUrl) {
        this.midThumbnailUrl = midThumbnailUrl;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setSmallThumbnailUrl(String smallThumbnailUrl) {
        this.smallThumbnailUrl = smallThumbnailUrl;
    }

    public void setSquareStatus(int squareStatus) {
        this.squareStatus = squareStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamBizUrl(String streamBizUrl) {
        this.streamBizUrl = streamBizUrl;
    }

    public void setSupportExtShort(String supportExtShort) {
        this.supportExtShort = supportExtShort;
    }

    public void setThirdDevId(String thirdDevId) {
        this.thirdDevId = thirdDevId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show here
     * too.
     */
    public void setVideoQualityList(List<VideoQuality> videoQualityList) {
        this.videoQualityList = videoQualityList;
    }
}
