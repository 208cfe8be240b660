/*
 * Holds the timings, attempt counts and return codes of finding playback for an alarm video, both
 * through UPnP search and through the cloud storage interface. It is sent as an
 * "app_alarm_video_search" event. The constructor fills in only the client type and version. Every
 * other field is public and keeps its default (0 or null) until the caller assigns it.
 */
package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

public class AlarmVideoSearchEvent extends CommonEvent {

    //upnp搜索返回码
    @SerializedName("shBdcode")
    public int shBdcode;
    //upnp搜索请求时间
    @SerializedName("shBdct")
    public long shBdct;
    //upnp搜索次数
    @SerializedName("shBdnum")
    public int shBdnum;
    //云存储接口返回码
    @SerializedName("shYuncode")
    public int shYuncode;
    //云存储接口请求时间
    @SerializedName("shYunct")
    public long shYunct;
    //云存储资源搜索次数
    @SerializedName("shYunnum")
    public int shYunnum;
    //报警时间
    @SerializedName("atime")
    public long alarmTime;
    //客户端类型
    @SerializedName("clt")
    public int clientType;
    //客户端版本号
    @SerializedName("clv")
    public String clientVersion;
    //通道号
    @SerializedName("cn")
    public int channelNo;
    //设备序列号
    @SerializedName("did")
    public String deviceSerial;
    //回放播放uiStatCode说明
    @SerializedName("uret")
    public int uret;
    //分享放心看成功时uiStatCode
    @SerializedName("via")
    public int via;
    //播放地址搜索结束时间
    @SerializedName("shet")
    public long searchEndTime;
    //播放地址搜索开始时间
    @SerializedName("shst")
    public long searchStartTime;
    //重试次数
    @SerializedName("rec")
    public int retryCount;
    //时间戳
    @SerializedName("ts")
    public long timestamp;
    //报警id
    @SerializedName("aid")
    public String alarmId;

    public AlarmVideoSearchEvent() {
        super("app_alarm_video_search");
        // The client type is fixed at 3, the same value DeviceRecordSearchEvent and TokenGetEvent
        // set.
        this.clientType = 3;
        // The version name is read once, when the event is built, from the context held by the
        // LocalInfo singleton.
        this.clientVersion = CommonUtils.getVersionName(LocalInfo.getInstance().getContext());
    }
}
