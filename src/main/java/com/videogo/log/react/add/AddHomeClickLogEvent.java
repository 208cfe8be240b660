/*
 * Holds a click event named iot_app_add_home_click and is shaped like the category event. It has a
 * caller-set scene type, error code and message, plus client type 3, the app version, "Android
 * <release>", app id and user id captured by the constructor. Gson writes the fields under their
 * @SerializedName keys, with userId sent as uid.
 */
package com.videogo.log.react.add;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.Utils;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class AddHomeClickLogEvent extends CommonEvent {

    /**
     * 点击场景
     */
    @SerializedName(value = "type")
    public int type;


    /**
     * 错误码
     */
    @SerializedName(value = "errorCode")
    public int errorCode;

    /**
     * 错误信息
     */
    @SerializedName(value = "errorMsg")
    public String errorMsg;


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
     * 用户id
     */
    @SerializedName(value = "uid")
    public String userId;


    /**
     * Environment values are captured once here. errorCode and type start at 0 and errorMsg at
     * null until the setters run.
     */
    public AddHomeClickLogEvent() {
        super("iot_app_add_home_click");
        clientType = 3;
        appVer = Utils.getVersionName(LocalInfo.getInstance().getContext());
        osVer = "Android " + Build.VERSION.RELEASE;
        appId = CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
        // The user id is read from LocalInfo at creation, and this class declares no getter or
        // setter for it.
        userId = LocalInfo.getInstance().getUserID();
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

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOsVer() {
        return osVer;
    }

    public int getType() {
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

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    /**
     * Any int is accepted; the meaning of each scene value is decided by the caller.
     */
    public void setType(int type) {
        this.type = type;
    }
}
