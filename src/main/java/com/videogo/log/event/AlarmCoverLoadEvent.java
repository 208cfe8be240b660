package com.videogo.log.event;

import com.google.gson.annotations.SerializedName;
import com.oblatix.ezvizlog.CommonEvent;

/**
 * 告警消息封面加载失败的埋点
 */
public class AlarmCoverLoadEvent extends CommonEvent {
    /** 消息 id */
    @SerializedName("id")
    public String msgId;
    /** 告警时间 */
    @SerializedName("at")
    public long alarmTime;
    @SerializedName("ds")
    public String deviceSerial;
    @SerializedName("ch")
    public int channelNo;
    /** 封面地址 */
    @SerializedName("url")
    public String picUrl;
    /** 加载位置：0 截图，1 视频图片 */
    @SerializedName("pl")
    public int place;
    /** 封面是否加密 */
    @SerializedName("cr")
    public int crypt;
    /** 录像状态 */
    @SerializedName("rs")
    public int recState;
    /** 错误码 */
    @SerializedName("ec")
    public int errorCode;
    /** http 状态码 */
    @SerializedName("hc")
    public int httpCode;
    /** 请求耗时 */
    @SerializedName("t")
    public long requestTime;

    public AlarmCoverLoadEvent(String msgId, long alarmTime, String deviceSerial, int channelNo, String picUrl,
                               int place, int crypt, int recState, int errorCode, int httpCode, long requestTime) {
        super("app_alarm_cover_load");
        this.msgId = msgId;
        this.alarmTime = alarmTime;
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.picUrl = picUrl;
        this.place = place;
        this.crypt = crypt;
        this.recState = recState;
        this.errorCode = errorCode;
        this.httpCode = httpCode;
        this.requestTime = requestTime;
    }
}
