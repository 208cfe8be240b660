/*
 * Plain data holder for one push message: alert text, ext payload, id, push time and user name, as
 * returned by the push client's parseIntentFromClick in PushUtils. The fields are public, so the
 * getters and setters are just a second path to the same values.
 */
package com.videogo.push;

/**
 * Iot回调
 */
public class IotPushReceiverInfo {
    /**
     * 推送消息体
     */
    public String alert;
    /**
     * 扩展子段-json解析类型
     */
    public String ext;
    /**
     * 唯一ID
     */
    public String id;
    /**
     * 推送时间
     */
    public long pushTime;
    /**
     * 用户名
     */
    public String username;

    public String getAlert() {
        return alert;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getUsername() {
        return username;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
