/*
 * Describes one cloud-stored media file: identifying ids, owning device and channel, type codes,
 * size, URLs, encryption values, and storage and video time ranges. Each time is kept twice, as an
 * epoch long and as text. The three time getters prefer the text, parsing it with the pattern
 * yyyy-MM-dd HH:mm:ss, and fall back to the long only when the text is null or empty.
 * getCoverPicUrl also chooses by fileType. The class is marked for Parceler field serialization,
 * so its public fields, not these getters, are what get parcelled.
 */
package com.videogo.model.v3.cloudspace;

import android.text.TextUtils;

import com.videogo.util.EZDateFormat;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class CloudSpaceFile {
    /**
     * Codes for fileChildType are grouped by thousands: the 1000s are named for video containers,
     * the 2000s for image formats and the 3000s for audio formats. No method in this class reads
     * them.
     */
    public static final int FILE_CHILD_TYPE_HIKPS = 1001;
    public static final int FILE_CHILD_TYPE_MP4 = 1002;
    public static final int FILE_CHILD_TYPE_AVI = 1003;
    public static final int FILE_CHILD_TYPE_MOV = 1004;
    public static final int FILE_CHILD_TYPE_3GP = 1005;
    public static final int FILE_CHILD_TYPE_HIKJPEG = 2001;
    public static final int FILE_CHILD_TYPE_JPEG = 2002;
    public static final int FILE_CHILD_TYPE_JPG = 2003;
    public static final int FILE_CHILD_TYPE_GIF = 2004;
    public static final int FILE_CHILD_TYPE_PNG = 2005;
    public static final int FILE_CHILD_TYPE_BMP = 2006;
    public static final int FILE_CHILD_TYPE_HIKAUDIO = 3001;
    public static final int FILE_CHILD_TYPE_MP3 = 3002;
    public static final int FILE_CHILD_TYPE_WAV = 3003;
    public static final int FILE_CHILD_TYPE_WMA = 3004;
    public static final int FILE_CHILD_TYPE_AAC = 3005;
    //1 视频，2 图片 3 音频 4 语音留言视频 5 语音留言音频 6分享视频 7分享图片 9小视频
    public static final int FILE_TYPE_VIDEO = 1;
    public static final int FILE_TYPE_PIC = 2;
    public static final int FILE_TYPE_AUDIO = 3;
    public static final int FILE_TYPE_VIDEO_MESSAGE = 4;
    public static final int FILE_TYPE_AUDIO_MESSAGE = 5;
    public static final int FILE_TYPE_VIDEO_SHARE = 6;
    public static final int FILE_TYPE_PIC_SHARE = 7;
    /**
     * There is no constant for 8. Of these codes, only FILE_TYPE_PIC and FILE_TYPE_SMALL_VIDEO
     * change any getter's result.
     */
    public static final int FILE_TYPE_SMALL_VIDEO = 9;

    public int channelNo;
    public String checkSum;
    public int cloudSpaceFileId;
    public int contentType;
    public String coverPicUrl;
    public int crypt;
    public int cryptType;
    public String devId;
    public int fileChildType;
    public String fileId;
    public String fileName;
    /**
     * An int, so a size above 2147483647 cannot be represented here.
     */
    public int fileSize;
    /**
     * fileStorageTime, videoStartTime and videoStopTime come back through their getters only while
     * the matching ...Str field is null or empty. A non-empty string always wins, even if the long
     * was set after it.
     */
    public long fileStorageTime;
    public String fileStorageTimeStr;
    public int fileType;
    public String fileUrl;
    public String sourceDescription;
    public String sourceDevice;
    public int sourceType;
    public String userName;
    public long videoStartTime;
    public String videoStartTimeStr;
    public long videoStopTime;
    public String videoStopTimeStr;

    public int getChannelNo() {
        return channelNo;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public int getCloudSpaceFileId() {
        return cloudSpaceFileId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverPicUrl() {
        // For pictures (2) and small videos (9), the file URL itself is returned and coverPicUrl
        // is ignored even when set. Every other type, including an unset 0, returns coverPicUrl,
        // which may be null.
        if (fileType == FILE_TYPE_PIC || fileType == FILE_TYPE_SMALL_VIDEO) {
            return fileUrl;
        } else {
            return coverPicUrl;
        }
    }

    public int getCrypt() {
        return crypt;
    }

    public int getCryptType() {
        return cryptType;
    }

    public String getDevId() {
        return devId;
    }

    public int getFileChildType() {
        return fileChildType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public long getFileStorageTime() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the stored long.
        // A non-empty string is handed to EZDateFormat.parse with the pattern above, and that
        // result is returned instead of the field. How text that does not match the pattern is
        // handled is up to EZDateFormat.parse.
        if (!TextUtils.isEmpty(fileStorageTimeStr)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", fileStorageTimeStr);
        }
        return fileStorageTime;
    }

    /**
     * Returns the raw text unparsed; getFileStorageTime gives the numeric form.
     */
    public String getFileStorageTimeStr() {
        return fileStorageTimeStr;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getSourceDescription() {
        return sourceDescription;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getUserName() {
        return userName;
    }

    public long getVideoStartTime() {
        // Same rule as getFileStorageTime: a non-empty videoStartTimeStr is parsed and takes
        // precedence over videoStartTime.
        if (!TextUtils.isEmpty(videoStartTimeStr)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", videoStartTimeStr);
        }
        return videoStartTime;
    }

    public String getVideoStartTimeStr() {
        return videoStartTimeStr;
    }

    public long getVideoStopTime() {
        // Same rule again: a non-empty videoStopTimeStr overrides videoStopTime.
        if (!TextUtils.isEmpty(videoStopTimeStr)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", videoStopTimeStr);
        }
        return videoStopTime;
    }

    public String getVideoStopTimeStr() {
        return videoStopTimeStr;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setCloudSpaceFileId(int cloudSpaceFileId) {
        this.cloudSpaceFileId = cloudSpaceFileId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Stored as given, but getCoverPicUrl skips it for picture and small-video files.
     */
    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public void setCryptType(int cryptType) {
        this.cryptType = cryptType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setFileChildType(int fileChildType) {
        this.fileChildType = fileChildType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Has no visible effect through getFileStorageTime while fileStorageTimeStr is non-empty.
     * setVideoStartTime and setVideoStopTime behave the same way against their strings.
     */
    public void setFileStorageTime(long fileStorageTime) {
        this.fileStorageTime = fileStorageTime;
    }

    public void setFileStorageTimeStr(String fileStorageTimeStr) {
        this.fileStorageTimeStr = fileStorageTimeStr;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSourceDescription(String sourceDescription) {
        this.sourceDescription = sourceDescription;
    }

    public void setSourceDevice(String sourceDevice) {
        this.sourceDevice = sourceDevice;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setVideoStartTimeStr(String videoStartTimeStr) {
        this.videoStartTimeStr = videoStartTimeStr;
    }

    public void setVideoStopTime(long videoStopTime) {
        this.videoStopTime = videoStopTime;
    }

    public void setVideoStopTimeStr(String videoStopTimeStr) {
        this.videoStopTimeStr = videoStopTimeStr;
    }
}
