/*
 * Holds one call record: device, channel, timing, status, message, picture and analysis fields. It
 * is marked for Parceler field serialization. Most fields have plain getters and setters.
 * analysisResult has only a setter, and getAnalysisData turns it into an AnalysisData on first use
 * by Base64-decoding it, building a String, parsing that as JSON, and caching the result in
 * analysisData.
 */
package com.videogo.model.v3.cateye;

import android.text.TextUtils;

import com.videogo.alarm.AnalysisData;
import com.videogo.util.Base64;
import com.videogo.util.JsonUtils;

import org.parceler.Parcel;

/**
 * <p>文件描述：猫眼呼叫记录实体⾃定义实体</p>
 */
@Parcel(Parcel.Serialization.FIELD)
public class BellCallRecordInfo {

    public String deviceSerial;
    public int channelNo;
    public String checksum;
    public String callingTime;
    public int msgStatus;
    public String callingId;
    public int callingStatus;
    public String callingMessage;
    public int crypt;   // 加密方式
    public String picUrl;

    public int analysisType;
    /**
     * Base64 text whose decoded form is JSON for AnalysisData; the parcel wrapper reads this field
     * directly.
     */
    public String analysisResult;
    /**
     * Cache for the decoded result. Once set by getAnalysisData, setAnalysisData or the parcel
     * read, later changes to analysisResult do not refresh it.
     */
    public AnalysisData analysisData;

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

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getCallingTime() {
        return callingTime;
    }

    public void setCallingTime(String callingTime) {
        this.callingTime = callingTime;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getCallingId() {
        return callingId;
    }

    public void setCallingId(String callingId) {
        this.callingId = callingId;
    }

    public int getCallingStatus() {
        return callingStatus;
    }

    public void setCallingStatus(int callingStatus) {
        this.callingStatus = callingStatus;
    }

    public String getCallingMessage() {
        return callingMessage;
    }

    public void setCallingMessage(String callingMessage) {
        this.callingMessage = callingMessage;
    }

    public int getCrypt() {
        return crypt;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public void setAnalysisResult(String analysisResult) {
        this.analysisResult = analysisResult;
    }

    /** Lazily decodes the Base64 JSON analysis result. */
    public AnalysisData getAnalysisData() {
        if (null == analysisData && !TextUtils.isEmpty(analysisResult)) {
            // new String(byte[]) uses the platform default charset. With an empty or null
            // analysisResult nothing is decoded and null is returned, unless data was set earlier.
            // A null from fromJson leaves the cache empty, so decoding repeats on the next call.
            analysisData = JsonUtils.fromJson(new String(Base64.decode(analysisResult)), AnalysisData.class);
        }
        return analysisData;
    }

    public void setAnalysisData(AnalysisData analysisData) {
        this.analysisData = analysisData;
    }
}
