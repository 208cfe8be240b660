package com.dorrelix.wificonfig.http.bean;

import com.dorrelix.wificonfig.model.fastap.DorreLixWiFiItemInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Hotspots the device sees, as the device's own AP server lists them.
 */
public class GetDeviceWifiListResp {
    @SerializedName("access_point_list")
    public List<DorreLixWiFiItemInfo> dorreLixWiFiItemInfoList;
}
