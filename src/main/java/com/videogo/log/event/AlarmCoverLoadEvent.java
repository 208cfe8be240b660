/*
 * Holds the details of one failed alarm cover load as an event named "app_alarm_cover_load"; each
 * SerializedName gives the short key Gson uses for that field.
 */
package com.videogo.log.event;

import com.google.gson.annotations.SerializedName;
import com.oblatix.ezvizlog.CommonEvent;

/**
 * 告警封面加载失败埋点
 */
public class AlarmCoverLoadEvent extends CommonEvent {

    //报警id
    @SerializedName("aid")
    public String alarmId;
    //报警时间
    @SerializedName("atime")
    public long alarmTime;
    //设备序列号
    @SerializedName("did")
    public String deviceSerial;
    //通道号
    @SerializedName("cn")
    public int channelNo;
    //封面地址
    @SerializedName("url")
    public String picUrl;
    //0:抓图 1:视频图片
    @SerializedName("tiny")
    public int tinyVideo;
    //是否加密
    @SerializedName("crypt")
    public int crypt;
    //录像状态
    @SerializedName("rec")
    public int recState;
    //http返回码
    @SerializedName("hc")
    public int httpCode;
    //错误码
    @SerializedName("ec")
    public int errorCode;
    //请求开始时间
    @SerializedName("rt")
    public long requestTime;

    /**
     * Stores all eleven values unchanged, in declaration order; none is checked or defaulted, so
     * nulls and zeros pass through as given.
     */
    public AlarmCoverLoadEvent(String alarmId, long alarmTime, String deviceSerial, int channelNo, String picUrl,
                               int tinyVideo, int crypt, int recState, int httpCode, int errorCode, long requestTime) {
        // The event name is fixed here, so every instance logs under the same operation.
        super("app_alarm_cover_load");
        this.alarmId = alarmId;
        this.alarmTime = alarmTime;
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.picUrl = picUrl;
        this.tinyVideo = tinyVideo;
        this.crypt = crypt;
        this.recState = recState;
        this.httpCode = httpCode;
        this.errorCode = errorCode;
        // requestTime is stored as passed; no duration is derived from it here.
        this.requestTime = requestTime;
    }
}
