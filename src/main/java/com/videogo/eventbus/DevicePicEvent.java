/*
 * Event object holding one device model string, set by its constructor.
 */
package com.videogo.eventbus;

/**
 * 某型号的设备图片下载完成
 */
public class DevicePicEvent {
    public String deviceModel;

    public DevicePicEvent(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
