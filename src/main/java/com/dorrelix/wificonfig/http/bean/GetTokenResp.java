package com.dorrelix.wificonfig.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.wificonfig.model.fastap.DeviceTokenInfo;

/**
 * Configuration token for a device: the token, the user and the address the device registers at.
 */
public class GetTokenResp extends BaseRespV3 {
    public DeviceTokenInfo deviceTokenInfo;
}
