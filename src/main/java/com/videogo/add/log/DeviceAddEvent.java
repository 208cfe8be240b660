/*
 * Gson-mapped record of one device-add attempt, carrying the event type "app_device_add" along
 * with the client fields inherited from DeviceAddBaseEvent. Values are written through public
 * fields or setters. Fields initialised to -1 start out as unknown, while fields without an
 * initializer start at Java's 0 or null, so "not set" and a real 0 can be told apart only for the
 * -1 fields. Each @SerializedName repeats its field name, so the JSON keys match the Java names
 * exactly, including wifi_levenshtein, SC and AC.
 */
package com.videogo.add.log;

import com.google.gson.annotations.SerializedName;

public class DeviceAddEvent extends DeviceAddBaseEvent {

    @SerializedName("bid")
    public String bid;

    @SerializedName("configMode")
    public int configMode;  //配网模式 -1：未知 1：说明了没有声音 2：2GWIFI无效 3：5GWIFI无效 4：4，2G路由器不稳定

    @SerializedName("addResult")
    public int addResult;  // 添加结果

    @SerializedName("offlineConfig")
    public int offlineConfig;  // 有线连接 0：不是有线 1：是有线

    @SerializedName("devModel")
    public String devModel;  // 设备型号 例如:CS-D2-HC1

    @SerializedName("hasVerifyCode")
    public int hasVerifyCode;

    @SerializedName("devSeries")
    public String devSeries; // 设备系列 例如：DS

    @SerializedName("devVersion")
    public String devVersion;  //设备版本 例如：V5.4.67

    @SerializedName("wifiResult")
    public int wifiResult; //wifi配置结果 -1:未知 0：配置成功 1：wifi密码错误 2：wifi未ping通

    @SerializedName("apLoginStatus")
    public int apLoginStatus;  //设备ap模式联网结果 -1:未知 200：OK 207:密码错误 3:ID号 5:用户名密码 7:版本 10:时间

    @SerializedName("apSendWifiInfo")
    public int apSendWifiInfo;  //app是否向设备传递了WiFi名称和密码 -1:未知 0：否 1：是

    @SerializedName("wifiCount")
    public int wifiCount = 0;

    @SerializedName("apGetWifiInfo")
    public int apGetWifiInfo = 0;  //设备是否向app请求了Wifi名称和密码

    @SerializedName("mac")
    public String mac;


    @SerializedName("startTime")
    public long startTime;

    @SerializedName("bonjour")
    public int bonjour;

    @SerializedName("wifimd5")
    public String wifimd5;

    @SerializedName("ssid")
    public String ssid;  //热点名称

    @SerializedName("emailHelp")
    public int emailHelp = -1;

    public void setEmailHelp(int emailHelp) {
        this.emailHelp = emailHelp;
    }

    public int getEmailHelp() {
        return emailHelp;
    }

    @SerializedName("wifi5g")
    public int wifi5g = -1;

    @SerializedName("carrier")
    public String carrier;

    @SerializedName("strength")
    public String strength; //信号强度

    @SerializedName("speed")
    public String speed;

    @SerializedName("isAutoLink")
    public int isAutoLink;

    @SerializedName("doorAuth")
    public int doorAuth = 0;

    @SerializedName("SC")
    public int SC = 0;

    @SerializedName("AC")
    public int AC = 0;

    @SerializedName("specialChar")
    public int specialChar;

    @SerializedName("deviceWifiFound")
    public int deviceWifiFound = -1;

    public void setDeviceWifiFound(int deviceWifiFound) {
        this.deviceWifiFound = deviceWifiFound;
    }

    public int getDeviceWifiFound() {
        return deviceWifiFound;
    }

    @SerializedName("wifi_levenshtein")
    public float wifi_levenshtein = -1;

    @SerializedName("wifi_len")
    public int wifi_len = -1;

    public void setWifi_levenshtein(float wifi_levenshtein) {
        this.wifi_levenshtein = wifi_levenshtein;
    }

    public void setWifi_len(int wifi_len) {
        this.wifi_len = wifi_len;
    }

    public float getWifi_levenshtein() {
        return wifi_levenshtein;
    }

    public int getWifi_len() {
        return wifi_len;
    }

    @SerializedName("wifiPwdErr")
    public int wifiPwdErr = 0;

    @SerializedName("wifiUserErr")
    public int wifiUserErr = -1;

    public void setWifiUserErr(int wifiUserErr) {
        this.wifiUserErr = wifiUserErr;
    }

    public int getWifiUserErr() {
        return wifiUserErr;
    }

    @SerializedName("wifiComplex")
    public int wifiComplex = 0;

    /**
     * Fixes the event type for every instance, and DeviceAddBaseEvent passes it on to CommonEvent.
     */
    public DeviceAddEvent() {
        super("app_device_add");
    }

    public int getAddResult() {
        return addResult;
    }

    public int getApLoginStatus() {
        return apLoginStatus;
    }

    public int getApSendWifiInfo() {
        return apSendWifiInfo;
    }

    public String getBid() {
        return bid;
    }

    public int getBonjour() {
        return bonjour;
    }

    public String getCarrier() {
        return carrier;
    }

    public int getConfigMode() {
        return configMode;
    }

    public String getDevModel() {
        return devModel;
    }

    public String getDevSeries() {
        return devSeries;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public int getHasVerifyCode() {
        return hasVerifyCode;
    }

    public int getIsAutoLink() {
        return isAutoLink;
    }

    public String getMac() {
        return mac;
    }

    public int getOfflineConfig() {
        return offlineConfig;
    }

    public int getSpecialChar() {
        return specialChar;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSsid() {
        return ssid;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStrength() {
        return strength;
    }

    public int getWifi5g() {
        return wifi5g;
    }

    public int getWifiResult() {
        return wifiResult;
    }

    public void setAddResult(int addResult) {
        this.addResult = addResult;
    }

    public void setApLoginStatus(int apLoginStatus) {
        this.apLoginStatus = apLoginStatus;
    }

    public void setApSendWifiInfo(int apSendWifiInfo) {
        this.apSendWifiInfo = apSendWifiInfo;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBonjour(int bonjour) {
        this.bonjour = bonjour;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public void setDevSeries(String devSeries) {
        this.devSeries = devSeries;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public void setHasVerifyCode(int hasVerifyCode) {
        this.hasVerifyCode = hasVerifyCode;
    }

    public void setIsAutoLink(int isAutoLink) {
        this.isAutoLink = isAutoLink;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOfflineConfig(int offlineConfig) {
        this.offlineConfig = offlineConfig;
    }

    public void setSpecialChar(int specialChar) {
        this.specialChar = specialChar;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setWifi5g(int wifi5g) {
        this.wifi5g = wifi5g;
    }

    public void setWifiResult(int wifiResult) {
        this.wifiResult = wifiResult;
    }
}
