/*
 * Keeps one shared, lazily created store of device passwords keyed by device name. Alongside it
 * sits a single set of login name, password, IP and port strings, set and read through plain
 * accessors.
 */
package com.videogo.device;

import java.util.HashMap;

public class LanDevicePwdManage {
    public static LanDevicePwdManage mPwdManage;
    public HashMap<String, String> mPwdMap;
    public String loginName;
    public String loginPwd;
    public String ip;
    public String port;

    public LanDevicePwdManage() {
        mPwdMap = new HashMap<>();
    }

    public static LanDevicePwdManage getInstance() {
        if (mPwdManage == null) {
            mPwdManage = new LanDevicePwdManage();
        }
        return mPwdManage;
    }

    public String getIp() {
        return ip;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getPort() {
        return port;
    }

    /**
     * Returns null when no password has been saved for that name.
     */
    public String getPwd(String deviceName) {
        return mPwdMap.get(deviceName);
    }

    /**
     * Saving again under the same name replaces the earlier password.
     */
    public void savePwd(String deviceName, String devicePwd) {
        mPwdMap.put(deviceName, devicePwd);
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
