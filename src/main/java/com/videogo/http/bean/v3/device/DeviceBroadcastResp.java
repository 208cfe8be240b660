/*
 * A reply holding one BroadCastInfo in broadCastInfo, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.BroadCastInfo;

public class DeviceBroadcastResp extends BaseRespV3 {
    public BroadCastInfo broadCastInfo;
}
