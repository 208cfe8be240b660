/*
 * Holds one message record as public fields, with getters and setters that only read or assign
 * them, without checks or conversion. Parceler's FIELD serialization makes the generated wrapper
 * copy the public fields directly, so the accessors play no part in parceling, and every field
 * declared here is written and read there. messageId carries Realm's PrimaryKey annotation,
 * marking it as the record's key. A new instance starts with null strings and zero numbers until a
 * setter, a direct assignment or the wrapper fills it.
 */
package com.videogo.model.v3.message;

import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * The wrapper builds instances with new LeaveMessage(), so the class must keep a no-argument
 * constructor; declaring only constructors with parameters would remove the implicit one and break
 * reading.
 */
@Parcel(Parcel.Serialization.FIELD)
public class LeaveMessage {

    /**
     * Realm treats messageId as the unique key of stored records.
     */
    @PrimaryKey
    public String messageId;
    public String textMessage;
    /**
     * createTime and updateTime are longs and go through the parcel with writeLong and readLong.
     */
    public long createTime;
    public long updateTime;
    public int status;
    public String headUrl;
    public String memberId;
    public String memberName;
    public String deviceName;
    public String deviceSerial;
    public int senderType;
    public int contentType;
    public String senderName;
    public int duration;
    public String cloudServerUrl;
    public String msgPicUrl;
    public String ticket;
    public String groupId;
    public String jsonString;
    public int msgDirection;

    /**
     * The fields are public, so callers and the wrapper can read and assign them directly, without
     * these accessors.
     */
    public int getInteractiveMode() {
        return interactiveMode;
    }

    public void setInteractiveMode(int interactiveMode) {
        this.interactiveMode = interactiveMode;
    }

    /**
     * Declared after its accessors; where a field sits in the class does not affect the parcel
     * layout, which the wrapper fixes by its own write and read order.
     */
    public int interactiveMode;

    public String getStrRev() {
        return strRev;
    }

    public void setStrRev(String strRev) {
        this.strRev = strRev;
    }

    public String strRev;

    public int getIntRev() {
        return intRev;
    }

    public void setIntRev(int intRev) {
        this.intRev = intRev;
    }

    public int intRev;

    /**
     * An int rather than a boolean, and its setter stores any value without a range check.
     */
    public int isDeviceDel;

    public String getMessageId() {
        return messageId;
    }

    /**
     * Changing messageId changes the record's primary key value.
     */
    public void setMessageId(String messagetId) {
        this.messageId = messagetId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getCloudServerUrl() {
        return cloudServerUrl;
    }

    public void setCloudServerUrl(String cloudServerUrl) {
        this.cloudServerUrl = cloudServerUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getMsgPicUrl() {
        return msgPicUrl;
    }

    public void setMsgPicUrl(String msgPicUrl) {
        this.msgPicUrl = msgPicUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getIsDeviceDel() {
        return isDeviceDel;
    }

    public void setIsDeviceDel(int isDeviceDel) {
        this.isDeviceDel = isDeviceDel;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
