/*
 * Declares read and write accessors for one cloud file record: device serial and channel, file
 * identity and type, time strings, size and length, flags and the stream address. An implementing
 * class must supply all twenty-five getters and their twenty-five setters, and each setter takes
 * the type its getter returns. Adding or renaming a field therefore means changing both halves
 * here and every implementer.
 */
package io.realm;

public interface com_videogo_model_v3_cloud_CloudFileRealmProxyInterface {
    public int realmGet$channelNo();
    public String realmGet$checksum();
    public int realmGet$cloudType();
    public String realmGet$coverPic();
    /**
     * createTime is a String here, while the cloud video record declares createTime as a long, so
     * a value cannot pass between the two without conversion.
     */
    public String realmGet$createTime();
    public int realmGet$crypt();
    public String realmGet$deviceSerial();
    public String realmGet$fileIndex();
    public String realmGet$fileName();
    public long realmGet$fileSize();
    public int realmGet$fileType();
    /**
     * isCloud and isLoad are the only boolean fields, and their accessors keep the is prefix after
     * realmGet$ and realmSet$.
     */
    public boolean realmGet$isCloud();
    public boolean realmGet$isLoad();
    public String realmGet$key();
    public int realmGet$locked();
    public String realmGet$mCloudDateString();
    public String realmGet$ownerId();
    public int realmGet$playCount();
    /**
     * seqId, fileSize and videoLong are the long fields, and every other numeric field in this
     * interface is an int.
     */
    public long realmGet$seqId();
    public String realmGet$startTimeStr();
    public String realmGet$stopTimeStr();
    public int realmGet$storageVersion();
    public String realmGet$streamUrl();
    public long realmGet$videoLong();
    public int realmGet$videoType();
    public void realmSet$channelNo(int value);
    public void realmSet$checksum(String value);
    public void realmSet$cloudType(int value);
    public void realmSet$coverPic(String value);
    public void realmSet$createTime(String value);
    public void realmSet$crypt(int value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$fileIndex(String value);
    public void realmSet$fileName(String value);
    public void realmSet$fileSize(long value);
    public void realmSet$fileType(int value);
    public void realmSet$isCloud(boolean value);
    public void realmSet$isLoad(boolean value);
    public void realmSet$key(String value);
    public void realmSet$locked(int value);
    public void realmSet$mCloudDateString(String value);
    public void realmSet$ownerId(String value);
    public void realmSet$playCount(int value);
    public void realmSet$seqId(long value);
    public void realmSet$startTimeStr(String value);
    public void realmSet$stopTimeStr(String value);
    public void realmSet$storageVersion(int value);
    public void realmSet$streamUrl(String value);
    public void realmSet$videoLong(long value);
    public void realmSet$videoType(int value);
}
