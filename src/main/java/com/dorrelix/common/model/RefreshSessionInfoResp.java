package com.dorrelix.common.model;

import com.dorrelix.common.http.bean.BaseRespV3;

/**
 * Reply of a session refresh: meta code 200 with the new session ids.
 */
public class RefreshSessionInfoResp extends BaseRespV3 {
    public RefreshSessionInfo sessionInfo;
}
