/*
 * Declares accessors for a cloud video record, with twenty-three getters each paired with a setter
 * of the same type. Compared with the cloud file record it has no key, mCloudDateString,
 * playCount, storageVersion or videoType. Instead it adds createTimeStr, startTime and stopTime,
 * so its times come in both number and string form.
 */
package io.realm;

public interface com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface {
    public int realmGet$channelNo();
    public String realmGet$checksum();
    public int realmGet$cloudType();
    public String realmGet$coverPic();
    /**
     * createTime is a long, and createTimeStr is a separate string field with its own setter, so a
     * caller that updates one must set the other itself if both are to agree.
     */
    public long realmGet$createTime();
    public String realmGet$createTimeStr();
    public int realmGet$crypt();
    public String realmGet$deviceSerial();
    public String realmGet$fileIndex();
    public String realmGet$fileName();
    public long realmGet$fileSize();
    public int realmGet$fileType();
    public boolean realmGet$isCloud();
    public boolean realmGet$isLoad();
    public int realmGet$locked();
    public String realmGet$ownerId();
    public long realmGet$seqId();
    /**
     * Start and stop times likewise come as pairs, startTime with startTimeStr and stopTime with
     * stopTimeStr, and each has an independent setter.
     */
    public long realmGet$startTime();
    public String realmGet$startTimeStr();
    public long realmGet$stopTime();
    public String realmGet$stopTimeStr();
    public String realmGet$streamUrl();
    public long realmGet$videoLong();
    public void realmSet$channelNo(int value);
    public void realmSet$checksum(String value);
    public void realmSet$cloudType(int value);
    public void realmSet$coverPic(String value);
    public void realmSet$createTime(long value);
    public void realmSet$createTimeStr(String value);
    public void realmSet$crypt(int value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$fileIndex(String value);
    public void realmSet$fileName(String value);
    public void realmSet$fileSize(long value);
    public void realmSet$fileType(int value);
    public void realmSet$isCloud(boolean value);
    public void realmSet$isLoad(boolean value);
    public void realmSet$locked(int value);
    public void realmSet$ownerId(String value);
    public void realmSet$seqId(long value);
    public void realmSet$startTime(long value);
    public void realmSet$startTimeStr(String value);
    public void realmSet$stopTime(long value);
    public void realmSet$stopTimeStr(String value);
    public void realmSet$streamUrl(String value);
    public void realmSet$videoLong(long value);
}
