/*
 * Add-device response body carrying an NbData device id and an int status code next to the base
 * response fields.
 */
package com.dorrelix.wificonfig.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;

public class AddDeviceByNbResp extends BaseRespV3 {

    public NbData data;
    public int statusCode;

    public static class NbData {
        public String deviceId;
    }
}
