/*
 * Realm-stored record of one cloud recording: device and channel, file name, index, size, type and
 * checksum, cover picture, stream URL, start, stop and creation times, and lock, crypt and owner
 * values. seqId is the primary key, so Realm keeps at most one record per value. Each getter and
 * setter goes through its realmGet$/realmSet$ pair. For a managed object, Realm's proxy overrides
 * that pair to use the database; for an unmanaged one, the plain versions at the end read and
 * write the public fields.
 */
package com.videogo.model.v3.cloud;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A cloud recording of a device channel, as kept in the cloud Realm (CloudRealmModule); keyed by
 * seqId.
 */
@RealmClass
public class CloudVideo implements RealmModel, com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface {

    public int channelNo;
    public String checksum;
    public int cloudType;
    public String coverPic;
    /**
     * Each time exists twice, as a number and as text. The two are stored separately, and no
     * setter keeps them in step.
     */
    public long createTime;
    public String createTimeStr;
    public int crypt;
    public String deviceSerial;
    public String fileIndex;
    public String fileName;
    /**
     * A long, so values above Integer.MAX_VALUE fit.
     */
    public long fileSize;
    public int fileType;
    public boolean isCloud;
    public boolean isLoad;
    public int locked;
    public String ownerId;
    /**
     * Realm indexes this key and allows one object per value. An object whose seqId was never set
     * carries 0, so two such objects collide.
     */
    @PrimaryKey
    public long seqId;
    /**
     * startTime and stopTime are stored as given; nothing here checks that stopTime follows
     * startTime.
     */
    public long startTime;
    public String startTimeStr;
    public long stopTime;
    public String stopTimeStr;
    public String streamUrl;
    /**
     * Stored as given, not derived from startTime and stopTime.
     */
    public long videoLong;

    /**
     * Only Realm's proxy injects an object context here. new CloudVideo() gives an unmanaged
     * object whose setters just fill the fields.
     */
    public CloudVideo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a managed recording each getter reads the database, and Realm lets it be read only on the
     * thread that opened its Realm.
     */
    public int getChannelNo() {
        return realmGet$channelNo();
    }

    /**
     * On a managed recording every setter writes to the database and must run inside a write
     * transaction, or Realm throws.
     */
    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public String getChecksum() {
        return realmGet$checksum();
    }

    public void setChecksum(String checksum) {
        realmSet$checksum(checksum);
    }

    public int getCloudType() {
        return realmGet$cloudType();
    }

    public void setCloudType(int cloudType) {
        realmSet$cloudType(cloudType);
    }

    public String getCoverPic() {
        return realmGet$coverPic();
    }

    public void setCoverPic(String coverPic) {
        realmSet$coverPic(coverPic);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public String getCreateTimeStr() {
        return realmGet$createTimeStr();
    }

    public void setCreateTimeStr(String createTimeStr) {
        realmSet$createTimeStr(createTimeStr);
    }

    public int getCrypt() {
        return realmGet$crypt();
    }

    public void setCrypt(int crypt) {
        realmSet$crypt(crypt);
    }

    /**
     * The accessor, not the public field, carries the value of a managed object; the public field
     * of a proxy stays at its default.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getFileIndex() {
        return realmGet$fileIndex();
    }

    public void setFileIndex(String fileIndex) {
        realmSet$fileIndex(fileIndex);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    public int getFileType() {
        return realmGet$fileType();
    }

    public void setFileType(int fileType) {
        realmSet$fileType(fileType);
    }

    /**
     * isCloud and isLoad are plain stored flags; nothing in this class sets them from other
     * fields.
     */
    public boolean isIsCloud() {
        return realmGet$isCloud();
    }

    public void setIsCloud(boolean isCloud) {
        realmSet$isCloud(isCloud);
    }

    public boolean isIsLoad() {
        return realmGet$isLoad();
    }

    public void setIsLoad(boolean isLoad) {
        realmSet$isLoad(isLoad);
    }

    public int getLocked() {
        return realmGet$locked();
    }

    public void setLocked(int locked) {
        realmSet$locked(locked);
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public long getSeqId() {
        return realmGet$seqId();
    }

    /**
     * Realm refuses to change the primary key of a managed object, so set seqId only on an
     * unmanaged copy before it is stored.
     */
    public void setSeqId(long seqId) {
        realmSet$seqId(seqId);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    /**
     * Sets only the number; startTimeStr keeps its old text until it is set separately.
     */
    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public String getStartTimeStr() {
        return realmGet$startTimeStr();
    }

    public void setStartTimeStr(String startTimeStr) {
        realmSet$startTimeStr(startTimeStr);
    }

    public long getStopTime() {
        return realmGet$stopTime();
    }

    public void setStopTime(long stopTime) {
        realmSet$stopTime(stopTime);
    }

    public String getStopTimeStr() {
        return realmGet$stopTimeStr();
    }

    public void setStopTimeStr(String stopTimeStr) {
        realmSet$stopTimeStr(stopTimeStr);
    }

    public String getStreamUrl() {
        return realmGet$streamUrl();
    }

    public void setStreamUrl(String streamUrl) {
        realmSet$streamUrl(streamUrl);
    }

    public long getVideoLong() {
        return realmGet$videoLong();
    }

    public void setVideoLong(long videoLong) {
        realmSet$videoLong(videoLong);
    }

    /**
     * Plain accessors used only while the object is unmanaged; Realm's proxy overrides each of
     * them.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int value) {
        this.channelNo = value;
    }

    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public void realmSet$checksum(String value) {
        this.checksum = value;
    }

    @Override
    public int realmGet$cloudType() {
        return cloudType;
    }

    @Override
    public void realmSet$cloudType(int value) {
        this.cloudType = value;
    }

    @Override
    public String realmGet$coverPic() {
        return coverPic;
    }

    @Override
    public void realmSet$coverPic(String value) {
        this.coverPic = value;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    @Override
    public String realmGet$createTimeStr() {
        return createTimeStr;
    }

    @Override
    public void realmSet$createTimeStr(String value) {
        this.createTimeStr = value;
    }

    @Override
    public int realmGet$crypt() {
        return crypt;
    }

    @Override
    public void realmSet$crypt(int value) {
        this.crypt = value;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public String realmGet$fileIndex() {
        return fileIndex;
    }

    @Override
    public void realmSet$fileIndex(String value) {
        this.fileIndex = value;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public void realmSet$fileSize(long value) {
        this.fileSize = value;
    }

    @Override
    public int realmGet$fileType() {
        return fileType;
    }

    @Override
    public void realmSet$fileType(int value) {
        this.fileType = value;
    }

    /**
     * Plain read of the flag; a managed proxy answers from the database instead.
     */
    @Override
    public boolean realmGet$isCloud() {
        return isCloud;
    }

    @Override
    public void realmSet$isCloud(boolean value) {
        this.isCloud = value;
    }

    @Override
    public boolean realmGet$isLoad() {
        return isLoad;
    }

    @Override
    public void realmSet$isLoad(boolean value) {
        this.isLoad = value;
    }

    @Override
    public int realmGet$locked() {
        return locked;
    }

    @Override
    public void realmSet$locked(int value) {
        this.locked = value;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(String value) {
        this.ownerId = value;
    }

    /**
     * Returns the key field as it is, which is 0 for an unmanaged object that never had setSeqId
     * called.
     */
    @Override
    public long realmGet$seqId() {
        return seqId;
    }

    @Override
    public void realmSet$seqId(long value) {
        this.seqId = value;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long value) {
        this.startTime = value;
    }

    @Override
    public String realmGet$startTimeStr() {
        return startTimeStr;
    }

    @Override
    public void realmSet$startTimeStr(String value) {
        this.startTimeStr = value;
    }

    @Override
    public long realmGet$stopTime() {
        return stopTime;
    }

    @Override
    public void realmSet$stopTime(long value) {
        this.stopTime = value;
    }

    @Override
    public String realmGet$stopTimeStr() {
        return stopTimeStr;
    }

    @Override
    public void realmSet$stopTimeStr(String value) {
        this.stopTimeStr = value;
    }

    @Override
    public String realmGet$streamUrl() {
        return streamUrl;
    }

    @Override
    public void realmSet$streamUrl(String value) {
        this.streamUrl = value;
    }

    @Override
    public long realmGet$videoLong() {
        return videoLong;
    }

    /**
     * Last plain setter. Like the others, it stores the value with no range check, so a negative
     * length is kept as given.
     */
    @Override
    public void realmSet$videoLong(long value) {
        this.videoLong = value;
    }
}
