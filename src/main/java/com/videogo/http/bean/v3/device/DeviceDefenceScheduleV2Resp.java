/*
 * A reply mapping string keys to DeviceDefenceScheduleV2 entries in defenceScheduleInfos, beside
 * the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import java.util.Map;

public class DeviceDefenceScheduleV2Resp extends BaseRespV3 {
    public Map<String, DeviceDefenceScheduleV2> defenceScheduleInfos;
}
