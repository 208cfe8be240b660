/*
 * Gson model of one scanned Wi-Fi entry: security mode, signal strength and SSID, with the signal
 * strength kept as a string.
 */
package com.dorrelix.wificonfig.model.fastap;

import com.google.gson.annotations.SerializedName;

public class DorreLixWiFiItemInfo {

    @SerializedName("security_mode")
    public String securityMode;
    @SerializedName("signal_strength")
    public String signalStrength;
    @SerializedName("ssid")
    public String ssid;

}
