/*
 * Home-card event that adds the device's category, rn package, eib md5, product id, feature
 * string, an error code and the user id to the base fields. HomeCardLogManager fills it from a
 * DeviceInfo. Gson reports userId under the key uid, while the other fields keep their own names.
 */
package com.videogo.log.home;

import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class HomeCardLogEvent extends HomeCardBaseLogEvent {
    /**
     * 设备类型：如IPC 、socket
     */
    @SerializedName(value = "deviceCategory")
    public String deviceCategory;

    /**
     * 设备rn离线包
     */
    @SerializedName(value = "rnPackage")
    public String rnPackage;

    /**
     * 激活设备(eib)文件md5
     */
    @SerializedName(value = "eibMd5")
    public String eibMd5;

    /**
     * 设备型号
     */
    @SerializedName(value = "pid")
    public String pid;

    /**
     * 设备能力集
     */
    @SerializedName(value = "feature")
    public String feature;

    /**
     * 界面点击错误码
     */
    @SerializedName(value = "errorCode")
    public int errorCode;

    /**
     * 用户id
     */
    @SerializedName(value = "uid")
    public String userId;

    /**
     * The base constructor runs first, so the event name and app fields are already set. Only the
     * user id is added here, read from LocalInfo at creation time.
     */
    public HomeCardLogEvent() {
        userId = LocalInfo.getInstance().getUserID();
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public String getEibMd5() {
        return eibMd5;
    }

    /**
     * Returns 0 when no setter has run, which the manager treats as no failure.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getFeature() {
        return feature;
    }

    public String getPid() {
        return pid;
    }

    public String getRnPackage() {
        return rnPackage;
    }


    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setEibMd5(String eibMd5) {
        this.eibMd5 = eibMd5;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRnPackage(String rnPackage) {
        this.rnPackage = rnPackage;
    }
}
