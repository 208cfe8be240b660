/*
 * Holds the app type, device type code, token and user name for a push logout as public fields on
 * top of BaseInfo, with getters and setters that store and return them unchanged; deviceType stays
 * 0 until set.
 */
package com.videogo.restful.bean.req.push;

import com.videogo.restful.bean.BaseInfo;

public class PushLogout extends BaseInfo {
    public String appType;
    public int deviceType;
    public String token;
    public String userName;

    public String getAppType() {
        return this.appType;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
