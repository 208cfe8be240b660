/*
 * A reply mapping string keys to DeviceWifiInfo entries in wifiInfos.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceWifiInfo;
import java.util.Map;

public class DeviceWifiInfoResp extends BaseRespV3 {
    public Map<String, DeviceWifiInfo> wifiInfos;
}
