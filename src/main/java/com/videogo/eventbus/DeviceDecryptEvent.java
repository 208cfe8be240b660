/*
 * Carries one device serial string as a public field, set once by the constructor.
 */
package com.videogo.eventbus;

/**
 * 设备密码事件
 */
public class DeviceDecryptEvent {

    public String deviceSerial;


    public DeviceDecryptEvent(String deviceSerial){
        this.deviceSerial = deviceSerial;
    }
}
