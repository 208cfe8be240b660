/*
 * Data holder for one share group summary: ids, a name, time and period strings, text fields for
 * permissions, covers and avatars, an owner flag, a notification setting and a group id. The isTop
 * flag is stored as a long but exposed as 0 or 1. The Parcelable layout written here is also the
 * first part of FriendShareInfoDetail's parcel, because that subclass calls this class's
 * writeToParcel and Parcel constructor before handling its own lists.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

public class FriendShareInfo implements Parcelable
{
    @Serializable(name="shareId")
    public String shareId;

    @Serializable(name="shareName")
    public String shareName;

    @Serializable(name="createTime")
    public String createTime;

    /**
     * Kept as a long even though getIsTop returns an int and setIsTop accepts one; it is parceled
     * with writeLong.
     */
    @Serializable(name="isTop")
    public long isTop;

    @Serializable(name="sharePeriod")
    public String sharePeriod;

    @Serializable(name="permissionStr")
    public String permissionStr;

    @Serializable(name="cameraCovers")
    public String cameraCovers;

    @Serializable(name="friendAvatars")
    public String friendAvatars;

    @Serializable(name="owner")
    public int owner;

    @Serializable(name="messageNotification")
    public int messageNotification;

    @Serializable(name="imGroupId")
    public String imGroupId;

    public String getCameraCovers()
    {
        return cameraCovers;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public String getFriendAvatars()
    {
        return friendAvatars;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    /**
     * Reduces the stored value to a flag: any positive value gives 1, and zero or a negative value
     * gives 0. For example, 5 gives 1 and -3 gives 0.
     */
    public int getIsTop()
    {
        if(isTop>0)
        {
            return 1;
        }
        return 0;
    }

    public int getMessageNotification() {
        return messageNotification;
    }

    public int getOwner()
    {
        return owner;
    }

    public String getPermissionStr()
    {
        return permissionStr;
    }

    public String getShareId()
    {
        return shareId;
    }

    public String getShareName()
    {
        return shareName;
    }

    public String getSharePeriod()
    {
        return sharePeriod;
    }

    public void setCameraCovers(String cameraCovers)
    {
        this.cameraCovers = cameraCovers;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setFriendAvatars(String friendAvatars)
    {
        this.friendAvatars = friendAvatars;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * The int argument is widened to long, so getIsTop returns exactly 1 afterwards for any
     * positive argument.
     */
    public void setIsTop(int isTop)
    {
        this.isTop = isTop;
    }

    public void setMessageNotification(int messageNotification) {
        this.messageNotification = messageNotification;
    }

    public void setOwner(int owner)
    {
        this.owner = owner;
    }

    public void setPermissionStr(String permissionStr)
    {
        this.permissionStr = permissionStr;
    }

    public void setShareId(String shareId)
    {
        this.shareId = shareId;
    }

    public void setShareName(String shareName)
    {
        this.shareName = shareName;
    }

    public void setSharePeriod(String sharePeriod)
    {
        this.sharePeriod = sharePeriod;
    }

    /**
     * Writes three strings, a long, four strings, two ints and a string. FriendShareInfoDetail
     * appends its lists after this, so any change here must also be made in the Parcel
     * constructor, or the subclass will read its lists from the wrong position.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.shareId);
        dest.writeString(this.shareName);
        dest.writeString(this.createTime);
        dest.writeLong(this.isTop);
        dest.writeString(this.sharePeriod);
        dest.writeString(this.permissionStr);
        dest.writeString(this.cameraCovers);
        dest.writeString(this.friendAvatars);
        dest.writeInt(this.owner);
        dest.writeInt(this.messageNotification);
        dest.writeString(this.imGroupId);
    }

    /**
     * Rebuilds a plain FriendShareInfo; the subclass declares its own CREATOR, so the static type
     * of the creator used decides which class comes back.
     */
    public static final Parcelable.Creator<FriendShareInfo> CREATOR = new Parcelable.Creator<FriendShareInfo>()
    {
        public FriendShareInfo createFromParcel(Parcel in)
        {
            return new FriendShareInfo(in);
        }

        public FriendShareInfo[] newArray(int size)
        {
            return new FriendShareInfo[size];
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
     * Reads each field with the type and in the position that writeToParcel used, including
     * readLong for isTop; the subclass calls this first and then reads its own data.
     */
    public FriendShareInfo(Parcel in)
    {
        this.shareId = in.readString();
        this.shareName = in.readString();
        this.createTime = in.readString();
        this.isTop = in.readLong();
        this.sharePeriod = in.readString();
        this.permissionStr = in.readString();
        this.cameraCovers = in.readString();
        this.friendAvatars = in.readString();
        this.owner = in.readInt();
        this.messageNotification = in.readInt();
        this.imGroupId = in.readString();
    }

    /**
     * Leaves every field at its default, so getIsTop returns 0 until isTop is set.
     */
    public FriendShareInfo()
    {
    }
}
