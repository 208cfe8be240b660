/*
 * Declares accessors for a cloud space file entry: file id, user and device, channel, file name,
 * type and child type, size, url, checksum, crypt, source details, and the video cover and time
 * range. Seventeen getters are each paired with a setter of the same type.
 */
package io.realm;

public interface com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface {
    public int realmGet$channelNo();
    /**
     * This interface spells the accessor checkSum with a capital S, so code copying from records
     * that use checksum must call the differently spelled method.
     */
    public String realmGet$checkSum();
    public long realmGet$cloudSpaceFileId();
    public int realmGet$crypt();
    public String realmGet$devId();
    public int realmGet$fileChildType();
    public String realmGet$fileName();
    /**
     * fileSize is an int here, while the cloud file and cloud video records declare it long, so a
     * size above Integer.MAX_VALUE cannot pass through this accessor.
     */
    public int realmGet$fileSize();
    public long realmGet$fileStorageTime();
    public int realmGet$fileType();
    public String realmGet$fileUrl();
    public String realmGet$sourceDescription();
    public int realmGet$sourceType();
    public String realmGet$userName();
    public String realmGet$videoCoverPicUrl();
    /**
     * videoStartTime and videoStopTime are longs with no string counterpart in this record.
     */
    public long realmGet$videoStartTime();
    public long realmGet$videoStopTime();
    public void realmSet$channelNo(int value);
    public void realmSet$checkSum(String value);
    public void realmSet$cloudSpaceFileId(long value);
    public void realmSet$crypt(int value);
    public void realmSet$devId(String value);
    public void realmSet$fileChildType(int value);
    public void realmSet$fileName(String value);
    public void realmSet$fileSize(int value);
    public void realmSet$fileStorageTime(long value);
    public void realmSet$fileType(int value);
    public void realmSet$fileUrl(String value);
    public void realmSet$sourceDescription(String value);
    public void realmSet$sourceType(int value);
    public void realmSet$userName(String value);
    public void realmSet$videoCoverPicUrl(String value);
    public void realmSet$videoStartTime(long value);
    public void realmSet$videoStopTime(long value);
}
