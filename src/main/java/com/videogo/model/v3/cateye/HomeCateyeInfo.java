/*
 * A plain data holder with public fields and matching getters and setters. It has no parceling,
 * persistence or validation, so every value is kept exactly as assigned, nulls included.
 */
package com.videogo.model.v3.cateye;

/**
 * @ClassName HomeCateyeInfo
 */
public class HomeCateyeInfo {

    public String bussId;
    public String picUrl;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    public String createTime;
    /**
     * int fields default to 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int channelNo;
    public String deviceSerial;
    /**
     * The type code and the result text are stored independently; nothing here ties a result to
     * its type.
     */
    public int analysisType;
    public String analysisResult;
    public int infoType;
    public String checksum;
    public int  crypt;

    /**
     * These two strings sit beside the source fields and, like them, are only stored and returned.
     */
    public String showHumanName;
    public String showOperation;

    public String getBussId() {
        return bussId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public String getAnalysisResult() {
        return analysisResult;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getChecksum() {
        return checksum;
    }

    public int getCrypt() {
        return crypt;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public void setAnalysisResult(String analysisResult) {
        this.analysisResult = analysisResult;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public String getShowHumanName() {
        return showHumanName;
    }

    public String getShowOperation() {
        return showOperation;
    }

    public void setShowHumanName(String showHumanName) {
        this.showHumanName = showHumanName;
    }

    public void setShowOperation(String showOperation) {
        this.showOperation = showOperation;
    }
}
