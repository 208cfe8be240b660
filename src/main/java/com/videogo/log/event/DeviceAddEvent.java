/*
 * Gathers the steps and results of adding a device to a network into one "app_device_add" event.
 * These include the chosen mode, whether Wi-Fi info was sent, whether the device was found, and
 * the login and add results. The constructor sets only the event name. Each field is filled in
 * through its setter as the flow moves on, and Gson writes it under its serialized name. No method
 * checks a value or ties fields together, and the getters return stored values unchanged.
 */
package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * 设备加入事件（配网事件）
 */
public class DeviceAddEvent extends CommonEvent {

    // UI上选择的路径
    @SerializedName("configMode")
    public int configMode;
    // 大类型
    @SerializedName("devSeries")
    public String devSeries;
    // 设备硬件版本号
    @SerializedName("devVersion")
    public String devVersion;
    // 设备序列号
    @SerializedName("mac")
    public String mac;
    // 是否离线配网
    @SerializedName("offlineConfig")
    public int offlineConfig;
    // 最终的uuid
    @SerializedName("wifimd5")
    public String wifimd5;
    // UI上设备型号
    @SerializedName("devModel")
    public String devModel;
    // 是否配网成功
    @SerializedName("wifiResult")
    public int wifiResult;
    // AP 模式下发给设备wifi 信息（输入SSID和密码）
    @SerializedName("apSendWifiInfo")
    public int apSendWifiInfo;
    // 设备配网成功后的登录结果（http）
    @SerializedName("apLoginStatus")
    public int apLoginStatus;
    // 设备是否搜到
    @SerializedName("bonjour")
    public int bonjour;
    // 搜到设备后的添加结果
    @SerializedName("addResult")
    public int addResult;
    //是否bonjour关联
    @SerializedName("isAutoLink")
    public int isAutoLink;
    //一键配置验证码后返回的字符串
    @SerializedName("bid")
    public String bid;
    //wifi强度
    @SerializedName("strength")
    public String strength;

    /**
     * Has no note of its own. It is set only through setCarrier and stays null otherwise.
     */
    @SerializedName("carrier")
    public String carrier;

    @SerializedName("hasVerifyCode")//加密设备是否填写过验证码
    public int hasVerifyCode;
    @SerializedName("ssid")
    public String ssid;//输入或选择的wifi名称
    /**
     * It is 0 until setStartTime is called. No unit is enforced; the value is stored as given.
     */
    @SerializedName("startTime")
    public long startTime;//开始进入配网时间
    /**
     * The speed test result is kept as text, not as a number.
     */
    @SerializedName("speed")
    public String speed;//速度测试结果

    /**
     * Any int is accepted and serialized as given; nothing here limits the value to a success or
     * failure code.
     */
    public void setWifiResult(int wifiResult) {
        this.wifiResult = wifiResult;
    }

    /**
     * The field's note describes the value sent under "mac" as the device serial number, not a
     * hardware address.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public void setDevSeries(String devSeries) {
        this.devSeries = devSeries;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    /**
     * This flag is an int rather than a boolean, so any value the caller picks is written out.
     */
    public void setOfflineConfig(int offlineConfig) {
        this.offlineConfig = offlineConfig;
    }

    /**
     * Stores the final uuid string that the field's note describes, under the key "wifimd5".
     */
    public void setWifimd5(String wifimd5) {
        this.wifimd5 = wifimd5;
    }

    public void setApSendWifiInfo(int apSendWifiInfo) {
        this.apSendWifiInfo = apSendWifiInfo;
    }

    public void setBonjour(int bonjour) {
        this.bonjour = bonjour;
    }

    public void setApLoginStatus(int apLoginStatus) {
        this.apLoginStatus = apLoginStatus;
    }

    /**
     * This holds the add result once the device has been found, which is separate from wifiResult
     * and apLoginStatus.
     */
    public void setAddResult(int addResult) {
        this.addResult = addResult;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setIsAutoLink(int isAutoLink) {
        this.isAutoLink = isAutoLink;
    }

    /**
     * Only the event name is set here. Every int field starts at 0 and every String at null, so a
     * step that never runs is reported as 0 or null.
     */
    public DeviceAddEvent() {
        super("app_device_add");
    }

    /**
     * Returns 0 if setWifiResult has not been called.
     */
    public int getWifiResult() {
        return wifiResult;
    }

    public String getSpeed() {
        return speed;
    }

    /**
     * The speed string is stored without parsing or checking.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getWifimd5() {
        return wifimd5;
    }

    public int getApLoginStatus() {
        return apLoginStatus;
    }

    public int getAddResult() {
        return addResult;
    }

    public String getMac() {
        return mac;
    }

    public String getDevSeries() {
        return devSeries;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public int getConfigMode() {
        return configMode;
    }

    public int getOfflineConfig() {
        return offlineConfig;
    }

    public String getDevModel() {
        return devModel;
    }


    /**
     * Returns 0 until setApSendWifiInfo records that the SSID and password were sent in AP mode.
     */
    public int getApSendWifiInfo() {
        return apSendWifiInfo;
    }

    public int getBonjour() {
        return bonjour;
    }

    /**
     * Holds an int flag for whether Bonjour linking was used, not a boolean.
     */
    public int getIsAutoLink() {
        return isAutoLink;
    }

    public String getBid() {
        return bid;
    }

    public String getStrength() {
        return strength;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public int getHasVerifyCode() {
        return hasVerifyCode;
    }

    /**
     * Per the field's note, this marks whether a verification code was entered for an encrypted
     * device; any int is accepted.
     */
    public void setHasVerifyCode(int hasVerifyCode) {
        this.hasVerifyCode = hasVerifyCode;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Overwrites any earlier start time; nothing keeps the first value.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
