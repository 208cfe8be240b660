/*
 * Carries the integer spStatus that a v3 reply returns.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;

public class GetSpServicesResp extends BaseRespV3 {
    public int spStatus;
}
