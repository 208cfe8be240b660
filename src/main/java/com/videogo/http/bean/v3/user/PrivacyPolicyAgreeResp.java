/*
 * Carries the integer agreeLabel that a v3 privacy policy reply returns.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;

public class PrivacyPolicyAgreeResp extends BaseRespV3 {
    public int agreeLabel;
}
