/*
 * Carries the serial of one device, which the constructor sets.
 */
package com.videogo.eventbus.deviceInfo;

public class DeviceStorageFormatEvent {

    public String deviceSerial;

    public DeviceStorageFormatEvent(String deviceSerial){
        this.deviceSerial = deviceSerial;
    }
}
