/*
 * Holds one device's status as a Realm record keyed by serial, with two properties renamed for
 * Gson JSON, Parceler bean mode for parcels, and field-by-field conversion to and from
 * DorreLixDeviceStatusInfo. Each public getter and setter goes through its field's
 * realmGet$/realmSet$ pair rather than the field itself, so a Realm proxy subclass that overrides
 * those pairs can serve managed records while a plain instance uses its own fields. Two getters do
 * more than read: getDiskState substitutes "9" for an empty or dash-only state, and
 * isFaceMarkerEnable refreshes its stored flag from a global per-serial switch.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixDeviceStatusInfo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.util.GlobalVariable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 设备状态信息
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DeviceStatusInfo implements RealmModel, com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface {
    /**
     * Primary key of the Realm record, and also the key isFaceMarkerEnable uses to look up the
     * global switch.
     */
    @PrimaryKey
    public String deviceSerial;
    public String osd;
    /**
     * Gson reads and writes this as "upgradeProcess" in JSON, while the Java field and getter keep
     * the name updateProcess.
     */
    @SerializedName("upgradeProcess")
    public int updateProcess;
    public int privacyStatus;
    public String commandPort;
    public String streamPort;
    public int diskNum;
    public String encryptPwd;
    public int globalStatus;
    public int extendedNotice;
    public int voiceId;

    public String diskState;
    public String levelPicUrl;
    public int workTime;

    public int pirStatus;

    public String superDeviceSerial;
    public int superDeviceChannelNo;

    public int cloudType;
    public int isManualConfig;

    public int batteryStatus;
    /**
     * Overwritten from the global switch on every isFaceMarkerEnable call.
     * getFaceMarkerEnableValue reads it without that refresh.
     */
    public boolean faceMarkerEnable;
    /**
     * Gson maps "upgradeStatus" to this field. Both constructors start it at -1, unlike most other
     * ints, which start at 0.
     */
    @SerializedName("upgradeStatus")
    public int updateStatus;
    public String diskStatus;
    public DeviceStatusOptionals optionals;

    public int isEncrypt;

    public int keepAliveTime;

    public int alarmSoundMode;

    /**
     * Realm needs a no-arg constructor, and the parcel reader calls this one. It starts
     * updateStatus and extendedNotice at -1, while every other field keeps its Java default.
     */
    public DeviceStatusInfo() {
        // For a Realm proxy subclass, the object context is injected before the defaults below are
        // set through realmSet$.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$updateStatus(-1);
        realmSet$extendedNotice(-1);
    }

    /**
     * Sets the same two -1 defaults as the no-arg constructor, then the serial. A null serial is
     * stored as given.
     */
    public DeviceStatusInfo(String deviceSerial){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$updateStatus(-1);
        realmSet$extendedNotice(-1);
        realmSet$deviceSerial(deviceSerial);
    }

    public void setExtendedNotice(int extendedNotice) {
        realmSet$extendedNotice(extendedNotice);
    }

    public int getSuperDeviceChannelNo() {
        return realmGet$superDeviceChannelNo();
    }

    public void setSuperDeviceChannelNo(int superDeviceChannelNo) {
        realmSet$superDeviceChannelNo(superDeviceChannelNo);
    }

    public DeviceStatusOptionals getOptionals() {
        return realmGet$optionals();
    }

    public void setOptionals(DeviceStatusOptionals optionals) {
        realmSet$optionals(optionals);
    }

    public String getDiskStatus() {
        return realmGet$diskStatus();
    }

    public void setDiskStatus(String diskStatus) {
        realmSet$diskStatus(diskStatus);
    }

    public int getWorkTime() {
        return realmGet$workTime();
    }

    public void setWorkTime(int workTime) {
        realmSet$workTime(workTime);
    }

    public int getPirStatus() {
        return realmGet$pirStatus();
    }

    public void setPirStatus(int pirStatus) {
        realmSet$pirStatus(pirStatus);
    }

    public int getKeepAliveTime() {
        return realmGet$keepAliveTime();
    }

    public void setKeepAliveTime(int keepAliveTime) {
        realmSet$keepAliveTime(keepAliveTime);
    }

    public String getSuperDeviceSerial() {
        return realmGet$superDeviceSerial();
    }

    public void setSuperDeviceSerial(String superDeviceSerial) {
        realmSet$superDeviceSerial(superDeviceSerial);
    }

    public int getBatteryStatus() {
        return realmGet$batteryStatus();
    }

    public int getAlarmSoundMode() {
        return realmGet$alarmSoundMode();
    }

    public void setAlarmSoundMode(int alarmSoundMode) {
        realmSet$alarmSoundMode(alarmSoundMode);
    }

    public void setBatteryStatus(int batteryStatus) {
        realmSet$batteryStatus(batteryStatus);
    }

    public int getPrivacyStatus() {
        return realmGet$privacyStatus();
    }

    public void setPrivacyStatus(int privacyStatus) {
        realmSet$privacyStatus(privacyStatus);
    }

    public String getOsd() {
        return realmGet$osd();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setOsd(String osd) {
        realmSet$osd(osd);
    }

    public String getCommandPort() {
        return realmGet$commandPort();
    }

    public void setCommandPort(String commandPort) {
        realmSet$commandPort(commandPort);
    }

    public String getStreamPort() {
        return realmGet$streamPort();
    }

    public void setStreamPort(String streamPort) {
        realmSet$streamPort(streamPort);
    }

    public int getDiskNum() {
        return realmGet$diskNum();
    }

    public void setDiskNum(int diskNum) {
        realmSet$diskNum(diskNum);
    }

    public String getEncryptPwd() {
        return realmGet$encryptPwd();
    }

    public void setEncryptPwd(String encryptPwd) {
        realmSet$encryptPwd(encryptPwd);
    }

    public int getGlobalStatus() {
        return realmGet$globalStatus();
    }

    public void setGlobalStatus(int globalStatus) {
        realmSet$globalStatus(globalStatus);
    }

    public int getExtendedNotice() {
        return realmGet$extendedNotice();
    }

    public int getVoiceId() {
        return realmGet$voiceId();
    }

    public void setVoiceId(int voiceId) {
        realmSet$voiceId(voiceId);
    }

    // An empty state, or one made only of dashes, is reported as "9"
    public String getDiskState() {
        // Checked first so the replaceAll below never runs on a null state.
        if (TextUtils.isEmpty(realmGet$diskState())) {
            return "9";
        }
        // Dashes are removed only for this test. For example, "--" becomes "" and yields "9",
        // while "1-0" becomes "10" and the original "1-0" is returned with its dashes.
        if (TextUtils.isEmpty(realmGet$diskState().replaceAll("\\-", ""))) {
            return "9";
        }
        return realmGet$diskState();
    }

    public void setDiskState(String diskState) {
        realmSet$diskState(diskState);
    }

    public int getUpdateProcess() {
        return realmGet$updateProcess();
    }

    public void setUpdateProcess(int updateProcess) {
        realmSet$updateProcess(updateProcess);
    }

    public int getCloudType() {
        return realmGet$cloudType();
    }

    public void setCloudType(int cloudType) {
        realmSet$cloudType(cloudType);
    }

    public String getLevelPicUrl() {
        return realmGet$levelPicUrl();
    }

    public void setLevelPicUrl(String levelPicUrl) {
        realmSet$levelPicUrl(levelPicUrl);
    }

    public int getUpdateStatus() {
        return realmGet$updateStatus();
    }

    public void setUpdateStatus(int updateStatus) {
        realmSet$updateStatus(updateStatus);
    }

    public int getIsManualConfig() {
        return realmGet$isManualConfig();
    }

    public void setIsManualConfig(int isManualConfig) {
        realmSet$isManualConfig(isManualConfig);
    }

    public int getIsEncrypt() {
        return realmGet$isEncrypt();
    }

    public void setIsEncrypt(int isEncrypt) {
        realmSet$isEncrypt(isEncrypt);
    }

    /**
     * Reads the entry for this serial from GlobalVariable.FACE_FRAME_SWITCHS and treats a missing
     * entry as true. It writes that result into faceMarkerEnable and returns it, so every call
     * changes the object and replaces any value set earlier through setFaceMarkerEnable.
     */
    public boolean isFaceMarkerEnable(){
        Boolean faceMarkEnable = GlobalVariable.FACE_FRAME_SWITCHS.get().get(realmGet$deviceSerial()) ;
        if (faceMarkEnable == null){
            faceMarkEnable = true;
        }
        setFaceMarkerEnable(faceMarkEnable);
        return realmGet$faceMarkerEnable() ;
    }

    /**
     * Returns the stored flag as last written, without the global lookup or its side effect.
     */
    public boolean getFaceMarkerEnableValue(){
        return realmGet$faceMarkerEnable() ;
    }

    public void setFaceMarkerEnable(boolean faceMarkerEnable) {
        realmSet$faceMarkerEnable(faceMarkerEnable);
    }

    /**
     * From here on, each realmGet$ returns its own field and each realmSet$ assigns it directly,
     * with no checks or defaults. These are the methods a Realm proxy subclass overrides.
     */
    @Override
    public int realmGet$alarmSoundMode() {
        return alarmSoundMode;
    }

    @Override
    public int realmGet$batteryStatus() {
        return batteryStatus;
    }

    @Override
    public int realmGet$cloudType() {
        return cloudType;
    }

    @Override
    public String realmGet$commandPort() {
        return commandPort;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$diskNum() {
        return diskNum;
    }

    @Override
    public String realmGet$diskState() {
        return diskState;
    }

    @Override
    public String realmGet$diskStatus() {
        return diskStatus;
    }

    @Override
    public String realmGet$encryptPwd() {
        return encryptPwd;
    }

    @Override
    public int realmGet$extendedNotice() {
        return extendedNotice;
    }

    @Override
    public boolean realmGet$faceMarkerEnable() {
        return faceMarkerEnable;
    }

    @Override
    public int realmGet$globalStatus() {
        return globalStatus;
    }

    @Override
    public int realmGet$isEncrypt() {
        return isEncrypt;
    }

    @Override
    public int realmGet$isManualConfig() {
        return isManualConfig;
    }

    @Override
    public int realmGet$keepAliveTime() {
        return keepAliveTime;
    }

    @Override
    public String realmGet$levelPicUrl() {
        return levelPicUrl;
    }

    @Override
    public DeviceStatusOptionals realmGet$optionals() {
        return optionals;
    }

    @Override
    public String realmGet$osd() {
        return osd;
    }

    @Override
    public int realmGet$pirStatus() {
        return pirStatus;
    }

    @Override
    public int realmGet$privacyStatus() {
        return privacyStatus;
    }

    @Override
    public String realmGet$streamPort() {
        return streamPort;
    }

    @Override
    public int realmGet$superDeviceChannelNo() {
        return superDeviceChannelNo;
    }

    @Override
    public String realmGet$superDeviceSerial() {
        return superDeviceSerial;
    }

    @Override
    public int realmGet$updateProcess() {
        return updateProcess;
    }

    @Override
    public int realmGet$updateStatus() {
        return updateStatus;
    }

    @Override
    public int realmGet$voiceId() {
        return voiceId;
    }

    @Override
    public int realmGet$workTime() {
        return workTime;
    }

    @Override
    public void realmSet$alarmSoundMode(int alarmSoundMode) {
        this.alarmSoundMode = alarmSoundMode;
    }

    @Override
    public void realmSet$batteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    @Override
    public void realmSet$cloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    @Override
    public void realmSet$commandPort(String commandPort) {
        this.commandPort = commandPort;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$diskNum(int diskNum) {
        this.diskNum = diskNum;
    }

    @Override
    public void realmSet$diskState(String diskState) {
        this.diskState = diskState;
    }

    @Override
    public void realmSet$diskStatus(String diskStatus) {
        this.diskStatus = diskStatus;
    }

    @Override
    public void realmSet$encryptPwd(String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    @Override
    public void realmSet$extendedNotice(int extendedNotice) {
        this.extendedNotice = extendedNotice;
    }

    @Override
    public void realmSet$faceMarkerEnable(boolean faceMarkerEnable) {
        this.faceMarkerEnable = faceMarkerEnable;
    }

    @Override
    public void realmSet$globalStatus(int globalStatus) {
        this.globalStatus = globalStatus;
    }

    @Override
    public void realmSet$isEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    @Override
    public void realmSet$isManualConfig(int isManualConfig) {
        this.isManualConfig = isManualConfig;
    }

    @Override
    public void realmSet$keepAliveTime(int keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    @Override
    public void realmSet$levelPicUrl(String levelPicUrl) {
        this.levelPicUrl = levelPicUrl;
    }

    @Override
    public void realmSet$optionals(DeviceStatusOptionals optionals) {
        this.optionals = optionals;
    }

    @Override
    public void realmSet$osd(String osd) {
        this.osd = osd;
    }

    @Override
    public void realmSet$pirStatus(int pirStatus) {
        this.pirStatus = pirStatus;
    }

    @Override
    public void realmSet$privacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    @Override
    public void realmSet$streamPort(String streamPort) {
        this.streamPort = streamPort;
    }

    @Override
    public void realmSet$superDeviceChannelNo(int superDeviceChannelNo) {
        this.superDeviceChannelNo = superDeviceChannelNo;
    }

    @Override
    public void realmSet$superDeviceSerial(String superDeviceSerial) {
        this.superDeviceSerial = superDeviceSerial;
    }

    @Override
    public void realmSet$updateProcess(int updateProcess) {
        this.updateProcess = updateProcess;
    }

    @Override
    public void realmSet$updateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    @Override
    public void realmSet$voiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    @Override
    public void realmSet$workTime(int workTime) {
        this.workTime = workTime;
    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toDeviceStatusInfo(DorreLixDeviceStatusInfo info) {
        // Returning early leaves every field as it was.
        if (info == null) {
            return;
        }
        // optionals is not among the copied fields, so the current one is kept.
        setExtendedNotice(info.getExtendedNotice());
        setSuperDeviceChannelNo(info.getSuperDeviceChannelNo());
        setDiskStatus(info.getDiskStatus());
        setWorkTime(info.getWorkTime());
        setPirStatus(info.getPirStatus());
        setKeepAliveTime(info.getKeepAliveTime());
        setSuperDeviceSerial(info.getSuperDeviceSerial());
        setAlarmSoundMode(info.getAlarmSoundMode());
        setBatteryStatus(info.getBatteryStatus());
        setPrivacyStatus(info.getPrivacyStatus());
        // The serial, which is the primary key, is overwritten too, with whatever the SDK object
        // holds, null included.
        setDeviceSerial(info.getDeviceSerial());
        setOsd(info.getOsd());
        setCommandPort(info.getCommandPort());
        setStreamPort(info.getStreamPort());
        setDiskNum(info.getDiskNum());
        setEncryptPwd(info.getEncryptPwd());
        setGlobalStatus(info.getGlobalStatus());
        setVoiceId(info.getVoiceId());
        // The SDK value is stored raw. The "9" substitution happens only when it is read back
        // through getDiskState.
        setDiskState(info.getDiskState());
        setUpdateProcess(info.getUpdateProcess());
        setCloudType(info.getCloudType());
        setLevelPicUrl(info.getLevelPicUrl());
        // Replaces the -1 default with the SDK object's value.
        setUpdateStatus(info.getUpdateStatus());
        setIsManualConfig(info.getIsManualConfig());
        setIsEncrypt(info.getIsEncrypt());
        // Stores the SDK flag, but the next isFaceMarkerEnable call replaces it with the global
        // switch value.
        setFaceMarkerEnable(info.isFaceMarkerEnable());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixDeviceStatusInfo toDorreLixDeviceStatusInfo() {
        // Each call builds a new SDK object, and optionals is not set on it.
        DorreLixDeviceStatusInfo info = new DorreLixDeviceStatusInfo();
        info.setAlarmSoundMode(getAlarmSoundMode());
        info.setBatteryStatus(getBatteryStatus());
        info.setCloudType(getCloudType());
        info.setCommandPort(getCommandPort());
        info.setDeviceSerial(getDeviceSerial());
        info.setDiskNum(getDiskNum());
        // Goes through getDiskState, so an empty or dash-only state is handed over as "9".
        info.setDiskState(getDiskState());
        info.setDiskStatus(getDiskStatus());
        info.setEncryptPwd(getEncryptPwd());
        info.setExtendedNotice(getExtendedNotice());
        // isFaceMarkerEnable refreshes this object's own flag from the global switch as it is
        // read, so this conversion also changes the source object.
        info.setFaceMarkerEnable(isFaceMarkerEnable());
        info.setGlobalStatus(getGlobalStatus());
        info.setIsEncrypt(getIsEncrypt());
        info.setIsManualConfig(getIsManualConfig());
        info.setKeepAliveTime(getKeepAliveTime());
        info.setLevelPicUrl(getLevelPicUrl());
        info.setOsd(getOsd());
        info.setPirStatus(getPirStatus());
        info.setPrivacyStatus(getPrivacyStatus());
        info.setStreamPort(getStreamPort());
        info.setSuperDeviceChannelNo(getSuperDeviceChannelNo());
        info.setSuperDeviceSerial(getSuperDeviceSerial());
        info.setUpdateProcess(getUpdateProcess());
        info.setUpdateStatus(getUpdateStatus());
        info.setVoiceId(getVoiceId());
        info.setWorkTime(getWorkTime());
        return info;
    }
}
