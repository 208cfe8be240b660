package com.dorrelix.wificonfig.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the device's AP server to the Wi-Fi settings: 104 means taken, connecting.
 */
public class NewApConfigResp {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("status_desc")
    public String statusDesc;
}
