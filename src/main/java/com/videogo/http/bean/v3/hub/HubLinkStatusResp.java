/*
 * Carries the hub link status that a v3 reply returns as linkStatusVo.
 */
package com.videogo.http.bean.v3.hub;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.hub.HubLinkStatus;

public class HubLinkStatusResp extends BaseRespV3 {
    public HubLinkStatus linkStatusVo;
}
