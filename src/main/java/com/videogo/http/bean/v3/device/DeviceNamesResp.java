/*
 * A reply that carries the names as a String array, deviceNames.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class DeviceNamesResp extends BaseRespV3 {
    public String[] deviceNames;
}
