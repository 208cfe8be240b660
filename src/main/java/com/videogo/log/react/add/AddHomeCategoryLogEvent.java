/*
 * Holds an add-home-category event named iot_app_add_home_category. It carries a type, an error
 * code and an error message, plus the client type 3, app version, OS string, app id and user id
 * stamped by the constructor. Callers set the type and error fields through setters before
 * logging. Gson reports userId under the key uid.
 */
package com.videogo.log.react.add;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.Utils;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class AddHomeCategoryLogEvent extends CommonEvent {
    /**
     * 类型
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
     * Reads LocalInfo twice and CustomManager once, so all environment fields reflect the moment
     * of construction. errorCode and type default to 0, and errorMsg defaults to null, until they
     * are set.
     */
    public AddHomeCategoryLogEvent() {
        super("iot_app_add_home_category");
        clientType = 3;
        appVer = Utils.getVersionName(LocalInfo.getInstance().getContext());
        osVer = "Android " + Build.VERSION.RELEASE;
        appId = CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
        // No accessor exists for userId; this constructor is the only place in this class that
        // assigns it.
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

    /**
     * Zero is also the unset default, so a reader cannot tell an explicit 0 from a code that was
     * never set.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setType(int type) {
        this.type = type;
    }
}
