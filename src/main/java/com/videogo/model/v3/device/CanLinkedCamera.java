/*
 * Plain holder for a camera that can be linked: its ID, name, sub-serial and channel number, with
 * getters and setters. The fields are public and can also be used directly.
 */
package com.videogo.model.v3.device;

public class CanLinkedCamera {
    public String cameraID;          // 摄像头ID
    public String cameraName;        // 摄像头名称
    public String deviceSubSerial;   // 设备子序列号
    public int channelNo;            // 通道号

    public String getCameraID() {
        return cameraID;
    }

    public String getCameraName() {
        return cameraName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSubSerial() {
        return deviceSubSerial;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    /**
     * channelNo is a primitive int, so a camera never given one reports 0, not null.
     */
    public void setChannelNo(int channelNo) {

        this.channelNo = channelNo;
    }

    public void setDeviceSubSerial(String deviceSubSerial) {
        this.deviceSubSerial = deviceSubSerial;
    }
}
