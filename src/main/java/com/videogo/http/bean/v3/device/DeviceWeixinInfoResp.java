/*
 * A reply mapping string keys to DeviceWeixinInfo entries in weixinInfos.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import java.util.Map;

public class DeviceWeixinInfoResp extends BaseRespV3 {
    public Map<String, DeviceWeixinInfo> weixinInfos;
}
