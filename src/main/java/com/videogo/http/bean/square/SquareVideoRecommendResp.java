/*
 * A reply whose data holds one SquareVideoRecommendData object beside the base v3 fields.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.square.SquareVideoRecommendData;

public class SquareVideoRecommendResp extends BaseRespV3 {
    public SquareVideoRecommendData data;
}
