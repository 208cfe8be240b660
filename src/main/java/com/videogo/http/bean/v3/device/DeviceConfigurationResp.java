package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of the device configuration query.
 */
public class DeviceConfigurationResp extends BaseRespV3 {
}
