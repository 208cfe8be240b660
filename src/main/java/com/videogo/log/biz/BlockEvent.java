/*
 * Carries a stutter report under the event name iot_app_stuck_info. It pairs the caller's frame
 * rate, time, stack text, network flag, uuid and app id with the app version, device model and
 * hardware code read in the constructor. Gson writes each field under its @SerializedName key, so
 * those key strings, not the Java names, form the reported schema.
 */
package com.videogo.log.biz;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

/**
 * 卡顿上报
 */
public class BlockEvent extends CommonEvent {
    /**
     * 发送事件类型
     */
    public static final String SYSTEM_NAME = "iot_app_stuck_info";

    /**
     * 时间戳
     */
    @SerializedName(value = "date")
    public String date;

    /**
     * 平均帧率
     */
    @SerializedName(value = "afps")
    public int afps;

    /**
     * 卡顿堆栈
     */
    @SerializedName(value = "stack")
    public String stack;

    @SerializedName(value = "appVer")
    public String appVer;

    @SerializedName(value = "model")
    public String model;

    /**
     * 硬件码
     */
    @SerializedName(value = "did")
    public String did;

    /**
     * 网络
     */
    @SerializedName(value = "net")
    public String net;

    /**
     * UUID
     */
    @SerializedName(value = "uuid")
    public String uuid;

    @SerializedName(value = "appid")
    public String appid;

    /**
     * Uses the same environment lookups as the crash event. net is "WIFI" when isWifi is true and
     * "4G" in every other case.
     */
    public BlockEvent(int afps, String date, String stack, boolean isWifi,String uuid,String appid) {
        super(SYSTEM_NAME);
        this.date = date;
        this.afps = afps;
        this.stack = stack;
        this.appVer = LocalInfo.getInstance().getVersionName();
        this.model = Build.MODEL;
        this.did = LocalInfo.getInstance().getHardwareCode();
        this.net=isWifi?"WIFI":"4G";
        this.uuid=uuid;
        this.appid=appid;
    }


}
