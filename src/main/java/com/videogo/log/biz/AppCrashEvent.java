/*
 * Describes a crash report sent under the event name iot_app_crash_info. The caller supplies the
 * crash type, time, Wi-Fi flag and app id. The constructor adds the app version and hardware code
 * from the LocalInfo singleton and the device model from Build, and Gson writes each field under
 * its @SerializedName key.
 */
package com.videogo.log.biz;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class AppCrashEvent extends CommonEvent {
    /**
     * 发送事件类型
     */
    public static final String SYSTEM_NAME = "iot_app_crash_info";
    /**
     * 崩溃类型
     */
    @SerializedName(value = "ctype")
    public String ctype;
    /**
     * 时间戳,也就是发生事件的时间
     */
    @SerializedName(value = "date")
    public String date;

    /**
     * 宿主应用版本号
     */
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


    @SerializedName(value = "appid")
    public String appid;


    /**
     * All fields are filled once here, and the environment values reflect the moment of
     * construction.
     */
    public AppCrashEvent(String ctype, String date,boolean isWifi,String appid) {
        super(SYSTEM_NAME);
        this.date = date;
        this.ctype = ctype;
        this.appVer = LocalInfo.getInstance().getVersionName();
        this.model = Build.MODEL;
        this.did = LocalInfo.getInstance().getHardwareCode();
        // Any connection other than Wi-Fi is recorded as "4G"; no other value is produced.
        this.net=isWifi?"WIFI":"4G";
        this.appid=appid;
    }


}
