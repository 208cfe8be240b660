/*
 * Carries the one-key registration mobile info that a v3 reply returns.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;

public class MobileInfoResp extends BaseRespV3 {
    public OneKeyRegisterMobileInfo mobileInfo;
}
