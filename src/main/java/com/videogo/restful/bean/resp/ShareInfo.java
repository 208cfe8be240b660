/*
 * Carries one camera share record. Its annotated public fields are mapped by key from a response,
 * and its state and type codes are meant to be compared with the constants declared here.
 * Implementing Parcelable lets an Android component pass the record to another: writeToParcel and
 * the Parcel constructor handle the fields in the same fixed order, because a Parcel stores values
 * without names. The two cover getters do not return the raw field but build a full URL from the
 * server address in LocalInfo, the stored path and a size suffix. All other accessors read or
 * write their field directly.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

/**
 * 分享信息<br>
 */
public class ShareInfo implements Parcelable {

    // -----------------------

    /**
     * 未分享
     */
    public static final int STATE_NO_SHARE = 0;

    /**
     * 审核中
     */
    public static final int STATE_AUDITING = 1;

    /**
     * 审核通过
     */
    public static final int STATE_PASS = 2;

    /**
     * 审核未通过
     */
    public static final int STATE_AUDITING_FAILED = 3;

    /**
     * 强制下线
     */
    public static final int STATE_FORCED_OFFLINE = 4;

    /**
     * 取消分享
     */
    public static final int STATE_SHARE_CANCELED = 5;

    /**
     * 已过分享有效期
     */
    public static final int STATE_SHARE_OUT_OF_PERIOD = 6;

    /**
     * 分享已删除
     */
    public static final int STATE_SHARE_HIDDEN = 7;

    /**
     * 分享完结
     */
    public static final int STATE_SHARE_COMPLETE = 8;

    /**
     * 设备离线
     */
    public static final int STATE_DEVICE_OFFLINE = -1;

    // -----------------------

    /**
     * 微信
     */
    public static final int TYPE_WEIXIN = 2;

    /**
     * 广场
     */
    public static final int TYPE_SQURE = 1;

    // -----------------------

    @Serializable(name = "id")
    public int id;                    // ID

    @Serializable(name = "deviceSerial")
    public String deviceSerial;    // 设备序列号

    @Serializable(name = "channelNo")
    public int channelNo;    // 设备通道号

    @Serializable(name = "userId")
    public String userId;    // 用户ID

    @Serializable(name = "cameraName")
    public String cameraName;    // 摄像头名称

    @Serializable(name = "coverImageUrl")
    public String coverImageUrl;    // 截图url

    /**
     * Holds 1 for TYPE_SQURE or 2 for TYPE_WEIXIN; any other int from a response is stored
     * unchanged.
     */
    @Serializable(name = "type")
    public int type;    // 分享类型: 1:广场 2:微信

    @Serializable(name = "beginTime")
    public String beginTime;    // 分享开始时间

    @Serializable(name = "endTime")
    public String endTime;    // 分享结束时间

    @Serializable(name = "viewedCount")
    public int viewedCount;    // 分享被查看次数

    @Serializable(name = "gmtCreate")
    public String gmtCreate;    // 创建时间

    /**
     * The STATE_ constants also define 8 for a completed share and -1 for an offline device; the
     * field holds whatever int the response carries.
     */
    @Serializable(name = "state")
    public int state;    // 状态: 0:未分享; 1:待审核; 2:通过; 3:未通过; 4:已下线; 5:取消分享; 6:过期; 7:已删除

    @Serializable(name = "likeCount")
    public int likeCount;    // 点赞数

    @Serializable(name = "timerPeriod")
    public String timerPeriod;    // 分享周期

    /**
     * An int flag, not a boolean, so callers decide which values count as enabled.
     */
    @Serializable(name = "timerEnabled")
    public int timerEnabled;    // 是否启用定时分享

    @Serializable(name = "remarkCount")
    public int remarkCount;    // 评论数

    /**
     * Travels through the Parcel between remarkCount and description like every other field.
     */
    @Serializable(name = "gmtModified")
    public String gmtModified;    // 更新时间

    @Serializable(name = "description")
    public String description;  // 分享描述

    /**
     * Boxed Long so a missing date can stay null; the Parcel code uses writeValue and readValue
     * for this field and endDate because writeLong cannot carry null.
     */
    @Serializable(name = "startDate")
    public Long startDate;  // 限定周期:开始日期

    @Serializable(name = "endDate")
    public Long endDate;  // 限定周期:结束日期

    @Serializable(name = "vodCoverUrl")
    public String vodCoverUrl;  // 回放视频封面地址

    @Serializable(name = "password")
    public String password;   // 分享密码

    /**
     * 获取分享开始时间
     *
     * @return result
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * 获取摄像头名称
     *
     * @return result
     */
    public String getCameraName() {
        return cameraName;
    }

    /**
     * 获取设备通道号
     *
     * @return result
     */
    public int getChannelNo() {
        return channelNo;
    }

    /**
     * 获取截图大图url
     *
     * @return result
     */
    public String getCoverBigImageUrl() {
        // Joins the server address, the stored path and "_web.jpeg"; for example an address A and
        // a path p give "Ap_web.jpeg". If coverImageUrl is null, Java string concatenation puts
        // the text "null" in the middle of the result.
        return LocalInfo.getInstance().getServAddr() + coverImageUrl + "_web.jpeg";
    }

    /**
     * 获取截图小图url
     *
     * @return result
     */
    public String getCoverImageUrl() {
        // Builds the same URL with the "_mobile.jpeg" suffix, so the value returned is never the
        // raw path passed to setCoverImageUrl, and a set followed by a get does not return what
        // was set.
        return LocalInfo.getInstance().getServAddr() + coverImageUrl + "_mobile.jpeg";
    }

    /**
     * 获取描述<br>
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取设备序列号
     *
     * @return result
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * 获取限定周期结束日期<br>
     */
    public Long getEndDate() {
        return endDate;
    }

    /**
     * 获取分享结束时间
     *
     * @return result
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 获取创建时间
     *
     * @return result
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 获取 ID
     *
     * @return result
     */
    public int getId() {
        return id;
    }

    /**
     * 获取点赞数
     *
     * @return result
     */
    public int getLikeCount() {
        return likeCount;
    }

    /**
     * 获取分享密码<br>
     */
    public String getPassword() {
        return password;
    }

    /**
     * 获取评论数
     *
     * @return result
     */
    public int getRemarkCount() {
        return remarkCount;
    }

    /**
     * 获取限定周期开始日期<br>
     */
    public Long getStartDate() {
        return startDate;
    }

    /**
     * 获取状态:
     * 0:未分享; 1:待审核; 2:通过; 3:未通过; 4:已下线; 5:取消分享; 6:过期; 7:已删除<br>
     *
     * @return result
     */
    public int getState() {
        // Returns the raw code; compare it with the STATE_ constants rather than with the list in
        // this comment.
        return state;
    }

    /**
     * 获取是否启用定时分
     *
     * @return result
     */
    public int getTimerEnabled() {
        return timerEnabled;
    }

    /**
     * 获取分享周期
     *
     * @return result
     */
    public String getTimerPeriod() {
        return timerPeriod;
    }

    /**
     * 获取分享类型
     *
     * @return result
     */
    public int getType() {
        return type;
    }

    /**
     * 获取用户ID
     *
     * @return result
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取分享被查看次数
     *
     * @return result
     */
    public int getViewedCount() {
        return viewedCount;
    }

    /**
     * 获取回放视频封面地址
     */
    public String getVodCoverUrl() {
        return vodCoverUrl;
    }

    /**
     * 设置分享开始时间
     *
     * @param beginTime
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * 设置摄像头名称
     *
     * @param cameraName
     */
    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    /**
     * 设置设备通道号
     *
     * @param channelNo
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * 设置截图url<br>
     */
    public void setCoverImageUrl(String coverImageUrl) {
        // Stores only the path; the two cover getters add the server address and suffix each time
        // they are called.
        this.coverImageUrl = coverImageUrl;
    }

    /**
     * 设置描述<br>
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置设备序列号
     *
     * @param deviceSerial
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * 设置限定周期结束日期<br>
     */
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * 设置分享结束时间
     *
     * @param endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 设置创建时间
     *
     * @param gmtCreate
     */
    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 设置 ID
     *
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 设置点赞数
     *
     * @param likeCount
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * 设置密码<br>
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 设置评论数
     *
     * @param remarkCount
     */
    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
    }

    /**
     * 设置限定周期开始日期<br>
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * 设置状态: 0:未分享; 1:待审核; 2:通过; 3:未通过; 4:已下线; 5:取消分享; 6:过期; 7:已删除
     *
     * @param state
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 设置是否启用定时分享
     *
     * @param timerEnabled
     */
    public void setTimerEnabled(int timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    /**
     * 设置分享周期
     *
     * @param timerPeriod
     */
    public void setTimerPeriod(String timerPeriod) {
        this.timerPeriod = timerPeriod;
    }

    /**
     * 设置分享类型
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置用户ID
     *
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 设置分享被查看次数
     *
     * @param viewedCount
     */
    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    /**
     * 设置回放视频封面地址
     *
     * @param vodCoverUrl
     */
    public void setVodCoverUrl(String vodCoverUrl) {
        this.vodCoverUrl = vodCoverUrl;
    }

    /**
     * Returns 0 because the parcel holds only plain values and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads in exactly this order, so
     * any field added, removed or moved must change both places together, or every later value
     * will be read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.deviceSerial);
        dest.writeInt(this.channelNo);
        dest.writeString(this.userId);
        dest.writeString(this.cameraName);
        dest.writeString(this.coverImageUrl);
        dest.writeInt(this.type);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.viewedCount);
        dest.writeString(this.gmtCreate);
        dest.writeInt(this.state);
        dest.writeInt(this.likeCount);
        dest.writeString(this.timerPeriod);
        dest.writeInt(this.timerEnabled);
        dest.writeInt(this.remarkCount);
        dest.writeString(this.gmtModified);
        dest.writeString(this.description);
        // writeValue writes a type tag ahead of the value, which lets a null date be read back as
        // null.
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeString(this.vodCoverUrl);
        dest.writeString(this.password);
    }

    /**
     * Leaves every field at its default: int fields are 0, so state equals STATE_NO_SHARE, and
     * object fields are null.
     */
    public ShareInfo() {
    }

    /**
     * Mirrors writeToParcel step by step; ints use readInt, strings use readString, and the two
     * dates use readValue.
     */
    public ShareInfo(Parcel in) {
        this.id = in.readInt();
        this.deviceSerial = in.readString();
        this.channelNo = in.readInt();
        this.userId = in.readString();
        this.cameraName = in.readString();
        this.coverImageUrl = in.readString();
        this.type = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.viewedCount = in.readInt();
        this.gmtCreate = in.readString();
        this.state = in.readInt();
        this.likeCount = in.readInt();
        this.timerPeriod = in.readString();
        this.timerEnabled = in.readInt();
        this.remarkCount = in.readInt();
        this.gmtModified = in.readString();
        this.description = in.readString();
        // readValue uses Long's class loader to resolve the tagged value; the cast returns a Long
        // or keeps null.
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.vodCoverUrl = in.readString();
        this.password = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild ShareInfo objects from
     * a Parcel, so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until filled.
            return new ShareInfo[size];
        }
    };
}
