/*
 * Field-serialized holder for a door-opening record: a long gmtOpen, user and device names, and an
 * int openType, with plain accessors.
 */
package com.videogo.alarm;

import org.parceler.Parcel;

/**
 * Its wrapper reads and writes these fields by their exact names, so renaming one requires
 * changing those name strings too.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DoorAssociateCatEyeInfo {
    public long gmtOpen;

    public String userName;

    public String deviceName;

    public int openType;

    public String getDeviceName() {
        return deviceName;
    }

    public long getGmtOpen() {
        return gmtOpen;
    }

    public int getOpenType() {
        return openType;
    }

    public String getUserName() {
        return userName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGmtOpen(long gmtOpen) {
        this.gmtOpen = gmtOpen;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
