/*
 * Event naming the changed device by its serial string only.
 */
package com.videogo.eventbus.videogoevent;

/**
 * 设备状态有变化
 */
public class DeviceStatusChangedEvent {
    public String deviceSerial;

    public DeviceStatusChangedEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
