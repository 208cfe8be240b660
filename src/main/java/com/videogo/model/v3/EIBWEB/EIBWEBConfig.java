/*
 * A plain data holder with thirteen private fields, each read and written only through its
 * matching getter and setter; no method checks, converts or combines values, so whatever a caller
 * or deserializer stores is returned unchanged.
 */
package com.videogo.model.v3.EIBWEB;

public class EIBWEBConfig {
    private String appid;
    private String configData;
    private String configModelData;
    /**
     * Both timestamps are kept as raw strings, so any format or time zone is whatever the supplier
     * wrote; nothing here parses or compares them.
     */
    private String createTime;
    private String deviceModel;
    private String firmwareVersion;
    private String hashVersion;
    /**
     * The only primitive field: a fresh instance reports 0 for the id, while every String field
     * starts as null, so callers cannot tell an unset id from a stored 0.
     */
    private long id;
    private String pid;
    private String tag;
    private String type;
    private String updateTime;
    private String updateUser;

    public String getAppid() {
        return this.appid;
    }

    public String getConfigData() {
        return this.configData;
    }

    public String getConfigModelData() {
        return this.configModelData;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public String getHashVersion() {
        return this.hashVersion;
    }

    public long getId() {
        return this.id;
    }

    public String getPid() {
        return this.pid;
    }

    public String getTag() {
        return this.tag;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setConfigModelData(String configModelData) {
        this.configModelData = configModelData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHashVersion(String hashVersion) {
        this.hashVersion = hashVersion;
    }

    /**
     * Stores the value as given with no range check, so zero or negative ids are accepted.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
