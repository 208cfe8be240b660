/*
 * Holds the fields of a push registration: app type, device type code, hardware code, coordinates,
 * SIM, tag, token and user name, as public fields on top of BaseInfo. Every accessor reads or
 * writes its field directly with no checks, so unset strings stay null and deviceType stays 0.
 */
package com.videogo.restful.bean.req.push;

import com.videogo.restful.bean.BaseInfo;

public class PushRegist extends BaseInfo {
    public String appType;
    public int deviceType;
    public String hardCode;
    /**
     * Latitude and longitude are strings here, so this class neither parses nor range-checks the
     * coordinates.
     */
    public String latitude;
    public String longitude;
    public String sim;
    public String tag;
    /**
     * The token and userName fields also appear in PushLogout under the same names and types.
     */
    public String token;
    public String userName;

    public String getAppType() {
        return this.appType;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public String getHardCode() {
        return this.hardCode;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getSim() {
        return this.sim;
    }

    public String getTag() {
        return this.tag;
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

    public void setHardCode(String hardCode) {
        this.hardCode = hardCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
