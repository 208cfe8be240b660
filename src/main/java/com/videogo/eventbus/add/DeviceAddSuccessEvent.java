/*
 * Event carrying the subSerial of the device that was added.
 */
package com.videogo.eventbus.add;

/**
 * 设备添加成功
 */
public class DeviceAddSuccessEvent {
    public String subSerial;

    public DeviceAddSuccessEvent(String subSerial) {
        this.subSerial = subSerial;
    }
}
