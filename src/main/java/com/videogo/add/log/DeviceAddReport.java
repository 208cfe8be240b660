/*
 * Collects the state of one device-adding attempt in a single shared instance and sends it as one
 * DeviceAddEvent through OblatixLog. Callers reach the object through getInstance and call
 * initTime at the start of an attempt, which stamps the start time and resets the per-attempt
 * fields. They fill fields through the setters as the flow goes on, then call report. report
 * copies the fields into the event, derives a password special-character flag and the carrier,
 * logs the event as instant, then clears only the two results. Int fields use -1 for a value not
 * yet recorded.
 */
package com.videogo.add.log;

import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.ezvizlog.LogType;
import com.videogo.add.WifiConfigUtil;
import com.videogo.main.AppManager;
import com.videogo.util.EncryptUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DeviceAddReport {
    /**
     * Values for configMode. The shown code stores whatever the caller passes to setConfigMode and
     * report forwards it unchanged.
     */
    public static final int CFG_MODE_SEARCH = 0;
    public static final int CFG_MODE_SMART_CONFIG = 1;
    public static final int CFG_MODE_AP = 2;
    public static final int CFG_MODE_SOUNDWAVE = 3;
    public static final int CFG_MODE_WIRELESS = 4;
    public static final int CFG_MODE_QRCODE = 5;
    public static final int CFG_MODE_DEFAULT_AP = 6;
    public static final int CFG_MODE_HC_AP = 7;
    public static final int CFG_MODE_DEVICE_SCAN_AP = 8;
    /**
     * SHA-256 digest of a fixed string, computed once when the class loads; nothing else in this
     * class reads it.
     */
    public static String AES_SEED_WIFI = EncryptUtils.SHA256.digest("aes_seed_wifi");
    /**
     * Set lazily by getInstance. Because it is public it can also be replaced or set to null,
     * after which getInstance builds a fresh object with every field at its default.
     */
    public static DeviceAddReport instance = null;
    public String devSeries;//设备型号       string
    public String devModel;//设备模式       string
    public String devVersion;//设备版本号     string
    public String ssid;//热点ssid        string
    public String mac;//热点mac         string
    public String speed;//热点速度        string
    public String strength;//热点强度        string
    /**
     * Typed password, kept so report can test it for special characters; report does not copy the
     * password itself into the event.
     */
    public String wifiPwd;//wifi密码
    /**
     * Only read and written through getWifimd5 and setWifimd5; report does not send it.
     */
    public String wifimd5;//热点md5
    /**
     * Stays 0 until initTime runs, so a report without initTime sends 0 as the start.
     */
    public long startTime = 0;//起始时间戳     long
    public int offlineConfig = -1;//是否离线配网     int
    public int hasVerifyCode = -1;//是否存在设备验证码   int
    public int configMode = -1;//配置模式        int
    public int apLoginStatus = -1;//是否连上AP       int
    public int apSendWifiInfo = -1;//是否发送wifi信息   int
    public int bonjour = -1;//是否找到设备      int
    public int wifiResult = -1;//wifi是否配置成功   int
    public int addResult = -1;//添加是否成功      int
    public int emailHelp = -1;//是否提交邮件帮助信息  int
    public int wifi5g = -1;//wifi是否是5g
    public int deviceWifiFound = -1;//界面是否选择了设备wifi信息 int
    /**
     * report does not read this field; it asks AppManager for the ISP type instead.
     */
    public String carrier;//运营商
    public int isAutoLink = -1;//是否自动切换wifi

    /**
     * Similarity from 0 to 1 between the typed password and the last one really used for the same
     * SSID, set by setWifiInfo. initTime does not reset it, so an earlier attempt's value is sent
     * again unless setWifiInfo runs.
     */
    public float wifi_levenshtein=-1;
    /**
     * Typed password length, 0 for a null or empty password.
     */
    public int wifi_len=-1;

    public int wifiUserErr=-1;
    public int wifiCount=-1;
    public int apGetWifiInfo=-1;

    public int doorAuth=-1;
    public int SC=-1;
    public int AC=-1;

    public int wifiPwdErr=-1;
    public int wifiComplex=-1;

    /**
     * Creates the object on the first call and returns the same one afterwards, so all callers
     * share one set of fields.
     */
    public static DeviceAddReport getInstance() {
        if (instance == null)
            instance = new DeviceAddReport();
        return instance;
    }

    public void clear(){
    }

    /**
     * Device info, configMode, bonjour, offlineConfig, hasVerifyCode, wifiPwd, wifimd5,
     * wifi_levenshtein and wifi_len keep their values, so set them again if they change for the
     * new attempt.
     */
    public void initTime() {
        startTime = System.currentTimeMillis();
        wifiResult = -1;
        addResult = -1;
        apLoginStatus = -1;
        apSendWifiInfo = -1;
        ssid = "";
        mac = "";
        speed = "";
        strength = "";
        isAutoLink= -1;
        wifi5g=-1;
        emailHelp = -1;
        deviceWifiFound = -1;
        
        wifiUserErr=-1;
        wifiCount=-1;
        apGetWifiInfo=-1;

        doorAuth=-1;
        SC=-1;
        AC=-1;
        wifiPwdErr=-1;
        wifiComplex=-1;
    }

    public void setDeviceInfo(String devSeries, String devModel, String devVersion, int hasVerifyCode, int offlineConfig) {
        this.devSeries = devSeries;
        this.devModel = devModel;
        this.devVersion = devVersion;
        this.hasVerifyCode = hasVerifyCode;
        this.offlineConfig = offlineConfig;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public void setApLoginStatus(int apLoginStatus) {
        this.apLoginStatus = apLoginStatus;
    }

    public void setApSendWifiInfo(int apSendWifiInfo) {
        this.apSendWifiInfo = apSendWifiInfo;
    }

    public void setBonjour(int bonjour) {
        this.bonjour = bonjour;
    }

    public void setWifiResult(int wifiResult) {
        this.wifiResult = wifiResult;
    }

    public void setAddResult(int addResult) {
        this.addResult = addResult;
    }

    /**
     * Sends the fields exactly as they stand. Anything not set since the last initTime goes out
     * with its old or default value, so call this after initTime and the setters for the attempt.
     */
    public void report() {
        DeviceAddEvent deviceAddEvent = new DeviceAddEvent();
        deviceAddEvent.setStartTime(startTime);
        deviceAddEvent.setDevSeries(devSeries);
        deviceAddEvent.setDevModel(devModel);
        deviceAddEvent.setDevVersion(devVersion);
        deviceAddEvent.setApLoginStatus(apLoginStatus);
        deviceAddEvent.setApSendWifiInfo(apSendWifiInfo);
        deviceAddEvent.setOfflineConfig(offlineConfig);
        deviceAddEvent.setConfigMode(configMode);
        deviceAddEvent.setWifiResult(wifiResult);
        deviceAddEvent.setAddResult(addResult);
        deviceAddEvent.setSsid(ssid);
        deviceAddEvent.setMac(mac);
        deviceAddEvent.setSpeed(speed);
        deviceAddEvent.setStrength(strength);
        deviceAddEvent.setHasVerifyCode(hasVerifyCode);
        // bid comes from AddOblatixSceneLog at the moment of reporting and is not stored on this
        // object.
        deviceAddEvent.setBid(AddOblatixSceneLog.getBid());
        deviceAddEvent.setBonjour(bonjour);
        deviceAddEvent.setWifi5g(wifi5g);
        deviceAddEvent.setEmailHelp(emailHelp);
        deviceAddEvent.setDeviceWifiFound(deviceWifiFound);
        deviceAddEvent.setWifi_levenshtein(wifi_levenshtein);
        deviceAddEvent.setWifi_len(wifi_len);
        deviceAddEvent.setWifiUserErr(wifiUserErr);

        deviceAddEvent.wifiCount=wifiCount;
        deviceAddEvent.apGetWifiInfo=apGetWifiInfo;
        deviceAddEvent.doorAuth=doorAuth;
        deviceAddEvent.SC=SC;
        deviceAddEvent.AC=AC;
        deviceAddEvent.wifiPwdErr=wifiPwdErr;
        deviceAddEvent.wifiComplex=wifiComplex;
        // specialChar is 0 when the password is only letters, digits and hyphens, and 1 otherwise.
        // "abc-123" gives 0, "abc_123" gives 1, and an empty password gives 1 because the pattern
        // needs at least one character. A null password makes the matcher throw, and the catch
        // sends -1.
        try {
            deviceAddEvent.setSpecialChar(isNoSpecialChar(wifiPwd)?0:1);
        } catch (Exception e) {
            e.printStackTrace();
            deviceAddEvent.setSpecialChar(-1);
        }
        // ISP type from AppManager, turned into a string by concatenation.
        deviceAddEvent.setCarrier(AppManager.getInstance().getISPType(true) + "");
        deviceAddEvent.setIsAutoLink(isAutoLink);
        OblatixLog.log(deviceAddEvent, LogType.INSTANT);
        // Only the two results are cleared after sending. A second report without initTime repeats
        // every other field with the results back at -1.
        wifiResult = -1;
        addResult = -1;
    }

    public void setIsAutoLink(int isAutoLink) {
        this.isAutoLink = isAutoLink;
    }

    /**
     * Matches the whole string against letters, digits and hyphen; the regex is compiled again on
     * every call.
     */
    public static boolean isNoSpecialChar(String str)
            throws PatternSyntaxException {
        String regex = "^[A-Za-z0-9-]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }
    public void setEmailHelp(int emailHelp) {
        this.emailHelp = emailHelp;
    }

    public int getWifi5g() {
        return wifi5g;
    }

    public void setWifi5g(int wifi5g) {
        this.wifi5g = wifi5g;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public void setSSid(String ssid) {
        this.ssid = ssid;
    }

    public int getEmailHelp() {
        return emailHelp;
    }

    public int getDeviceWifiFound() {
        return deviceWifiFound;
    }

    public void setDeviceWifiFound(int deviceWifiFound) {
        this.deviceWifiFound = deviceWifiFound;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getIsAutoLink() {
        return isAutoLink;
    }

    public int getConfigMode() {
        return configMode;
    }

    /**
     * Speed 54 and strength -60 become "54Mbps" and "-60dBm". The typed password is compared with
     * the last one really configured for this SSID, as kept by WifiConfigUtil. With "abcd1234"
     * stored and "abcd1235" typed, one substitution over eight characters gives 0.875.
     */
    public void setWifiInfo(String ssid, String mac, int speed, int strength, String pwd) {
        this.ssid = ssid;
        this.mac = mac;
        this.speed = speed + "Mbps";
        this.strength = strength + "dBm";
        this.wifiPwd=pwd;

        //计算wifi相似度
        String realPwd= WifiConfigUtil.getLastRealConfigWifiPassword(ssid);
        wifi_levenshtein=LeveshteinUtil.levenshtein(realPwd,pwd);
        wifi_len=TextUtils.isEmpty(pwd)?0:pwd.length();
    }

    public String getDevVersion() {
        return devVersion;
    }

    /**
     * Negative values, including the unset -1, read as 0 here, while report sends the raw field.
     */
    public int getWifiUserErr() {
        return (wifiUserErr<0?0:wifiUserErr);
    }

    public void setWifiUserErr(int wifiUserErr) {
        this.wifiUserErr = wifiUserErr;
    }

    public String getWifimd5() {
        return wifimd5;
    }

    public void setWifimd5(String wifimd5) {
        this.wifimd5 = wifimd5;
    }

    public int getWifiCount() {
        return wifiCount;
    }

    public void setWifiCount(int wifiCount) {
        this.wifiCount = wifiCount;
    }

    public int getApGetWifiInfo() {
        return apGetWifiInfo;
    }

    public void setApGetWifiInfo(int apGetWifiInfo) {
        this.apGetWifiInfo = apGetWifiInfo;
    }
    public int getDoorAuth() {
        return doorAuth;
    }

    public void setDoorAuth(int doorAuth) {
        this.doorAuth = doorAuth;
    }

    /**
     * Zero and negative values read as 0. report sends the raw field, so an unset SC shows as 0
     * here but as -1 in the event.
     */
    public int getSC() {
        return (SC<=0?0:SC);
    }

    public void setSC(int SC) {
        this.SC = SC;
    }

    /**
     * Same clamping as getSC: unset -1 reads as 0 here but is sent as -1.
     */
    public int getAC() {
        return (AC<=0?0:AC);
    }

    public void setAC(int AC) {
        this.AC = AC;
    }

    public int getWifiPwdErr() {
        return wifiPwdErr;
    }

    public void setWifiPwdErr(int wifiPwdErr) {
        this.wifiPwdErr = wifiPwdErr;
    }

    public int getWifiComplex() {
        return wifiComplex;
    }

    public void setWifiComplex(int wifiComplex) {
        this.wifiComplex = wifiComplex;
    }
}
