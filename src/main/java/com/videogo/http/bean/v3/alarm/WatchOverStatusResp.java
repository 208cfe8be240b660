/*
 * A reply that carries one TrusteeDeviceStatus object, trusteeDeviceStatus, beside the base v3
 * fields.
 */
package com.videogo.http.bean.v3.alarm;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.alarm.TrusteeDeviceStatus;

public class WatchOverStatusResp extends BaseRespV3 {
    public TrusteeDeviceStatus trusteeDeviceStatus;
}
