package com.videogo.message.detail;

import org.parceler.Parcel;

/**
 * The filter of an alarm search that the message list hands to the picture page, so that it pages
 * through the same results: the cameras ("serial_channel"), the day, the tag code and its extension.
 */
@Parcel(Parcel.Serialization.FIELD)
public class SearchInfo {

    public String deviceSerialInfo;
    public String alarmDayTime;
    public String tagCode;
    public String extension;

    public void setDeviceSerialInfo(String deviceSerialInfo) {
        this.deviceSerialInfo = deviceSerialInfo;
    }
}
