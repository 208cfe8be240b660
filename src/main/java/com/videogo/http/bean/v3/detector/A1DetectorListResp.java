/*
 * Response type extending BaseRespV3 that carries the list of detector records returned for an A1
 * device.
 */
package com.videogo.http.bean.v3.detector;

import com.google.gson.annotations.SerializedName;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.detector.DetectorInfo;

import java.util.List;

public class A1DetectorListResp extends BaseRespV3{

    /**
     * The JSON key a1DetectorInfos is bound to the shorter field name detectorInfos; the list
     * stays null when that key is missing.
     */
    @SerializedName("a1DetectorInfos")
    public List<DetectorInfo> detectorInfos;
}
