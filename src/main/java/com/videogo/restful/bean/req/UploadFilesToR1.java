/*
 * Carries the details of one file: its id, name, type code, length, creation time, owning device
 * serial and sender type. These sit as public fields on top of BaseInfo, with matching getters and
 * setters. Nothing is checked or derived: each setter stores its argument as given and each getter
 * returns the field, so null strings and zero numbers pass through unchanged.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class UploadFilesToR1 extends BaseInfo {
    public String createTime;
    public String deviceSerial;
    public String fileId;
    public String fileName;
    public int fileType;
    /**
     * Held as a long, so lengths beyond the int range fit.
     */
    public long length;
    public String senderType;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public long getLength() {
        return length;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }
}
