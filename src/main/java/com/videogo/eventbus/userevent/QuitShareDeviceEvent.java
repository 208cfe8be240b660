/*
 * Event identifying the device that was left by its serial together with a channel number, both
 * stored as given.
 */
package com.videogo.eventbus.userevent;

/**
 * 退出他人分享的设备
 */
public class QuitShareDeviceEvent {
    public String deviceSerial;
    public int channelNo;

    public QuitShareDeviceEvent(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }
}
