/*
 * Data holder for one shared camera entry: a sub-serial, a channel, a name, a permission code,
 * time strings, a cover path, an encryption flag held as an int and a list of SharePlan week
 * plans. getCameraCover puts the LocalInfo server address in front of the stored cover path, while
 * the setter stores only the path. Parceling writes nine scalar fields and then the week plan
 * list; the Parcel constructor reads them back in the same order and rebuilds the list through
 * SharePlan.CREATOR.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.http.bean.share.SharePlan;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

import java.util.List;

public class FriendShareCameraInfo implements Parcelable
{

    @Serializable(name="subSerial")
    public String subSerial;

    @Serializable(name="channelNo")
    public int channelNo;

    @Serializable(name="cameraName")
    public String cameraName;

    @Serializable(name="permission")
    public int permission;

    @Serializable(name="startTime")
    public String startTime;

    @Serializable(name="endTime")
    public String endTime;

    @Serializable(name="sharePeriod")
    public String sharePeriod;

    @Serializable(name="cameraCover")
    public String cameraCover;

    @Serializable(name = "isEncrypt")
    public int isEncrypt;

    /**
     * The element type must be Parcelable and provide CREATOR, because the list is parceled with
     * writeTypedList and read back with createTypedArrayList.
     */
    @Serializable(name = "weekPlans")
    public List<SharePlan> weekPlans;

    public String getCameraCover()
    {
        // Joins the server address and the raw cameraCover; for example "A" and "b" give "Ab". A
        // null cameraCover becomes the text "null" at the end.
        return LocalInfo.getInstance().getServAddr() + cameraCover;
    }

    public String getCameraName()
    {
        return cameraName;
    }

    public int getChannelNo()
    {
        return channelNo;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getPermission()
    {
        return permission;
    }

    public String getSharePeriod()
    {
        return sharePeriod;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getSubSerial()
    {
        return subSerial;
    }

    public List<SharePlan> getWeekPlans() {
        return weekPlans;
    }

    /**
     * Stores the raw path; the getter adds the server address on every call.
     */
    public void setCameraCover(String cameraCover)
    {
        this.cameraCover = cameraCover;
    }

    public void setCameraName(String cameraName)
    {
        this.cameraName = cameraName;
    }

    public void setChannelNo(int channelNo)
    {
        this.channelNo = channelNo;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setPermission(int permission)
    {
        this.permission = permission;
    }

    public void setSharePeriod(String sharePeriod)
    {
        this.sharePeriod = sharePeriod;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setSubSerial(String subSerial)
    {
        this.subSerial = subSerial;
    }

    public void setWeekPlans(List<SharePlan> weekPlans) {
        this.weekPlans = weekPlans;
    }

    /**
     * Writes the nine scalar fields first and the list last. With writeTypedList a null list is
     * written as a length of -1, and each element is written through its own writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.subSerial);
        dest.writeInt(this.channelNo);
        dest.writeString(this.cameraName);
        dest.writeInt(this.permission);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.sharePeriod);
        dest.writeString(this.cameraCover);
        dest.writeInt(this.isEncrypt);
        dest.writeTypedList(this.weekPlans);
    }

    /**
     * Rebuilds instances through the Parcel constructor; the array factory supports typed list and
     * array parceling of this class.
     */
    public static final Parcelable.Creator<FriendShareCameraInfo> CREATOR = new Parcelable.Creator<FriendShareCameraInfo>()
    {
        public FriendShareCameraInfo createFromParcel(Parcel in)
        {
            return new FriendShareCameraInfo(in);
        }

        public FriendShareCameraInfo[] newArray(int size)
        {
            return new FriendShareCameraInfo[size];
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
     * Reads in the same order that writeToParcel wrote. createTypedArrayList gives null for a list
     * that was written as null and otherwise gives a new ArrayList, so a null list stays null
     * after a round trip.
     */
    public FriendShareCameraInfo(Parcel in)
    {
        this.subSerial = in.readString();
        this.channelNo = in.readInt();
        this.cameraName = in.readString();
        this.permission = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.sharePeriod = in.readString();
        this.cameraCover = in.readString();
        this.isEncrypt = in.readInt();
        this.weekPlans = in.createTypedArrayList(SharePlan.CREATOR);
    }

    /**
     * Leaves weekPlans null and the other fields at their defaults.
     */
    public FriendShareCameraInfo()
    {
    }
}
