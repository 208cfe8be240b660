/*
 * A reply holding an AnalysisData in alarmTransparent and the memberId string.
 */
package com.videogo.http.bean.v3.cateye;

import com.videogo.alarm.AnalysisData;
import com.videogo.http.bean.v3.BaseRespV3;

public class CorrectMemberErrorDetectionResp extends BaseRespV3 {
    public AnalysisData alarmTransparent;
    public String memberId;
}
