/*
 * A reply mapping each string key to a list of DeviceSwitchStatusInfo entries in
 * switchStatusInfos, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import java.util.List;
import java.util.Map;

public class DeviceSwitchStatusInfoResp extends BaseRespV3 {
    public Map<String, List<DeviceSwitchStatusInfo>> switchStatusInfos;
}
