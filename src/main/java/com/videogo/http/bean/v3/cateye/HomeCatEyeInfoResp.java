package com.videogo.http.bean.v3.cateye;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Cat-eye records shown on the home page.
 */
public class HomeCatEyeInfoResp extends BaseRespV3 {
}
