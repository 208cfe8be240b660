/*
 * Gson request body for setting up a device on a new access point; top-level keys are snake_case
 * via @SerializedName, while the nested wifi_info object uses its field names ssid and password as
 * keys.
 */
package com.dorrelix.wificonfig.http.bean;

import com.google.gson.annotations.SerializedName;

public class ConfigNewApRequest {

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("token")
    public String token;

    @SerializedName("lbs_domain")
    public String lbsDomain;

    @SerializedName("wifi_info")
    public WifiInfo ezWifiInfo;

    public static class WifiInfo {

        public String ssid;
        public String password;

    }
}
