/*
 * Accessors for a camera record, including two fields that point at other stored data: a RealmList
 * and a linked VTMInfo object imported above. Times are longs here, unlike the String times of the
 * group record.
 */
package io.realm;

import com.videogo.model.v3.device.VTMInfo;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_CameraInfoRealmProxyInterface {
    public String realmGet$cameraCover();
    public String realmGet$cameraId();
    public String realmGet$cameraName();
    public int realmGet$channelNo();
    public long realmGet$createTime();
    public String realmGet$devType();
    public String realmGet$deviceSerial();
    /**
     * groupId is an int, the same type as the group record's id accessor, so the two compare
     * without conversion.
     */
    public int realmGet$groupId();
    public String realmGet$inviterName();
    public boolean realmGet$isExperience();
    public int realmGet$isShared();
    public int realmGet$isShow();
    public int realmGet$permission();
    public int realmGet$signalStatus();
    public String realmGet$streamBizUrl();
    public long realmGet$updateTime();
    public int realmGet$videoLevel();
    /**
     * The RealmList is raw, so its element type is not checked at compile time and callers must
     * cast the elements they read.
     */
    public RealmList realmGet$videoQualityInfos();
    /**
     * vtmInfo is a link to a VTMInfo object, and that object's own fields go through the VTMInfo
     * accessor interface in this package.
     */
    public VTMInfo realmGet$vtmInfo();
    public void realmSet$cameraCover(String value);
    public void realmSet$cameraId(String value);
    public void realmSet$cameraName(String value);
    public void realmSet$channelNo(int value);
    public void realmSet$createTime(long value);
    public void realmSet$devType(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$groupId(int value);
    public void realmSet$inviterName(String value);
    public void realmSet$isExperience(boolean value);
    public void realmSet$isShared(int value);
    public void realmSet$isShow(int value);
    public void realmSet$permission(int value);
    public void realmSet$signalStatus(int value);
    public void realmSet$streamBizUrl(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$videoLevel(int value);
    public void realmSet$videoQualityInfos(RealmList value);
    public void realmSet$vtmInfo(VTMInfo value);
}
