/*
 * Holds one square video entry, adding device, trial-viewing, popularity and uploader fields to
 * the inherited video fields, and carries it across Android process boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order, each
 * after the superclass part, or every later value shifts. The helper methods turn stored values
 * into ready-to-use strings. They fill gaps with the server address from LocalInfo or with
 * fallback fields.
 */
package com.videogo.restful.bean.resp.square;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;
import com.videogo.restful.bean.resp.BaseVideoInfo;
import com.videogo.util.LocalInfo;

public class SquareVideoInfo extends BaseVideoInfo implements Parcelable {

    @Serializable(name = "md5Serial")
    public String md5Serial;
    @Serializable(name = "category")
    public int category;
    @Serializable(name = "address")
    public String address;
    @Serializable(name = "videoFileUrl")
    public String videoFileUrl;
    @Serializable(name = "deviceStatus")
    public int deviceStatus;
    @Serializable(name = "deviceSubSerail")
    public String deviceSubSerail;
    @Serializable(name = "deviceChannelNo")
    public int deviceChannelNo;
    @Serializable(name = "deviceStreamType")
    public int deviceStreamType;
    /**
     * 当前视频设备是否打开声音
     */
    @Serializable(name = "deviceIsOpenSound")
    public int deviceIsOpenSound;
    @Serializable(name = "transcodeType")
    public String transcodeType;
    // 试看视频开始时间
    @Serializable(name = "startDate")
    public long startDate;
    // 试看视频结束时间
    @Serializable(name = "endDate")
    public long endDate;
    /**
     * 视频热度
     */
    @Serializable(name = "focusHot")
    public double focusHot;
    /**
     * 是否是试看视频
     */
    @Serializable(name = "prevue")
    public boolean prevue;
    @Serializable(name = "favoritesId")
    public String favoritesId;
    @Serializable(name = "uploadTime")
    public long uploadTime;
    @Serializable(name = "userId")
    public String userId;
    /**
     * 点赞数
     */
    @Serializable(name = "statFavour")
    public int statFavour;
    @Serializable(name = "account")
    public String account;
    @Serializable(name = "picCommentEnable")
    public int picCommentEnable;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates, so each slot starts as null.
     */
    public static final Creator<SquareVideoInfo> CREATOR = new Creator<SquareVideoInfo>() {
        @Override
        public SquareVideoInfo createFromParcel(Parcel in) {
            return new SquareVideoInfo(in);
        }

        @Override
        public SquareVideoInfo[] newArray(int size) {
            return new SquareVideoInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with the superclass
     * data. A new field must go in at the same position in both methods.
     */
    public SquareVideoInfo(Parcel in) {
        super(in);
        md5Serial = in.readString();
        category = in.readInt();
        address = in.readString();
        videoFileUrl = in.readString();
        deviceStatus = in.readInt();
        deviceSubSerail = in.readString();
        deviceChannelNo = in.readInt();
        deviceStreamType = in.readInt();
        deviceIsOpenSound = in.readInt();
        transcodeType = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        focusHot = in.readDouble();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        prevue = in.readByte() != 0;
        favoritesId = in.readString();
        uploadTime = in.readLong();
        userId = in.readString();
        statFavour = in.readInt();
        account = in.readString();
        picCommentEnable = in.readInt();
    }

    /**
     * Leaves every field at its Java default (null, 0, 0.0, false) so values can be set
     * afterwards.
     */
    public SquareVideoInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(md5Serial);
        dest.writeInt(category);
        dest.writeString(address);
        dest.writeString(videoFileUrl);
        dest.writeInt(deviceStatus);
        dest.writeString(deviceSubSerail);
        dest.writeInt(deviceChannelNo);
        dest.writeInt(deviceStreamType);
        dest.writeInt(deviceIsOpenSound);
        dest.writeString(transcodeType);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeDouble(focusHot);
        // Stored as a byte because the constructor reads prevue back with readByte.
        dest.writeByte((byte) (prevue ? 1 : 0));
        dest.writeString(favoritesId);
        dest.writeLong(uploadTime);
        dest.writeString(userId);
        dest.writeInt(statFavour);
        dest.writeString(account);
        dest.writeInt(picCommentEnable);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Uses videoCoverUrl as is when it is non-empty. Otherwise it joins the server address and
     * md5Serial with no separator, so address "A/" and md5Serial "abc" give "A/abc".
     */
    public String getCoverFullUrl() {
        if (TextUtils.isEmpty(videoCoverUrl)) {
            return LocalInfo.getInstance().getServAddr() + md5Serial;
        }
        return videoCoverUrl;
    }

    /**
     * Returns the first non-empty value of nickname, ownerName and ownerId, or "" when all three
     * are null or empty. For example, a null nickname and ownerName "cam1" yield "cam1".
     */
    public String getDisplayUserName() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else if (!TextUtils.isEmpty(ownerName)) {
            return ownerName;
        } else if (!TextUtils.isEmpty(ownerId)) {
            return ownerId;
        } else {
            return "";
        }
    }

    /**
     * A value starting with "http" (which also matches "https") is already absolute and is
     * returned unchanged; any other non-empty value gets the server address prepended. A null or
     * empty ownerAvatar gives null, so callers must check before loading.
     */
    public String getOwnerAvatarFullUrl() {
        if (!TextUtils.isEmpty(this.ownerAvatar)) {
            if (this.ownerAvatar.startsWith("http")) {
                return this.ownerAvatar;
            } else {
                return LocalInfo.getInstance().getServAddr() + this.ownerAvatar;
            }
        }
        return null;
    }

    public String getSquareRtspUrl() {
        // ysProtoUrl is the base when non-empty, else videoFileUrl; if both are null the
        // StringBuilder constructor throws NullPointerException. Each later value is appended
        // after "&" without URL encoding, and a null field appears as the text "null".
        StringBuilder sBuilder = new StringBuilder(TextUtils.isEmpty(ysProtoUrl) ? videoFileUrl : ysProtoUrl);
        sBuilder.append("&subserial=").append(deviceSubSerail);
        sBuilder.append("&channelno=").append(deviceChannelNo);
        sBuilder.append("&squareid=").append(videoId);
        sBuilder.append("&soundtype=").append(deviceIsOpenSound);
        sBuilder.append("&cameraname=").append(title);
        sBuilder.append("&md5Serial=").append(md5Serial);
        sBuilder.append("&videoCoverUrl=").append(videoCoverUrl);
        // The boolean appends as "true" or "false", and startDate as its decimal long value.
        sBuilder.append("&prevue=").append(prevue);
        sBuilder.append("&pStartTime=").append(startDate);
        // favoriteId is added only when favoritesId is non-empty, so every other key is always
        // present and this one is optional.
        if (!TextUtils.isEmpty(favoritesId)) {
            sBuilder.append("&favoriteId=").append(favoritesId);
        }
        return sBuilder.toString();
    }
}
