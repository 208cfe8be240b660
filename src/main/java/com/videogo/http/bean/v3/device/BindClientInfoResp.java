package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of the bound-client query.
 */
public class BindClientInfoResp extends BaseRespV3 {
}
