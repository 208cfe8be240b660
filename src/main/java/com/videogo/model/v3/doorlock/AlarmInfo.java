/*
 * Holds one door-lock alarm as public fields. With Parceler's FIELD serialization those fields are
 * copied directly when the object crosses a Parcel, so the getters and setters here serve only app
 * code.
 */
package com.videogo.model.v3.doorlock;

import org.parceler.Parcel;

/**
 * An alarm of a door lock with its (possibly encrypted) picture.
 */
@Parcel(Parcel.Serialization.FIELD)
public class AlarmInfo {

    public String picUrl;
    public String deviceSerial;
    public int crypt;
    public String alarmId;
    /**
     * Has no getter or setter, so callers read and write the field itself.
     */
    public String cipherKey;
    public String deviceName;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCrypt() {
        return crypt;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
