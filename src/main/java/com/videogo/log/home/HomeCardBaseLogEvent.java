/*
 * Common base for home-card log events. The no-argument constructor fixes the event name
 * iot_app_home_card and stamps client type 3, the app version, an "Android <release>" OS string
 * and the configured app id, so subclasses only add their own fields. The setters let a caller
 * overwrite the stamped values before the event is logged.
 */
package com.videogo.log.home;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.Utils;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class HomeCardBaseLogEvent extends CommonEvent {
    /**
     * 本机的宿主应用版本号
     */
    @SerializedName(value = "appVer")
    public String appVer;
    /**
     * 客户端类型
     */
    @SerializedName(value = "clientType")
    public int clientType;

    /**
     * 操作系统版本号
     */
    @SerializedName(value = "osVer")
    public String osVer;

    /**
     * 宿主应用appId
     */
    @SerializedName(value = "appId")
    public String appId;


    public HomeCardBaseLogEvent() {
        super("iot_app_home_card");
        // Every instance starts with 3 here, unless a caller changes it later with setClientType.
        clientType = 3;
        appVer = Utils.getVersionName(LocalInfo.getInstance().getContext());
        // For example, a device on release 13 yields "Android 13".
        osVer = "Android " + Build.VERSION.RELEASE;
        appId = CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
    }

    public String getAppVer() {
        return appVer;
    }

    public int getClientType() {
        return clientType;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
}
