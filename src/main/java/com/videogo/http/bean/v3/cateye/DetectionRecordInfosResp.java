/*
 * A reply listing DetectionRecordInfo entries in detectionRecordInfos, on top of the base v3
 * fields.
 */
package com.videogo.http.bean.v3.cateye;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import java.util.List;

public class DetectionRecordInfosResp extends BaseRespV3 {
    public List<DetectionRecordInfo> detectionRecordInfos;
}
