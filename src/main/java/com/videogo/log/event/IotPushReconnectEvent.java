/*
 * Reports one reconnect attempt on the IoT push channel as an "iot_push_reconnect" event. It holds
 * the caller's phone id, session, error code and duration, plus the phone model and network type
 * taken at construction.
 */
package com.videogo.log.event;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * iot push 重连日志
 */
public class IotPushReconnectEvent extends CommonEvent {

    // 手机端网络类型
    @SerializedName("net")
    public String net;
    // 手机型号
    @SerializedName("model")
    public String model;
    // 设备id
    @SerializedName("phoneId")
    public String phoneId;
    // 连接的会话
    @SerializedName("session")
    public String session;
    // 错误码
    @SerializedName("err")
    public int err;
    // 花费时间
    @SerializedName("costTime")
    public long costTime;

    public IotPushReconnectEvent(String phoneId, String session, int err, long costTime, boolean isWifi) {
        super("iot_push_reconnect");
        // The network is encoded as the string "1" when isWifi is true and "2" otherwise.
        this.net = isWifi ? "1" : "2";
        // Build.MODEL is the Android device model, read once when the event is created.
        this.model = Build.MODEL;
        this.phoneId = phoneId;
        this.session = session;
        this.err = err;
        this.costTime = costTime;
    }
}
