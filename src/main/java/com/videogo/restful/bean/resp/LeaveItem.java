/*
 * Holds one message record whose fields are mapped from server keys by the Serializable
 * annotations. It can be parceled two ways: through Parceler's bean mode, which uses the getters
 * and setters via LeaveItem$$Parcelable, or through the class's own Parcel constructor and
 * writeToParcel. The two paths use different field orders, and only the setter path cleans the
 * device name. copy fills an existing instance from another one, field by field.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcelable;
import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;

import org.parceler.Parcel;

/**
 * Bean serialization makes Parceler move values through the getters and setters rather than
 * touching the fields directly.
 */
@Parcel(Parcel.Serialization.BEAN)
@Serializable
public class LeaveItem implements android.os.Parcelable {

    @Serializable(name = "messageId")
    public String messageId;
    @Serializable(name = "deviceSerial")
    public String deviceSerial;
    @Serializable(name = "deviceName")
    public String deviceName;
    @Serializable(name = "duration")
    public int duration;
    @Serializable(name = "contentType")
    public int contentType;
    @Serializable(name = "msgDirection")
    public int msgDirection;
    @Serializable(name = "senderType")
    public int senderType;
    @Serializable(name = "msgPicUrl")
    public String msgPicUrl;
    @Serializable(name = "cloudServerUrl")
    public String cloudServerUrl;
    @Serializable(name = "senderName")
    public String senderName;
    @Serializable(name = "status")
    public int status;
    @Serializable(name = "createTime")
    public String createTime;
    @Serializable(name = "updateTime")
    public String updateTime;
    @Serializable(name = "isDeviceDel")
    public int isDeviceDel;
    /**
     * intRev and strRev go through copy and both parcel paths like every other field, with no
     * logic attached to them here.
     */
    @Serializable(name = "intRev")
    public int intRev;
    @Serializable(name = "strRev")
    public String strRev;

    public LeaveItem() {
    }

    /**
     * Copies every field by assignment, so the strings are shared rather than duplicated. A null
     * source leaves this item unchanged. deviceName is assigned directly, so it keeps whatever
     * form the source holds.
     */
    public void copy(LeaveItem item) {
        if (item == null)
            return;
        messageId = item.messageId;
        deviceSerial = item.deviceSerial;
        deviceName = item.deviceName;
        duration = item.duration;
        contentType = item.contentType;
        msgDirection = item.msgDirection;
        senderType = item.senderType;
        msgPicUrl = item.msgPicUrl;
        cloudServerUrl = item.cloudServerUrl;
        senderName = item.senderName;
        status = item.status;
        createTime = item.createTime;
        updateTime = item.updateTime;
        isDeviceDel = item.isDeviceDel;
        intRev = item.intRev;
        strRev = item.strRev;
    }

    public String getCloudServerUrl() {
        return cloudServerUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getDuration() {
        return duration;
    }

    public int getIntRev() {
        return intRev;
    }

    public int getIsDeviceDel() {
        return isDeviceDel;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public String getMsgPicUrl() {
        return msgPicUrl;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getSenderType() {
        return senderType;
    }

    public int getStatus() {
        return status;
    }

    public String getStrRev() {
        return strRev;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCloudServerUrl(String cloudServerUrl) {
        this.cloudServerUrl = cloudServerUrl;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Null or empty names are stored as given. Otherwise the first run of two asterisks followed
     * by digits is removed: "Front**12" becomes "Front", and "A**3B**4" becomes "AB**4". Names set
     * through the public field, copy or the Parcel constructor skip this step.
     */
    public void setDeviceName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            this.deviceName = deviceName;
        } else {
            this.deviceName = deviceName.replaceFirst("\\*\\*\\d+", "");
        }
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIntRev(int intRev) {
        this.intRev = intRev;
    }

    public void setIsDeviceDel(int isDeviceDel) {
        this.isDeviceDel = isDeviceDel;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public void setMsgPicUrl(String msgPicUrl) {
        this.msgPicUrl = msgPicUrl;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrRev(String strRev) {
        this.strRev = strRev;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Used for Android's own unparceling of LeaveItem, and separate from the wrapper's CREATOR.
     */
    public static final Parcelable.Creator<LeaveItem> CREATOR = new Parcelable.Creator<LeaveItem>() {

        public LeaveItem createFromParcel(android.os.Parcel source) {
            return new LeaveItem(source);
        }

        public LeaveItem[] newArray(int size) {
            return new LeaveItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, messageId first and strRev
     * last. deviceName is taken raw, without setDeviceName's stripping.
     */
    public LeaveItem(android.os.Parcel in) {
        messageId = in.readString();
        deviceSerial = in.readString();
        deviceName = in.readString();
        duration = in.readInt();
        contentType = in.readInt();
        msgDirection = in.readInt();
        senderType = in.readInt();
        msgPicUrl = in.readString();
        cloudServerUrl = in.readString();
        senderName = in.readString();
        status = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        isDeviceDel = in.readInt();
        intRev = in.readInt();
        strRev = in.readString();
    }

    /**
     * Any added field must be written here and read at the same position in the Parcel
     * constructor, or every later value shifts.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeInt(duration);
        dest.writeInt(contentType);
        dest.writeInt(msgDirection);
        dest.writeInt(senderType);
        dest.writeString(msgPicUrl);
        dest.writeString(cloudServerUrl);
        dest.writeString(senderName);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(isDeviceDel);
        dest.writeInt(intRev);
        dest.writeString(strRev);
    }

}
