/*
 * The reply of the detector list by A1 serial, with DetectorInfo entries in detectorInfos.
 */
package com.videogo.http.bean.v3.detector;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.detector.DetectorInfo;
import java.util.List;

public class HomeDetectorListResp extends BaseRespV3 {
    public List<DetectorInfo> detectorInfos;
}
