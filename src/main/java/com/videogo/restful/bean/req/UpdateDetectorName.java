/*
 * Holds a new name for one channel of a device, which is identified by both the device serial and
 * a channel serial string. None of its fields has an HttpParam annotation, and the accessors copy
 * values with no checks.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * 更新报警器通道名称
 *
 */
public class UpdateDetectorName extends BaseInfo {

    public String channelSerial;
    public String deviceSerial;
    public String name;

    public String getChannelSerial() {
        return channelSerial;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getName() {
        return name;
    }

    public void setChannelSerial(String channelSerial) {
        this.channelSerial = channelSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setName(String name) {
        this.name = name;
    }

}
