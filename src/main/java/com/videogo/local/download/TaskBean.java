/*
 * Wraps one cloud-recording download as a mutable task record. Each constructor copies a source
 * recording (a CloudFile, a CloudSpaceFile, or a ready DownLoadFileInfo) into downLoadCloudFile,
 * and callers then fill in paths, index and progress through setters. The two private
 * convertCloudFile overloads do the field mapping, and the static type of the argument picks which
 * one runs. Progress lives in state and completeSize: init() puts them back to their starting
 * values of 5 and 0, and isRun() treats only state 0x1 as running. cloudVideo stays null when the
 * task is built from a CloudSpaceFile or a DownLoadFileInfo.
 */
package com.videogo.local.download;

import android.graphics.Bitmap;

import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.util.LogUtil;

public class TaskBean {
    public static final String TAG = "TaskBean";
    /**
     * These key strings are identical to the matching Image.ImageColumns column names, so one name
     * can address a value on either side.
     */
    public static final String CLOUDFILE_VIDEO_PATH = "cloudfile_video_path";
    public static final String CLOUDFILE_COVER_PATH = "cloudfile_cover_path";
    public static final String CLOUDFILE_STOPTIME = "cloudfile_stoptime";
    public static final String CLOUDFILE_STARTTIME = "cloudfile_starttime";
    public static final String CLOUDFILE_CRYPT = "cloudfile_crypt";
    public static final String CLOUDFILE_CHECKSUM = "cloudfile_checksum";
    public static final String CLOUDFILE_FILE_SIZE = "cloudfile_file_size";
    public static final String CLOUDFILE_STORAGE_VERSION = "cloudfile_storage_version";
    /**
     * 序列号
     */
    public int index;
    /**
     * 文件下载路径
     */
    public String filePath;
    /**
     * 文件下载URL
     */
    public String url;
    /**
     * 下载的状态 0x1：running
     */
    public int state = 5;
    /**
     * 通道号
     */
    public int channelNo;
    /**
     * 录像 V3
     */
    public CloudFile cloudVideo;
    /**
     * 下载文件信息
     */
    public DownLoadFileInfo downLoadCloudFile;
    /**
     * 文件名
     */
    public String fileName;
    /**
     * 封面路径
     */
    public String thumbnailPath;
    /**
     * 文件完成大小
     */
    public long completeSize;

    public TaskBean(int channelNo, CloudFile cloudVideo) {
        this.channelNo = channelNo;
        this.cloudVideo = cloudVideo;
        downLoadCloudFile = convertCloudFile(cloudVideo);
    }

    /**
     * Copies each field of a CloudFile into a fresh DownLoadFileInfo, turning the numeric seqId
     * into its decimal string; a null argument throws NullPointerException at the first getter
     * call.
     */
    private DownLoadFileInfo convertCloudFile(CloudFile cloudVideo) {
        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo();
        downLoadFileInfo.setChannelNo(cloudVideo.getChannelNo());
        downLoadFileInfo.setDeviceSerial(cloudVideo.getDeviceSerial());
        downLoadFileInfo.setCoverPic(cloudVideo.getCoverPic());
        downLoadFileInfo.setCreateTime(cloudVideo.getCreateTime());
        downLoadFileInfo.setStreamUrl(cloudVideo.getStreamUrl());
        downLoadFileInfo.setSeqId(String.valueOf(cloudVideo.getSeqId()));
        downLoadFileInfo.setFileName(cloudVideo.getFileName());

        downLoadFileInfo.setFileSize(cloudVideo.getFileSize());
        downLoadFileInfo.setStopTime(cloudVideo.getStopTime());
        downLoadFileInfo.setStartTime(cloudVideo.getStartTime());
        downLoadFileInfo.setCrypt(cloudVideo.getCrypt());
        downLoadFileInfo.setChecksum(cloudVideo.getChecksum());
        downLoadFileInfo.setVideoType(cloudVideo.getVideoType());
        downLoadFileInfo.setStorageVersion(cloudVideo.getStorageVersion());
        downLoadFileInfo.setKey(cloudVideo.getKey());
        return downLoadFileInfo;
    }

    /**
     * Maps cloud-space names onto the same DownLoadFileInfo fields (devId to device serial,
     * fileUrl to stream URL, fileId to seqId); unlike the CloudFile overload, it leaves video
     * type, storage version and key unset.
     */
    private DownLoadFileInfo convertCloudFile(CloudSpaceFile cloudVideo) {
        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo();
        downLoadFileInfo.setChannelNo(cloudVideo.getChannelNo());
        downLoadFileInfo.setDeviceSerial(cloudVideo.getDevId());
        downLoadFileInfo.setCoverPic(cloudVideo.getCoverPicUrl());
        downLoadFileInfo.setCreateTime(cloudVideo.getFileStorageTime());
        downLoadFileInfo.setStreamUrl(cloudVideo.getFileUrl());
        downLoadFileInfo.setSeqId(cloudVideo.getFileId());
        downLoadFileInfo.setFileName(cloudVideo.getFileName());

        // The size is multiplied by 1024 before it is stored, so a reported 300 becomes 307200,
        // while the CloudFile overload copies the size unchanged.
        downLoadFileInfo.setFileSize(cloudVideo.getFileSize() * 1024);
        downLoadFileInfo.setStopTime(cloudVideo.getVideoStopTime());
        downLoadFileInfo.setStartTime(cloudVideo.getVideoStartTime());
        downLoadFileInfo.setCrypt(cloudVideo.getCrypt());
        downLoadFileInfo.setChecksum(cloudVideo.getCheckSum());
        return downLoadFileInfo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    /**
     * Returns the converted download info, not the CloudFile; getCloudVideo returns the CloudFile,
     * which may be null.
     */
    public DownLoadFileInfo getCloudFile() {
        return downLoadCloudFile;
    }

    public CloudFile getCloudVideo() {
        return cloudVideo;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Restores the initial state of 5 and zero progress, so the task looks unstarted again.
     */
    public void init() {
        state = 5;
        completeSize = 0;
    }

    /**
     * Only state 0x1 counts as running; the default 5 and every other value return false.
     */
    public boolean isRun() {
        return state == 0x1;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * Has the same effect as setCloudVideo: it replaces the source and rebuilds downLoadCloudFile,
     * which drops any cover bitmap or start and stop overrides set on the previous info.
     */
    public void setCloudFile(CloudFile cloudVideo) {
        this.cloudVideo = cloudVideo;
        downLoadCloudFile = convertCloudFile(cloudVideo);
    }

    public void setCloudVideo(CloudFile cloudVideo) {
        this.cloudVideo = cloudVideo;
        this.downLoadCloudFile = convertCloudFile(cloudVideo);
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Every state change is written to the debug log under TAG.
     */
    public void setState(int state) {
        this.state = state;
        LogUtil.debugLog(TAG, "setState: " + state);
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The bitmap is attached to the converted info after mapping, so it travels with the download
     * info rather than the task.
     */
    public TaskBean(int channelNo, CloudFile cloudVideo, Bitmap coverBitmap) {
        this.channelNo = channelNo;
        this.cloudVideo = cloudVideo;
        downLoadCloudFile = convertCloudFile(cloudVideo);
        downLoadCloudFile.setCoverBitmap(coverBitmap);
    }

    public TaskBean(int channelNo, CloudSpaceFile cloudFile) {
        this.channelNo = channelNo;
        downLoadCloudFile = convertCloudFile(cloudFile);
    }

    /**
     * Stores the given object without copying, so later changes made through either reference are
     * seen by both.
     */
    public TaskBean(int channelNo, DownLoadFileInfo downLoadFileInfo) {
        this.channelNo = channelNo;
        downLoadCloudFile = downLoadFileInfo;
    }

    /**
     * Converts first and then overwrites the start and stop times, so the task can cover a
     * narrower span than the recording. For example, a one-hour file given bounds fifteen and
     * twenty minutes in keeps only those bounds.
     */
    public TaskBean(int channelNo, CloudFile cloudVideo, long startTime, long stopTime) {
        this.channelNo = channelNo;
        this.cloudVideo = cloudVideo;
        downLoadCloudFile = convertCloudFile(cloudVideo);
        downLoadCloudFile.setStartTime(startTime);
        downLoadCloudFile.setStopTime(stopTime);
    }

}
