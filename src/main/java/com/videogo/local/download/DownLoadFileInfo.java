/*
 * Mutable holder for one cloud file's metadata, exposed both as public fields and through getters
 * and setters. DatabaseUtil copies its cloud fields into album rows and later rebuilds instances
 * from those rows. CloudDownloader reads the stream URL, start and stop times, sequence id,
 * storage version and device serial to build its download request. clone gives a field-by-field
 * copy for callers that need an independent instance.
 */
package com.videogo.local.download;

import android.graphics.Bitmap;

/**
 * 下载的文件信息
 */
public class DownLoadFileInfo implements Cloneable {
    public long createTime;
    public int locked;
    public int cloudType;
    public String deviceSerial;    /**设备序列号*/
    public int channelNo;     /**通道号*/
    /**
     * Kept as a string; CloudDownloader sends it as the file ID and DatabaseUtil stores it in the
     * cloudfileId column.
     */
    public String seqId;     /**文件序号*/
    public String fileName; /**本地路径*/
    public String fileIndex;     /**文件索引*/

    /**
     * Timestamps that CloudDownloader turns into calendars and then into the begin and end strings
     * of the download request.
     */
    public long startTime;    /**开始时间*/
    public long stopTime;     /**结束时间*/
    public int fileType;    /**文件类型*/
    public String key;     /**秘钥*/
    public long fileSize;     /**文件大小*/
    public int videoType;     /**文件编码类型*/
    public String coverPic;     /**封面图片*/
    public String checksum;     /**校验值*/
    /**
     * CloudDownloader expects a "host:port" form here and treats any other shape as having no
     * server address.
     */
    public String streamUrl; /**直播流*/
    public Bitmap coverBitmap;
    /**
     * The explicit 0 matches Java's default for int, so crypt is 0 unless a setter or the album
     * recovery assigns it.
     */
    public int crypt = 0;
    public int storageVersion;

    /**
     * Object.clone copies fields shallowly: string and coverBitmap references are shared between
     * the copies, so changing the bitmap itself affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * True as soon as fileIndex is set, even to an empty string; only null counts as no detail.
     */
    public boolean hasDetail() {
        return (fileIndex != null);
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(String fileIndex) {
        this.fileIndex = fileIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public int getCrypt() {
        return crypt;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public int getStorageVersion() {
        return storageVersion;
    }

    public void setStorageVersion(int storageVersion) {
        this.storageVersion = storageVersion;
    }
}
