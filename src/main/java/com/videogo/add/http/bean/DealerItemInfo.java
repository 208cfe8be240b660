/*
 * Plain data holder for one dealer registration record: the dealer account, the device serial, the
 * registration time and the mobile user. AddRemoteDataSource fills it through the setters, and
 * Gson turns its fields into the JSON request body.
 */
package com.videogo.add.http.bean;

public class DealerItemInfo {

    public String dealerId; //经销商账号

    public String deviceSN; //设备序列号

    public long regTime; //注册时间 unix时间戳

    public String userName; //登录的移动端账号

    public String getDealerId() {
        return dealerId;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public long getRegTime() {
        return regTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
