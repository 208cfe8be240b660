/*
 * Request bean for switching a status of a device channel: the channel, device serial, an enable
 * flag and a type that picks which status. None of its fields has an HttpParam annotation, and the
 * accessors copy values without checks.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * 视频和电话状态开关请求</br>
 */
public class StatusSwitch extends BaseInfo {

    /** channel */
    public int channel;

    /** deviceSerial */
    public String deviceSerial;

    /** enable */
    public int enable;

    /** type */
    public int type;

    /**
     * channel
     * @return
     */
    public int getChannel() {
        return channel;
    }

    /**
     * deviceSerial
     * @return
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * enable
     * @return
     */
    public int getEnable() {
        // enable is a plain int. Any value is stored as given, and nothing here maps it to on or
        // off.
        return enable;
    }

    /**
     * type,1:设备视频录像状态,2:消息推送状态,3:电话状态(需要自动变，看返回)
     * @return
     */
    public int getType() {
        // The type is not checked against the values listed in its comment, so any int passes
        // through.
        return type;
    }

    /**
     * channel
     */
    public void setChannel(int channel) {

        this.channel = channel;

    }

    /**
     * deviceSerial
     */
    public void setDeviceSerial(String deviceSerial) {

        this.deviceSerial = deviceSerial;

    }

    /**
     * enable
     */
    public void setEnable(int enable) {

        this.enable = enable;

    }

    /**
     * type,1:设备视频录像状态,2:消息推送状态,3:电话状态(需要自动变，看返回)
     */
    public void setType(int type) {

        this.type = type;

    }

}
