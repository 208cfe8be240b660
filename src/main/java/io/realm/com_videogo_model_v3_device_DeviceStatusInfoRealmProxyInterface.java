/*
 * Declares the Realm accessors for DeviceStatusInfo. It holds a String deviceSerial, many int and
 * String status fields, one boolean, and a link to a DeviceStatusOptionals object. Realm calls
 * these accessors in place of direct field access. On a managed object, each getter reads the
 * current row and each setter must run inside a write transaction.
 */
package io.realm;

import com.videogo.model.v3.device.DeviceStatusOptionals;

public interface com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$globalStatus();
    public void realmSet$globalStatus(int value);
    public int realmGet$workTime();
    public void realmSet$workTime(int value);
    /**
     * commandPort and streamPort are Strings here, unlike the int casPort and port fields of the
     * other models, so any numeric use requires the caller to parse them.
     */
    public String realmGet$commandPort();
    public void realmSet$commandPort(String value);
    public String realmGet$streamPort();
    public void realmSet$streamPort(String value);
    public int realmGet$isEncrypt();
    public void realmSet$isEncrypt(int value);
    public String realmGet$encryptPwd();
    public void realmSet$encryptPwd(String value);
    public String realmGet$osd();
    public void realmSet$osd(String value);
    public int realmGet$pirStatus();
    public void realmSet$pirStatus(int value);
    public int realmGet$batteryStatus();
    public void realmSet$batteryStatus(int value);
    public int realmGet$privacyStatus();
    public void realmSet$privacyStatus(int value);
    public int realmGet$alarmSoundMode();
    public void realmSet$alarmSoundMode(int value);
    public int realmGet$keepAliveTime();
    public void realmSet$keepAliveTime(int value);
    public String realmGet$levelPicUrl();
    public void realmSet$levelPicUrl(String value);
    public String realmGet$diskState();
    public void realmSet$diskState(String value);
    public String realmGet$diskStatus();
    public void realmSet$diskStatus(String value);
    public int realmGet$cloudType();
    public void realmSet$cloudType(int value);
    public int realmGet$extendedNotice();
    public void realmSet$extendedNotice(int value);
    public int realmGet$updateStatus();
    public void realmSet$updateStatus(int value);
    public int realmGet$updateProcess();
    public void realmSet$updateProcess(int value);
    public int realmGet$isManualConfig();
    public void realmSet$isManualConfig(int value);
    public int realmGet$voiceId();
    public void realmSet$voiceId(int value);
    public int realmGet$superDeviceChannelNo();
    public void realmSet$superDeviceChannelNo(int value);
    public String realmGet$superDeviceSerial();
    public void realmSet$superDeviceSerial(String value);
    /**
     * This field is a link to another Realm object, not a copied value. On a managed object the
     * getter returns null when no object is linked, and a change made through the returned object
     * is stored in that linked object's own row.
     */
    public DeviceStatusOptionals realmGet$optionals();
    public void realmSet$optionals(DeviceStatusOptionals value);
    public int realmGet$diskNum();
    public void realmSet$diskNum(int value);
    public boolean realmGet$faceMarkerEnable();
    public void realmSet$faceMarkerEnable(boolean value);
}
