/*
 * Holds the status of one device, identified by its serial, in a single bean shared by three
 * mechanisms: Realm stores it with deviceSerial as the primary key, Gson fills it from JSON where
 * two fields take different JSON names, and Parceler's BEAN mode reaches it through its getters
 * and setters. Apart from updateStatus and extendedNotice, which the no-arg constructor sets to
 * -1, int fields start at 0 and String fields at null.
 */
package com.dorrelix.device.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DorreLixDeviceStatusInfo  implements RealmModel{
    private String osd;

    /**
     * Realm requires each stored serial to be unique; an object built with the no-arg constructor
     * keeps it null until setDeviceSerial is called.
     */
    @PrimaryKey
    private String deviceSerial;//设备序列号
    private int alarmSoundMode;//声音
    private int batteryStatus;
    /**
     * 升级进度。
     */
    @SerializedName("upgradeProcess")
    private int updateProcess;
    private int privacyStatus;
    private String diskStatus;
    private String commandPort;//命令端口。
    private int diskNum; //磁盘数量。
    /**
     * Gson reads the JSON key upgradeStatus into this field; as with updateProcess, the Java name
     * differs from the JSON name, so renaming the field leaves the mapping intact while changing
     * the annotation does not.
     */
    @SerializedName("upgradeStatus")
    private int updateStatus;
    private int globalStatus;
    private String encryptPwd;
    private int extendedNotice; // 是否开通拓展服务。
    private int voiceId; // 声音类型。
    private String diskState; // 磁盘状态
    private int isEncrypt; // 是否加密
    private int superDeviceChannelNo; // 通道号
    private int cloudType; // 云盒类型
    private int keepAliveTime; // 心跳间隔。
    private String streamPort; // 流端口。
    private int isManualConfig; // 手动配置板（0，1）。
    private String superDeviceSerial; // 上级设备序列号
    private String levelPicUrl;  // 图片
    private boolean faceMarkerEnable; //人脸布控
    private int workTime; // 工作时长
    private int pirStatus; // pir 状态

    /**
     * Gson uses a no-arg constructor when one exists, so JSON lacking upgradeStatus or
     * extendedNotice leaves those fields at -1; the other int fields have no such marker, so a
     * missing value there reads the same as 0.
     */
    public DorreLixDeviceStatusInfo(){
        // 默认值为 -1，用于区分未取到该字段的情况
        setUpdateStatus(-1);
        setExtendedNotice(-1);
    }

    /**
     * Chains to this() first so the -1 defaults apply before the serial is set.
     */
    public DorreLixDeviceStatusInfo(String deviceSerial) {
        this();
        this.deviceSerial = deviceSerial;
    }

    public int getAlarmSoundMode() {
        return alarmSoundMode;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public int getCloudType() {
        return cloudType;
    }

    public String getCommandPort() {
        return commandPort;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getDiskNum() {
        return diskNum;
    }

    public String getDiskState() {
        return diskState;
    }

    public String getDiskStatus() {
        return diskStatus;
    }

    public String getEncryptPwd() {
        return encryptPwd;
    }

    public int getExtendedNotice() {
        return extendedNotice;
    }

    /**
     * Returns the same field as isFaceMarkerEnable; the Parcelable adapter calls
     * isFaceMarkerEnable.
     */
    public boolean getFaceMarkerEnableValue() {
        return faceMarkerEnable;
    }

    public int getGlobalStatus() {
        return globalStatus;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getIsManualConfig() {
        return isManualConfig;
    }

    public int getKeepAliveTime() {
        return keepAliveTime;
    }

    public String getLevelPicUrl() {
        return levelPicUrl;
    }

    public String getOsd() {
        return osd;
    }

    public int getPirStatus() {
        return pirStatus;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public String getStreamPort() {
        return streamPort;
    }

    public int getSuperDeviceChannelNo() {
        return superDeviceChannelNo;
    }

    public String getSuperDeviceSerial() {
        return superDeviceSerial;
    }

    public int getUpdateProcess() {
        return updateProcess;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public int getWorkTime() {
        return workTime;
    }

    public boolean isFaceMarkerEnable() {
        return faceMarkerEnable;
    }

    public void setAlarmSoundMode(int alarmSoundMode) {
        this.alarmSoundMode = alarmSoundMode;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setCommandPort(String commandPort) {
        this.commandPort = commandPort;
    }

    /**
     * This is the value Realm keys the record by; the constructor taking a serial sets the same
     * field directly without going through this setter.
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDiskNum(int diskNum) {
        this.diskNum = diskNum;
    }

    public void setDiskState(String diskState) {
        this.diskState = diskState;
    }

    public void setDiskStatus(String diskStatus) {
        this.diskStatus = diskStatus;
    }

    public void setEncryptPwd(String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    public void setExtendedNotice(int extendedNotice) {
        this.extendedNotice = extendedNotice;
    }

    /**
     * Parceler's BEAN mode restores the flag through this setter from the 0 or 1 int that the
     * adapter stored.
     */
    public void setFaceMarkerEnable(boolean faceMarkerEnable) {
        this.faceMarkerEnable = faceMarkerEnable;
    }

    public void setGlobalStatus(int globalStatus) {
        this.globalStatus = globalStatus;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setIsManualConfig(int isManualConfig) {
        this.isManualConfig = isManualConfig;
    }

    public void setKeepAliveTime(int keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    public void setLevelPicUrl(String levelPicUrl) {
        this.levelPicUrl = levelPicUrl;
    }

    public void setOsd(String osd) {
        this.osd = osd;
    }

    public void setPirStatus(int pirStatus) {
        this.pirStatus = pirStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public void setStreamPort(String streamPort) {
        this.streamPort = streamPort;
    }

    public void setSuperDeviceChannelNo(int superDeviceChannelNo) {
        this.superDeviceChannelNo = superDeviceChannelNo;
    }

    public void setSuperDeviceSerial(String superDeviceSerial) {
        this.superDeviceSerial = superDeviceSerial;
    }

    public void setUpdateProcess(int updateProcess) {
        this.updateProcess = updateProcess;
    }

    /**
     * Passing -1 here restores the constructor's marker for an upgrade status that was not
     * received.
     */
    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }
}
