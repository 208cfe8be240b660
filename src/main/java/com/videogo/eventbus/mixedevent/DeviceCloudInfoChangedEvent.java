/*
 * Carries a device serial, channel number, status and valid-day count for a cloud service change.
 * All four fields are public and also have plain getters and setters, so any value can be changed
 * after the event is built and before a subscriber reads it.
 */
package com.videogo.eventbus.mixedevent;

/**
 * 设备云服务信息更新事件
 *
 */
public class DeviceCloudInfoChangedEvent {

    public String deviceSerial;

    public int channelNo;

    public int status;

    public int validDay;

    /**
     * Stores the arguments in order without validation, so status and validDay keep whatever int
     * values the caller passes, negatives included.
     */
    public DeviceCloudInfoChangedEvent(String deviceSerial,int channelNo,int status,int validDay){
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.status = status;
        this.validDay = validDay;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }
}
