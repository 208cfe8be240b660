/*
 * Holds the extended fields of one message, including a list of related instances of the same
 * type. Most members are plain getters and setters over public fields. Three getters derive their
 * value instead: getAlarmStartTime and getTime prefer their string counterpart when it is
 * non-empty, and getCrypt falls back to isEncrypt when crypt is not positive. Setting a numeric
 * time field therefore changes what those getters return only while the matching string is null or
 * empty.
 */
package com.dorrelix.message.model;

import android.text.TextUtils;

import com.dorrelix.common.utils.EZDateFormat;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Plain data holder for a message's extended info. Gson fills it from JSON, and Parceler copies it
 * field by field through the generated DorreLixMsgExtInfo$$Parcelable, so getters and setters are
 * bypassed on both paths. A new field is carried across a parcel only if both the write and read
 * methods there list it in the same position.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DorreLixMsgExtInfo {

    @SerializedName("s_recUrl")
    public String sRecUrl;
    public int channelNo;
    public int recState;
    /**
     * Differs from checkSum below by case only. Each has its own JSON key, parcel slot, getter and
     * setter, and nothing in this class copies one into the other.
     */
    public String checksum;
    public String memberName;
    public String remark;
    public int delayTime;
    public String picUrlGroup;
    public String showInfo;
    public int isDeviceDel;
    public String alarmTitle;
    public String senderId;
    public int isCheck;
    /**
     * Entries are of this same type and may nest further; null and empty stay distinct when
     * parcelled.
     */
    public List<DorreLixMsgExtInfo> relationAlarm;
    public String headUrl;
    public String deviceSerial;
    public String from;
    public int channel;
    public String deviceName;
    /**
     * getAlarmStartTime uses this only when alarmStartTimeStr is null or empty.
     */
    public long alarmStartTime; // 告警开始时间
    public String checkSum;
    public String msgId;
    public int channelType; // 通道类型
    public int isCloud; // 是否是云录像
    public String alarmMessage; // 告警具体描述
    public String sampleName;
    public String memberId; // 用户标识
    public String relationId; // 告警关联id
    /**
     * Also what getCrypt returns whenever crypt is zero or negative.
     */
    public int isEncrypt; // 是否加密
    /**
     * Gson maps the JSON key s_picUrl here.
     */
    @SerializedName("s_picUrl")
    public String sPicUrl;
    public String alarmFileId; // 录像文件id
    public int analysisType;
    public int isVideo;
    public int senderType;
    public String recUrl;
    public int picCrypt;
    public String userId;
    public int status;
    public int withTinyVideo;
    public int preTime; // 告警视频：告警前录像时间
    public long updateTime;
    public String startTime;
    public int msgDirection;
    public String title;
    public String customerInfo;
    public long createTime;// 消息创建时间
    public int alarmType;
    public String pic;
    /**
     * getCrypt returns this only when it is positive; otherwise it returns isEncrypt.
     */
    public int crypt;
    public String customerType;
    public String alarmName;
    public String alarmTitleColor;
    public int shareStatus;
    /**
     * getTime reads this only when timeStr is null or empty.
     */
    public long time;
    public String picChecksum;
    public String faceTagInfo;
    /**
     * When non-empty, overrides time in getTime, which parses it with the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    public String timeStr;
    public String alarmTypeDesc;
    public String picUrl;
    /**
     * Plays the same role for alarmStartTime in getAlarmStartTime and is parsed with the same
     * pattern.
     */
    public String alarmStartTimeStr;
    public int type;

    public long getAlarmStartTime() {
        // TextUtils.isEmpty treats null and "" as empty, so either one falls back to the stored
        // alarmStartTime. A string of spaces is not empty and goes to EZDateFormat.parse. For
        // example, with alarmStartTimeStr null and alarmStartTime 1500, the result is 1500.
        return !TextUtils.isEmpty(alarmStartTimeStr) ? EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", alarmStartTimeStr) : alarmStartTime;
    }

    public long getTime() {
        // Same rule as getAlarmStartTime, applied to timeStr and time: the long field is ignored
        // while timeStr has any characters.
        return !TextUtils.isEmpty(timeStr) ? EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", timeStr) : time;
    }

    public String getAlarmFileId() {
        return alarmFileId;
    }

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmStartTimeStr() {
        return alarmStartTimeStr;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public String getAlarmTitleColor() {
        return alarmTitleColor;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public int getChannel() {
        return channel;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    /**
     * Returns checkSum with a capital S; getChecksum below returns the separate lower-case field.
     */
    public String getCheckSum() {
        return checkSum;
    }

    public String getChecksum() {
        return checksum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCrypt() {
        // For example, crypt 2 and isEncrypt 0 give 2; crypt 0 and isEncrypt 1 give 1; crypt -1
        // and isEncrypt 0 give 0. getIsEncrypt, by contrast, returns the raw field.
        return crypt > 0 ? crypt : isEncrypt;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getFaceTagInfo() {
        return faceTagInfo;
    }

    public String getFrom() {
        return from;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsCloud() {
        return isCloud;
    }

    public int getIsDeviceDel() {
        return isDeviceDel;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getPic() {
        return pic;
    }

    public String getPicChecksum() {
        return picChecksum;
    }

    public int getPicCrypt() {
        return picCrypt;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlGroup() {
        return picUrlGroup;
    }

    public int getPreTime() {
        return preTime;
    }

    public int getRecState() {
        return recState;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public List<DorreLixMsgExtInfo> getRelationAlarm() {
        // Returns the stored list itself, possibly null, so changes made through it show up in
        // this instance.
        return relationAlarm;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSampleName() {
        return sampleName;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getSenderType() {
        return senderType;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getWithTinyVideo() {
        return withTinyVideo;
    }

    /**
     * The lower-case s after get follows the field name sPicUrl, as getsRecUrl does for sRecUrl.
     */
    public String getsPicUrl() {
        return sPicUrl;
    }

    public String getsRecUrl() {
        return sRecUrl;
    }

    public void setAlarmFileId(String alarmFileId) {
        this.alarmFileId = alarmFileId;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * Has no effect on getAlarmStartTime while alarmStartTimeStr is non-empty.
     */
    public void setAlarmStartTime(long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    /**
     * A non-empty value takes precedence over alarmStartTime in getAlarmStartTime; null or ""
     * brings the long field back into use.
     */
    public void setAlarmStartTimeStr(String alarmStartTimeStr) {
        this.alarmStartTimeStr = alarmStartTimeStr;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public void setAlarmTitleColor(String alarmTitleColor) {
        this.alarmTitleColor = alarmTitleColor;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeDesc(String alarmTypeDesc) {
        this.alarmTypeDesc = alarmTypeDesc;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    /**
     * Sets only the lower-case checksum; setCheckSum above writes the other field.
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A value of zero or less makes getCrypt report isEncrypt instead.
     */
    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setFaceTagInfo(String faceTagInfo) {
        this.faceTagInfo = faceTagInfo;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public void setIsDeviceDel(int isDeviceDel) {
        this.isDeviceDel = isDeviceDel;
    }

    /**
     * Also changes what getCrypt returns whenever crypt is not positive.
     */
    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicChecksum(String picChecksum) {
        this.picChecksum = picChecksum;
    }

    public void setPicCrypt(int picCrypt) {
        this.picCrypt = picCrypt;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrlGroup(String picUrlGroup) {
        this.picUrlGroup = picUrlGroup;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }

    public void setRecState(int recState) {
        this.recState = recState;
    }

    public void setRecUrl(String recUrl) {
        this.recUrl = recUrl;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list are visible
     * here.
     */
    public void setRelationAlarm(List<DorreLixMsgExtInfo> relationAlarm) {
        this.relationAlarm = relationAlarm;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * getTime ignores this while timeStr is non-empty.
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A non-empty value takes precedence over time in getTime.
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWithTinyVideo(int withTinyVideo) {
        this.withTinyVideo = withTinyVideo;
    }

    public void setsPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    /**
     * Sets the field Gson fills from s_recUrl; the name drops to a lower-case s the same way
     * getsRecUrl does.
     */
    public void setsRecUrl(String sRecUrl) {
        this.sRecUrl = sRecUrl;
    }
}
