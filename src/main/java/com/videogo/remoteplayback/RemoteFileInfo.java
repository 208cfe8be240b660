package com.videogo.remoteplayback;

import java.util.Calendar;

/**
 * One recording kept on the device (SD card or hard disk), as a record search returns it: its
 * span, its name and size, and whether it is encrypted (then checkSum is the twice-MD5 of the
 * key it was encrypted with).
 */
public class RemoteFileInfo {
    private Calendar startTime;
    private Calendar stopTime;
    private String fileName;
    private long fileSize;
    /** 1 for a recording made on an event (alarm), otherwise a plain (timed) recording. */
    private int fileType;
    private int isCrypt;
    private String checkSum;

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    public void setStopTime(Calendar stopTime) {
        this.stopTime = stopTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getIsCrypt() {
        return isCrypt;
    }

    public void setIsCrypt(int isCrypt) {
        this.isCrypt = isCrypt;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }
}
