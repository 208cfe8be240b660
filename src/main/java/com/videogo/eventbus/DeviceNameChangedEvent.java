/*
 * Pairs a sub-serial with a device name, and the constructor stores both strings as given without
 * any checks.
 */
package com.videogo.eventbus;

/**
 * 设备名字修改事件
 */
public class DeviceNameChangedEvent {

    public String subSerial;

    public String deviceName;

    public DeviceNameChangedEvent(String subSerial,String deviceName){

        this.subSerial = subSerial;
        this.deviceName = deviceName;

    }

}
