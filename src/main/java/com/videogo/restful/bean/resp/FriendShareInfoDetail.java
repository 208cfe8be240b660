/*
 * Extends the share summary with three lists: friends, shared cameras and shared devices. The
 * parent's fields go into the parcel first through super, and the three lists follow in a fixed
 * order. Each list is read back with the CREATOR of its element type. The class declares its own
 * CREATOR so that unparceling through it gives this subclass.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

public class FriendShareInfoDetail extends FriendShareInfo
{

    public List<FriendInfo> shareFriendList;
    public List<FriendShareCameraInfo> shareCameraList;
    public List<FriendShareDeviceInfo> shareDeviceList;

    public List<FriendShareCameraInfo> getShareCameraList()
    {
        return shareCameraList;
    }

    public List<FriendShareDeviceInfo> getShareDeviceList()
    {
        return shareDeviceList;
    }

    public List<FriendInfo> getShareFriendList()
    {
        return shareFriendList;
    }

    public void setShareCameraList(List<FriendShareCameraInfo> shareCameraList)
    {
        this.shareCameraList = shareCameraList;
    }

    public void setShareDeviceList(List<FriendShareDeviceInfo> shareDeviceList)
    {
        this.shareDeviceList = shareDeviceList;
    }

    public void setShareFriendList(List<FriendInfo> shareFriendList)
    {
        this.shareFriendList = shareFriendList;
    }

    /**
     * The parent's fields must come first, because the Parcel constructor calls super(in) before
     * reading the lists; the list order friends, cameras, devices must match the reads.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.shareFriendList);
        dest.writeTypedList(this.shareCameraList);
        dest.writeTypedList(this.shareDeviceList);
    }

    /**
     * Hides the parent's CREATOR; code that reads through FriendShareInfo.CREATOR would get only
     * the parent's fields and leave the lists unread.
     */
    public static final Parcelable.Creator<FriendShareInfoDetail> CREATOR = new Parcelable.Creator<FriendShareInfoDetail>()
    {
        public FriendShareInfoDetail createFromParcel(Parcel in)
        {
            return new FriendShareInfoDetail(in);
        }

        public FriendShareInfoDetail[] newArray(int size)
        {
            return new FriendShareInfoDetail[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * A list written as null comes back null, and one written empty comes back as a new empty
     * list.
     */
    public FriendShareInfoDetail(Parcel in)
    {
        super(in);
        this.shareFriendList = in.createTypedArrayList(FriendInfo.CREATOR);
        this.shareCameraList = in.createTypedArrayList(FriendShareCameraInfo.CREATOR);
        this.shareDeviceList = in.createTypedArrayList(FriendShareDeviceInfo.CREATOR);
    }

    public FriendShareInfoDetail()
    {
    }
}
