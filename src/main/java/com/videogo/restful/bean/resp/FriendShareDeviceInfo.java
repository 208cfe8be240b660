/*
 * Data holder for one shared device entry: a sub-serial, an int permission code and three strings
 * for the create time, device type and device name. Each field carries a @Serializable name.
 * Parceling writes the five fields in one order and the Parcel constructor reads them back in the
 * same order. CREATOR links the Parcel constructor to Android's rebuild step.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

public class FriendShareDeviceInfo implements Parcelable
{
    @Serializable(name="subSerial")
    public String subSerial;

    @Serializable(name="permission")
    public int permission;

    @Serializable(name="createTime")
    public String createTime;

    @Serializable(name="deviceType")
    public String deviceType;

    @Serializable(name="deviceName")
    public String deviceName;

    public String getCreateTime()
    {
        return createTime;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public int getPermission()
    {
        return permission;
    }

    public String getSubSerial()
    {
        return subSerial;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setPermission(int permission)
    {
        this.permission = permission;
    }

    public void setSubSerial(String subSerial)
    {
        this.subSerial = subSerial;
    }

    /**
     * Writes subSerial, permission, createTime, deviceType, deviceName; the Parcel constructor
     * depends on exactly this order and these types.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.subSerial);
        dest.writeInt(this.permission);
        dest.writeString(this.createTime);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceName);
    }

    /**
     * Android uses this to rebuild instances and to allocate typed arrays, for example when a list
     * of these is read with createTypedArrayList.
     */
    public static final Parcelable.Creator<FriendShareDeviceInfo> CREATOR = new Parcelable.Creator<FriendShareDeviceInfo>()
    {
        public FriendShareDeviceInfo createFromParcel(Parcel in)
        {
            return new FriendShareDeviceInfo(in);
        }

        public FriendShareDeviceInfo[] newArray(int size)
        {
            return new FriendShareDeviceInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads one string, one int, then three strings, which matches writeToParcel; the int must
     * stay second or every later field shifts.
     */
    public FriendShareDeviceInfo(Parcel in)
    {
        this.subSerial = in.readString();
        this.permission = in.readInt();
        this.createTime = in.readString();
        this.deviceType = in.readString();
        this.deviceName = in.readString();
    }

    /**
     * Leaves the strings null and permission 0.
     */
    public FriendShareDeviceInfo()
    {
    }

}
