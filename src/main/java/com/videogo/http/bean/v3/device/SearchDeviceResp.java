/*
 * A reply holding one SearchDeviceInfo in searchDeviceInfo.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.SearchDeviceInfo;

public class SearchDeviceResp extends BaseRespV3 {
    public SearchDeviceInfo searchDeviceInfo;
}
