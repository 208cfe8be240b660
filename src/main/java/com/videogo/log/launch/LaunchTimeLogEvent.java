/*
 * Holds a timing report under the event name iot_app_launch_time. The constructor stamps client
 * type 3, the app version, an "Android <release>" string and the configured app id. The caller
 * then sets a type and the matching cost. LaunchTimeLogManager sets launchCost for type "launch"
 * or homeCost for type "home", and leaves the other cost null.
 */
package com.videogo.log.launch;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.Utils;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class LaunchTimeLogEvent extends CommonEvent {
    /**
     * "启动"或者"首页"
     */
    @SerializedName(value = "type")
    public String type;

    /**
     * 启动耗时
     */
    @SerializedName(value = "launchCost")
    public String launchCost;

    /**
     * 首页耗时
     */
    @SerializedName(value = "homeCost")
    public String homeCost;

    /**
     * 客户端类型
     */
    @SerializedName(value = "clientType")
    public int clientType;

    /**
     * 本机的宿主应用版本号
     */
    @SerializedName(value = "appVer")
    public String appVer;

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

    /**
     * Each instance captures client type 3 and the environment values at construction. A later
     * change to the version or app id is not reflected in an existing event.
     */
    public LaunchTimeLogEvent() {
        super("iot_app_launch_time");
        clientType = 3;
        appVer = Utils.getVersionName(LocalInfo.getInstance().getContext());
        osVer = "Android " + Build.VERSION.RELEASE;
        appId = CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVer() {
        return appVer;
    }

    public int getClientType() {
        return clientType;
    }

    public String getHomeCost() {
        return homeCost;
    }

    public String getLaunchCost() {
        return launchCost;
    }

    public String getOsVer() {
        return osVer;
    }

    public String getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * Costs are stored as text. The manager passes milliseconds converted by string concatenation,
     * so 1234 becomes "1234".
     */
    public void setHomeCost(String homeCost) {
        this.homeCost = homeCost;
    }

    public void setLaunchCost(String launchCost) {
        this.launchCost = launchCost;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    /**
     * The manager passes TYPE_HOME or TYPE_LAUNCH, but any string is accepted.
     */
    public void setType(String type) {
        this.type = type;
    }
}
