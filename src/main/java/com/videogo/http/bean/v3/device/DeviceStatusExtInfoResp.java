/*
 * A reply mapping string keys to DeviceStatusExtInfo entries in statusExtInfos, beside the base v3
 * fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import java.util.Map;

public class DeviceStatusExtInfoResp extends BaseRespV3 {
    public Map<String, DeviceStatusExtInfo> statusExtInfos;
}
