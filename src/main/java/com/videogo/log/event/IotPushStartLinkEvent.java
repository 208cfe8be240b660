/*
 * Reports the start of the IoT push link as an "iot_push_start" event. It takes the same inputs
 * and fills the same fields as IotPushReconnectEvent.
 */
package com.videogo.log.event;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * 重连push日志  Push 启动
 */
public class IotPushStartLinkEvent extends CommonEvent {

    @SerializedName("net")
    public String net;//手机端网络类型
    @SerializedName("model")
    public String model;//手机型号
    @SerializedName("phoneId")
    public String phoneId;//手机id
    @SerializedName("err")
    public int err;//错误码
    @SerializedName("costTime")
    public long costTime;//耗时

    @SerializedName("session")
    public String session;//连接的key

    public IotPushStartLinkEvent(String phoneId, String session, int err, long costTime, boolean isWifi) {
        super("iot_push_start");
        // Wi-Fi is encoded as "1" and any other state as "2", as strings rather than ints.
        this.net = isWifi ? "1" : "2";
        // The Android device model is captured once, when the event is constructed.
        this.model = Build.MODEL;
        this.phoneId = phoneId;
        this.session = session;
        this.err = err;
        this.costTime = costTime;
    }
}
