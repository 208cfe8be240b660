/*
 * Holds one alarm message as the app shows it: the underlying AlarmMessage plus push, display and
 * linking data such as square, share and web URLs, a page type and a related alarm. Several
 * getters derive their values instead of returning a field. getSquareUrl builds a server URL, and
 * getAlarmCloud and isSupportVideoImage search the picture URL for flags. getEnumAlarmType and
 * getRelationAlarm fill their fields from alarmMessage on first call. AlarmPicUrlManager writes
 * the picture URL and encryption flag into alarmMessage, and the Parcelable wrapper writes the
 * fields to a Parcel.
 */
package com.videogo.alarm;

import android.text.TextUtils;

import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.util.LocalInfo;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class AlarmLogInfoEx extends BaseMessageInfo {

    /**
     * 是否是从推送中获取到的
     */
    public boolean isFromPush = false;

    /**
     * 告警数量 默认值为1
     */
    public int alarmNum = 1;

    /**
     * Most methods here read it without a null check. The no-argument constructor fills it with an
     * empty AlarmMessage.
     */
    public AlarmMessage alarmMessage;

    public int mLeaveLen = 0;

    public String imGroupId;

    public DoorBellPushAlarm doorBellPushAlarm;

    public int pageType;

    /**
     * Cache for getEnumAlarmType; while null, that getter derives it from alarmMessage's alarm
     * type.
     */
    public AlarmType enumAlarmType;

    public String webUrl1;

    public int subType;

    public String bizData;

    public long delayTime;

    public String webUrl2;

    public long pushTime;

    /**
     * Cache for getRelationAlarm; the Parcelable read may also fill it directly.
     */
    public AlarmLogInfoEx relationAlarm;

    public String RnPageParas;


    //密码的md5值
    public transient String passwordMd5;

    public String getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }


    public String friendCount;

    public String squareId;

    public String bizType;

    /**
     * Holds only the path part; getSquareUrl expands it into a full URL.
     */
    public String squareUrl;

    //分享id
    public String shareId;

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public String logInfo;

    public String getDeviceCustomName() {
        return deviceCustomName;
    }

    public void setDeviceCustomName(String deviceCustomName) {
        this.deviceCustomName = deviceCustomName;
    }

    public String deviceCustomName;

    public int alarmVideoFlag;

    public void setAlarmVideoFlag(int alarmVideoFlag) {
        this.alarmVideoFlag = alarmVideoFlag;
    }

    /**
     * Returns null when squareUrl is null or empty. Otherwise it joins the server address,
     * "/api/square/message/sus/", squareUrl, "?un=" and the user name, so "abc" becomes
     * <server>/api/square/message/sus/abc?un=<user>.
     */
    public String getSquareUrl() {
        LocalInfo localInfo = LocalInfo.getInstance();
        String url = null;
        if (TextUtils.isEmpty(squareUrl)) {
            return url;
        } else {
            return localInfo.getServAddr() + "/api/square/message/sus/" + squareUrl + "?un=" + localInfo.getRealUserName();
        }
    }

    public void setSquareUrl(String squareUrl) {
        this.squareUrl = squareUrl;
    }

    /**
     * 是否开启告警图片加密
     */
    public boolean getAlarmEncryption() {
        // True when the message's crypt or isEncrypt value is positive. False when there is no
        // message or both values are 0 or less.
        if (alarmMessage != null && (alarmMessage.getCrypt() > 0 || alarmMessage.getIsEncrypt() > 0)) {
            return true;
        }
        return false;
    }

    public AlarmMessage getAlarmMessage() {
        return alarmMessage;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    /**
     * Starts with an empty AlarmMessage so methods that read alarmMessage work. The Parcelable
     * read uses this constructor and then replaces the message.
     */
    public AlarmLogInfoEx() {
        alarmMessage = new AlarmMessage();
    }

    /**
     * Stores the given message as is; getRelationAlarm uses this to wrap a related AlarmMessage.
     */
    public AlarmLogInfoEx(AlarmMessage alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public void setAlarmMessage(AlarmMessage alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }

    /* 是否是从推送中获取到的 */
    public boolean isFromPush() {
        return isFromPush;
    }

    public void setIsFromPush(boolean isFromPush) {
        this.isFromPush = isFromPush;
    }

    public int getLeaveLen() {
        return mLeaveLen;
    }

    public void setLeaveLen(int leaveLen) {
        this.mLeaveLen = leaveLen;
    }

    /**
     * The Parcelable wrapper does not write passwordMd5, so this returns null on an unparcelled
     * instance until the field is set again.
     */
    public String getPasswordMd5() {
        return passwordMd5;
    }

    public void setPasswordMd5(String passwordMd5) {
        this.passwordMd5 = passwordMd5;
    }

    /**
     * 判断是否是云存储告警图片
     */
    public boolean getAlarmCloud() {
        // Plain substring test on the picture URL: any URL containing isCloudStored=1 counts, and
        // a null URL gives false.
        if (getAlarmMessage().getPicUrl() != null && getAlarmMessage().getPicUrl().contains("isCloudStored=1")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是
     * 支持云存回看
     */
    public boolean isSupportVideoImage() {
        // The isDevVideo=1 marker is what AlarmPicUrlManager appends when alarmVideoFlag is 1.
        if (getAlarmMessage().getPicUrl() != null && getAlarmMessage().getPicUrl().contains("isDevVideo=1")) {
            return true;
        }
        return false;
    }

    /**
     * 云存回看图片/视频的地址
     */
    public String getVideoImageUrl() {
        // Always joins with '&', which relies on the picture URL already carrying a query, as it
        // does once isDevVideo=1 has been added.
        return getAlarmMessage().getPicUrl()+"&isAppVideo=1"+"&isNewVersion=2"+"&from=app";
    }

    public int getAlarmVideoFlag() {
        return alarmVideoFlag;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setAlarmIsEncyption(boolean pwdEncyClound) {
        if (alarmMessage != null) {
            // Maps true to 1 and false to 0 on the message, which getAlarmEncryption later reads
            // back. Does nothing when there is no message.
            this.alarmMessage.setIsEncrypt(pwdEncyClound? 1 : 0);
        }
    }

    public DoorBellPushAlarm getDoorBellPushAlarm() {
        return doorBellPushAlarm;
    }

    public void setDoorBellPushAlarm(DoorBellPushAlarm doorBellPushAlarm) {
        this.doorBellPushAlarm = doorBellPushAlarm;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public AlarmType getEnumAlarmType() {
        // Looked up once from the message's alarm type and then cached. A value restored from a
        // Parcel skips the lookup, and changing alarmMessage afterwards does not refresh it.
        if(enumAlarmType == null){
            enumAlarmType = AlarmType.getAlarmTypeById(alarmMessage.getAlarmType());
        }
        return enumAlarmType;
    }

    public String getWebUrl1() {
        return webUrl1;
    }

    public void setWebUrl1(String webUrl1) {
        this.webUrl1 = webUrl1;
    }

    public String getWebUrl2() {
        return webUrl2;
    }

    public void setWebUrl2(String webUrl2) {
        this.webUrl2 = webUrl2;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setRnPageParas(String paras){
        RnPageParas = paras;
    }

    public String getRnPageParas(){
        return RnPageParas;
    }

    public String getBizData() {
        return bizData;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public AlarmLogInfoEx getRelationAlarm() {
        // On first call, wraps the message's related alarm in a new AlarmLogInfoEx and caches it,
        // so later calls return the same object. Returns null when neither exists.
        if(relationAlarm != null){
            return relationAlarm;
        }else if(alarmMessage.getRelationAlarm() != null){
            relationAlarm = new AlarmLogInfoEx(alarmMessage.getRelationAlarm());
        }
        return relationAlarm;
    }
}
