/*
 * Holds the details of one video (ids, owner, timestamps, URLs, counters, location, length and
 * status) and lets Android pass it through a Parcel. writeToParcel writes the fields in one fixed
 * order, and the Parcel constructor reads them back in that same order with the same types.
 * CREATOR hands the incoming Parcel to that constructor. Every instance field except hasAvatar
 * also carries a Serializable name equal to its field name.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

public class BaseVideoInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates a
     * null-filled array of the given size.
     */
    public static final Creator<BaseVideoInfo> CREATOR = new Creator<BaseVideoInfo>() {
        public BaseVideoInfo createFromParcel(Parcel in) {
            return new BaseVideoInfo(in);
        }

        public BaseVideoInfo[] newArray(int size) {
            return new BaseVideoInfo[size];
        }
    };
    @Serializable(name = "addTime")
    public long addTime;
    /**
     * Starts true for a new instance, but the Parcel constructor then overwrites it with whatever
     * byte was written.
     */
    public boolean hasAvatar = true;
    @Serializable(name = "latitude")
    public String latitude;
    @Serializable(name = "longitude")
    public String longitude;
    @Serializable(name = "meno")
    public String meno;
    @Serializable(name = "nickname")
    public String nickname;
    @Serializable(name = "ownerAvatar")
    public String ownerAvatar;
    @Serializable(name = "ownerId")
    public String ownerId;
    @Serializable(name = "ownerName")
    public String ownerName;
    @Serializable(name = "playUrl")
    public String playUrl;
    @Serializable(name = "shareUrl")
    public String shareUrl;
    @Serializable(name = "statComment")
    public int statComment;
    @Serializable(name = "statPlay")
    public int statPlay;
    @Serializable(name = "statfavour")
    public int statfavour;
    @Serializable(name = "title")
    public String title;
    @Serializable(name = "updateTime")
    public long updateTime;
    @Serializable(name = "videoCoverUrl")
    public String videoCoverUrl;
    @Serializable(name = "videoId")
    public String videoId;
    @Serializable(name = "videoLength")
    public int videoLength;
    @Serializable(name = "videoStatus")
    public String videoStatus;
    @Serializable(name = "videoType")
    public int videoType;
    @Serializable(name = "ysProtoUrl")
    public String ysProtoUrl;

    public BaseVideoInfo() {
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: the Parcel constructor reads the same fields in the
     * same sequence. Adding, removing or reordering a field needs the same change in both places,
     * or every later field is read into the wrong slot. flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.videoType);
        dest.writeString(this.videoId);
        dest.writeString(this.ownerId);
        dest.writeString(this.ownerName);
        dest.writeString(this.nickname);
        dest.writeString(this.ownerAvatar);
        // A boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasAvatar ? (byte) 1 : (byte) 0);
        dest.writeLong(this.addTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.videoCoverUrl);
        dest.writeString(this.title);
        dest.writeString(this.meno);
        dest.writeString(this.shareUrl);
        dest.writeString(this.playUrl);
        dest.writeInt(this.statPlay);
        dest.writeInt(this.statComment);
        dest.writeInt(this.statfavour);
        dest.writeString(this.videoStatus);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.videoLength);
        dest.writeString(this.ysProtoUrl);
    }

    public BaseVideoInfo(Parcel in) {
        this.videoType = in.readInt();
        this.videoId = in.readString();
        this.ownerId = in.readString();
        this.ownerName = in.readString();
        this.nickname = in.readString();
        this.ownerAvatar = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above restores true and 0 restores
        // false.
        this.hasAvatar = in.readByte() != (byte) 0;
        this.addTime = in.readLong();
        this.updateTime = in.readLong();
        this.videoCoverUrl = in.readString();
        this.title = in.readString();
        this.meno = in.readString();
        this.shareUrl = in.readString();
        this.playUrl = in.readString();
        this.statPlay = in.readInt();
        this.statComment = in.readInt();
        this.statfavour = in.readInt();
        this.videoStatus = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.videoLength = in.readInt();
        this.ysProtoUrl = in.readString();
    }
}
