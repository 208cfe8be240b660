/*
 * A reply that adds no fields, so only the base v3 reply is read.
 */
package com.videogo.http.bean.v3.airdetector;

import com.videogo.http.bean.v3.BaseRespV3;

public class AirDetectionSummaryResp extends BaseRespV3 {
}
