/*
 * Holds one leave-message download task: the source message, its channel, a DownLoadFileInfo built
 * from the message's cloud parameters, the target paths, and the progress and state that
 * downloaders read and update. The constructor converts the message into a DownLoadFileInfo and
 * then replaces its start and stop times with the values passed in. State is a plain int: 5 is the
 * initial value, which init restores, and 1 is the only value isRun treats as running.
 */
package com.videogo.message.leavemsgdetail;

import com.ez.stream.DownloadCloudParam;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.local.download.DownLoadFileInfo;
import com.videogo.util.LogUtil;

/**
 * 下载任务，主要记录下载状态
 */
public class DownLoadTaskBean {
    public static final String TAG = "TaskBean";

    /**
     * This starts at 5, the same value init sets, so a new task and a reset task begin in the same
     * state.
     */
    public int state = 5;// 下载状态

    /*任务属性*/
    //下载的留言
    public LeaveMessageItem leaveMessageItem ;
    //留言通道号
    public int channelNo;
    //下载的云文件
    public DownLoadFileInfo cloudFile;
    //下载文件的url
    public String url;
    //存放的文件名
    public String fileName;
    //存放的缩略图路径
    public String thumbnailPath;
    //存放的文件路径
    public String filePath;
    //在taskList中的位置
    public int index;
    //下载进度
    public long completeSize;

    /**
     * 云下载文件信息
      */
    public static final String CLOUDFILE_STARTTIME = "cloudfile_starttime";
    public static final String CLOUDFILE_STOPTIME = "cloudfile_stoptime";
    public static final String CLOUDFILE_FILE_SIZE = "cloudfile_file_size";
    public static final String CLOUDFILE_STORAGE_VERSION = "cloudfile_storage_version";
    public static final String CLOUDFILE_CHECKSUM = "cloudfile_checksum";
    public static final String CLOUDFILE_VIDEO_PATH = "cloudfile_video_path";
    public static final String CLOUDFILE_COVER_PATH = "cloudfile_cover_path";
    public static final String CLOUDFILE_CRYPT = "cloudfile_crypt";

    /**
     * leaveMessageItem is converted immediately, so it must be non-null. The given times are
     * applied after conversion, so they take the place of anything the conversion set.
     */
    public DownLoadTaskBean(int channel, LeaveMessageItem leaveMessageItem, long startTime, long endTime) {
        this.channelNo = channel;
        this.leaveMessageItem = leaveMessageItem;
        this.cloudFile = convertCloudFile(leaveMessageItem);
        this.cloudFile.setStartTime(startTime);
        this.cloudFile.setStopTime(endTime);
    }
    private DownLoadFileInfo convertCloudFile(LeaveMessageItem leaveMessageItem) {
        DownloadCloudParam downloadCloudParam = leaveMessageItem.createDownloadCloudParam();

        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo();
        // The file info always gets channel 1. The channel passed in is kept separately in
        // channelNo, which CloudDownloader uses for the stream's channel number.
        downLoadFileInfo.setChannelNo(1);
        downLoadFileInfo.setDeviceSerial(leaveMessageItem.getLeaveMessage().getDeviceSerial());
        downLoadFileInfo.setCoverPic(leaveMessageItem.getLeaveMessage().getMsgPicUrl());
        downLoadFileInfo.setCreateTime(leaveMessageItem.getLeaveMessage().getCreateTime());
        // This builds "ip:port", the shape CloudDownloader splits on ':' to recover the server
        // address.
        downLoadFileInfo.setStreamUrl(downloadCloudParam.szServerIP + ":" + downloadCloudParam.iServerPort);
        downLoadFileInfo.setSeqId(downloadCloudParam.szFileID);
        downLoadFileInfo.setCrypt(-1);  //0未加密 1加密
        downLoadFileInfo.setChecksum(leaveMessageItem.getLeaveMessage().getStrRev());
        // Storage version is fixed at 1, and CloudDownloader passes it on as iStorageVersion.
        downLoadFileInfo.setStorageVersion(1);

        return downLoadFileInfo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public DownLoadFileInfo getCloudFile() {
        return cloudFile;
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

    public LeaveMessageItem getLeaveMessage() {
        return leaveMessageItem;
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
     * Resets the task for another run by restoring state 5 and zero progress; message, file info
     * and paths are kept.
     */
    public void init(){
        state = 5;
        completeSize = 0;
    }

    public boolean isRun(){
        return state == 1;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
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

    public void setLeaveMessage(LeaveMessageItem leaveMessageItem) {
        this.leaveMessageItem = leaveMessageItem;
    }

    /**
     * Every state change is logged, which traces the task's transitions.
     */
    public void setState(int state) {
        this.state = state;
        LogUtil.debugLog(TAG, "setState: "+state);
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
