/*
 * Holds one doorbell ring alarm: device, channel and call details, an AnalysisData payload and the
 * time it was received. Parceler handles it field by field, and each of its fields has a slot in
 * the layout kept by DoorBellPushAlarm$$Parcelable, so a new field needs a matching write and read
 * there. receiveTime is stamped when the object is built and drives the freshness checks isValid
 * and getMaxWaitTime, which compare it with the current clock.
 */
package com.videogo.alarm;

import org.parceler.Parcel;

/**
 * @ClassName DoorBellPushAlarm
 * @Description 震铃相关alarm
 */
@Parcel(Parcel.Serialization.FIELD)
public class DoorBellPushAlarm {
    public int channelNo;
    public AnalysisData analysisData ;//动态数据
    public int crypt ;                //是否加密
    /**
     * The value 1 widens the validity window in isValid from 30 to 60 seconds.
     */
    public int callingType ;          //来电类型
    public String callingTime ;       //来电时间
    public String analysisResult; //分析结果
    public String alarmName; //报警设备名字
    public String deviceCustomName ; //设备备注名
    public String customInfo; //报警信息
    public String callingId; //会话id
    public int callingStatus; //会话状态
    public String callerName;
    /**
     * Epoch milliseconds from System.currentTimeMillis, set in the constructor and replaced via
     * setReceiveTime when the alarm is rebuilt from a parcel.
     */
    public long receiveTime ;  //收到时间
    public String deviceSerial; //设备序列号
    public String picUrl; //报警图片
    public String checkSum;
    public int analysisType;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public AnalysisData getAnalysisData() {
        return analysisData;
    }

    public int getCrypt() {
        return crypt;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public int getCallingType() {
        return callingType;
    }

    public void setCallingType(int callingType) {
        this.callingType = callingType;
    }

    public String getAnalysisResult() {
        return analysisResult;
    }

    public void setAnalysisResult(String analysisResult) {
        this.analysisResult = analysisResult;
    }

    public String getDeviceCustomName() {
        return deviceCustomName;
    }

    public void setDeviceCustomName(String deviceCustomName) {
        this.deviceCustomName = deviceCustomName;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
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

    public void setCallingTime(String callingTime) {
        this.callingTime = callingTime;
    }

    public String getCallingTime() {
        return callingTime;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    /**
     * True while the alarm is fresh: within 60 seconds of receiveTime when callingType is 1,
     * otherwise within 30. For example, 45 000 ms after receipt a type-1 alarm is still valid and
     * any other type is not. A receiveTime later than now gives a negative age and also counts as
     * valid.
     */
    public boolean isValid(){
        if(callingType ==1 && System.currentTimeMillis() - receiveTime <= 60 * 1000){
            return true;
        }
        return System.currentTimeMillis() - receiveTime <= 30 * 1000;
    }

    /**
     * Stamping receiveTime here means a newly built alarm is aged from its creation unless
     * setReceiveTime later replaces the value.
     */
    public DoorBellPushAlarm(){
        receiveTime = System.currentTimeMillis();
    }

    /**
     * Seconds left in a 30-second window, with elapsed time cut to whole seconds by integer
     * division: 12 500 ms after receipt gives 30 - 12 = 18. It always uses 30 whatever callingType
     * is, and the result is not clamped, so it turns negative once more than 30 seconds have
     * passed.
     */
    public long getMaxWaitTime(){
        return 30 - ((System.currentTimeMillis() - receiveTime)/1000);
    }
}
