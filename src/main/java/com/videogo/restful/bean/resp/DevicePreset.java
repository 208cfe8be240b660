/*
 * Data holder for one record made of a sub-serial string, a channel number, an index, a name and a
 * picture URL. Each field carries a @Serializable name that matches the field name. The class is
 * Parcelable: writeToParcel and the Parcel constructor move the five fields in one fixed order,
 * and CREATOR joins the two so Android can rebuild the object.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

public class DevicePreset implements Parcelable
{

    @Serializable(name="subSerial")
    public String subSerial;

    @Serializable(name="channelNo")
    public int channelNo;

    @Serializable(name="index")
    public int index;

    @Serializable(name="name")
    public String name;

    @Serializable(name="picUrl")
    public String picUrl;

    /**
     * Overwrites all five fields with the values read through the argument's getters; a null
     * argument throws NullPointerException before any field changes.
     */
    public void copy(DevicePreset devicePreset)
    {
        this.subSerial = devicePreset.getSubSerial();
        this.channelNo = devicePreset.getChannelNo();
        this.index = devicePreset.getIndex();
        this.name = devicePreset.getName();
        this.picUrl = devicePreset.getPicUrl();
    }

    public int getChannelNo()
    {
        return channelNo;
    }

    public int getIndex()
    {
        return index;
    }

    public String getName()
    {
        return name;
    }

    public String getPicUrl()
    {
        return picUrl;
    }

    public String getSubSerial()
    {
        return subSerial;
    }

    public void setChannelNo(int channelNo)
    {
        this.channelNo = channelNo;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public void setSubSerial(String subSerial)
    {
        this.subSerial = subSerial;
    }

    /**
     * Writes subSerial, channelNo, index, name, picUrl in this order; the Parcel constructor reads
     * in the same order, so reordering, adding or removing a write here needs the same change
     * there.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.subSerial);
        dest.writeInt(this.channelNo);
        dest.writeInt(this.index);
        dest.writeString(this.name);
        dest.writeString(this.picUrl);
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to size typed arrays;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<DevicePreset> CREATOR = new Parcelable.Creator<DevicePreset>()
    {
        public DevicePreset createFromParcel(Parcel in)
        {
            return new DevicePreset(in);
        }

        public DevicePreset[] newArray(int size)
        {
            return new DevicePreset[size];
        }
    };

    /**
     * Returns 0 because only strings and ints are written and no file descriptors go into the
     * parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Mirrors writeToParcel step for step; a mismatch would not fail loudly but would put an int
     * slot's data into a string field or the reverse.
     */
    public DevicePreset(Parcel in)
    {
        this.subSerial = in.readString();
        this.channelNo = in.readInt();
        this.index = in.readInt();
        this.name = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * Leaves the strings null and the ints 0 until the setters or copy fill them.
     */
    public DevicePreset()
    {
    }

}
