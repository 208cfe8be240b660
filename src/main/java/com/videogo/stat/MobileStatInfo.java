package com.videogo.stat;

import com.videogo.stat.log.Detail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机客户端统计上报内容: 客户端信息和统计明细
 */
public class MobileStatInfo {

    private String appid;
    private String uuid;
    private int client;
    private String os;
    private String model;
    private String appVersion;
    private Detail detail = new Detail();

    public Detail getDetail() {
        return detail;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * 清空统计明细, 客户端信息在下次上报时重新设置
     */
    public void clear() {
        detail.clear();
    }

    public String toJsonString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("appid", appid);
            jo.put("uuid", uuid);
            jo.put("client", client);
            jo.put("os", os);
            jo.put("model", model);
            jo.put("appVersion", appVersion);
            jo.put("detail", detail.toJsonArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
}
