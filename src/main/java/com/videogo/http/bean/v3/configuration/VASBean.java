/*
 * Plain data holder for one value-added-service entry, with public fields plus getters and setters
 * that read and write those fields directly and do no checking. Because the fields are public,
 * code can bypass the accessors, and both routes see the same state.
 */
package com.videogo.http.bean.v3.configuration;

public class VASBean {

    public int resId;
    public int key;
    public String name;
    public String clickUrl;
    public String picUrl;
    /**
     * Stored as a raw int with no range enforced here; its meaning depends on the code that reads
     * it.
     */
    public int redConfig;
    public String startTime;
    public String stopTime;
    /**
     * An int flag rather than a boolean, so any value is accepted and callers decide how non-zero
     * values are treated.
     */
    public int needLogin;
    public String um_key;
    /**
     * The accessors for this field are isShowNotice() and setShowNotice(), so bean-style tools see
     * the property as showNotice, while a field-based mapper such as Gson uses the key
     * isShowNotice.
     */
    public boolean isShowNotice;
    public String picUrl_3X;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public void setPicUrl_3X(String picUrl_3X) {
        this.picUrl_3X = picUrl_3X;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getRedConfig() {
        return redConfig;
    }

    public void setRedConfig(int redConfig) {
        this.redConfig = redConfig;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getUm_key() {
        return um_key;
    }

    public void setUm_key(String um_key) {
        this.um_key = um_key;
    }

    public String getPicUrl_3X() {
        return picUrl_3X;
    }

    public boolean isShowNotice() {
        return isShowNotice;
    }

    public void setShowNotice(boolean showNotice) {
        isShowNotice = showNotice;
    }
}
