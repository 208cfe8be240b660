/*
 * Carries the smsToken and phone string that a v3 reply returns.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;

public class UnLoginVerifyCodeResp extends BaseRespV3 {
    public String smsToken;
    public String phone;
}
