/*
 * Holds one personal configuration entry as a mutable bean that Gson fills field by field from
 * JSON and callers read back through plain getters. No method checks or transforms a value, so
 * each getter returns exactly what was parsed or last set. Two fields use JSON key names that
 * differ from their Java names, and params keeps a whole JSON object untyped.
 */
package com.videogo.model.v3.configuration;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class PersonalConfigInfo {
    public String biz;
    public String clickUrl;
    public String entry;
    public int key;

    public String name;
    public int needLogin;

    /**
     * Gson's own map type for an untyped JSON object: entries keep their JSON order, nested
     * objects arrive as further LinkedTreeMap values and JSON numbers as Double, so callers must
     * cast each value on read.
     */
    public LinkedTreeMap<String, Object> params;
    public String picUrl;
    /**
     * Gson reads and writes this field under the key picUrl_3X; without the annotation it would
     * use picUrl3X.
     */
    @SerializedName("picUrl_3X")
    public String picUrl3X;
    public int redConfig;
    public String startTime;
    public String stopTime;
    public String type;
    /**
     * Bound to the JSON key um_key, not umKey.
     */
    @SerializedName("um_key")
    public String umKey;
    public boolean isShowNotice;

    public String getBiz() {
        return biz;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getEntry() {
        return entry;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    /**
     * Returns the raw LinkedTreeMap type, so the generic types are lost; null when the JSON had no
     * params.
     */
    public LinkedTreeMap getParams() {
        return params;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrl3X() {
        return picUrl3X;
    }

    public int getRedConfig() {
        return redConfig;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getType() {
        return type;
    }

    public String getUmKey() {
        return umKey;
    }

    public boolean isShowNotice() {
        return isShowNotice;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public void setParams(LinkedTreeMap params) {
        this.params = params;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrl3X(String picUrl3X) {
        this.picUrl3X = picUrl3X;
    }

    public void setRedConfig(int redConfig) {
        this.redConfig = redConfig;
    }

    public void setShowNotice(boolean showNotice) {
        isShowNotice = showNotice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUmKey(String umKey) {
        this.umKey = umKey;
    }
}
