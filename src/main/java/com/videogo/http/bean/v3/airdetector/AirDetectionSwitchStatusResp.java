/*
 * A reply listing AirDetectionSwitchStatusInfo entries in a list field named
 * airDetectionSwitchStatusVos, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.airdetector;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.airdetector.AirDetectionSwitchStatusInfo;
import java.util.List;

public class AirDetectionSwitchStatusResp extends BaseRespV3 {
    public List<AirDetectionSwitchStatusInfo> airDetectionSwitchStatusVos;
}
