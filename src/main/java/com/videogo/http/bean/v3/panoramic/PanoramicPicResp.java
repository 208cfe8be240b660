/*
 * Carries the single panoramic picture that a v3 reply returns as picInfo.
 */
package com.videogo.http.bean.v3.panoramic;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.panoramic.PicInfo;

public class PanoramicPicResp extends BaseRespV3 {
    public PicInfo picInfo;
}
