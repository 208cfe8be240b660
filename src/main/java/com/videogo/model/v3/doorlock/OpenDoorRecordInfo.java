/*
 * A plain record of one door-open event: who opened, when, how, on which device, plus optional
 * alarm and detection details held in AlarmInfo and FsDetectTransparentInfo objects. Every field
 * is public, and each setter is a direct assignment with no checks.
 */
package com.videogo.model.v3.doorlock;

public class OpenDoorRecordInfo {
    public String avatarPath;
    public String deviceSerial; // 设备序列号
    public String deviceName; // 设备名称
    /**
     * A long timestamp value, shown in quotes by toString.
     */
    public long   gmtOpen;
    /**
     * A raw int whose values are not interpreted here.
     */
    public int    openType;
    public String userName; // 用户昵称
    /**
     * A raw int with no range check here.
     */
    public int msgType;
    public AlarmInfo alarmInfo; // 告警信息
    public String alarmId; // 告警id
    /**
     * Stays null unless it is set.
     */
    public FsDetectTransparentInfo fsDetectTransparentInfo;

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public long getGmtOpen() {
        return gmtOpen;
    }

    public int getOpenType() {
        return openType;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setGmtOpen(long gmtOpen) {
        this.gmtOpen = gmtOpen;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public FsDetectTransparentInfo getFsDetectTransparentInfo() {
        return fsDetectTransparentInfo;
    }

    public void setFsDetectTransparentInfo(FsDetectTransparentInfo fsDetectTransparentInfo) {
        this.fsDetectTransparentInfo = fsDetectTransparentInfo;
    }

    /**
     * Only avatarPath, deviceSerial, gmtOpen, openType and userName appear in the text. The alarm,
     * detection, name, msgType and alarmId fields are left out.
     */
    @Override
    public String toString() {
        return "OpenDoorRecordInfo{" +
                "avatarPath='" + avatarPath + '\'' +
                ", deviceSerial='" + deviceSerial + '\'' +
                ", gmtOpen='" + gmtOpen + '\'' +
                ", openType=" + openType +
                ", userName='" + userName + '\'' +
                '}';
    }
}
