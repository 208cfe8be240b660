/*
 * A reply holding one AirDetectionThresholdInfo in airDetectionThresholdVo, on top of the base v3
 * fields.
 */
package com.videogo.http.bean.v3.airdetector;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.airdetector.AirDetectionThresholdInfo;

public class AirDetectionThresholdResp extends BaseRespV3 {
    public AirDetectionThresholdInfo airDetectionThresholdVo;
}
