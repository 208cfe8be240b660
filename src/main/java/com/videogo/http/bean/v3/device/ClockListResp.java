/*
 * A reply listing ClockInfo entries in clockInfos, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.ClockInfo;
import java.util.List;

public class ClockListResp extends BaseRespV3 {
    public List<ClockInfo> clockInfos;
}
