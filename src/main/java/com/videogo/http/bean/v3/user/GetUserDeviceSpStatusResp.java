/*
 * Carries the integer deviceSpStatus that a v3 reply returns.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;

public class GetUserDeviceSpStatusResp extends BaseRespV3 {
    public int deviceSpStatus;
}
