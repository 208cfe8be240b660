/*
 * Reply to the SMS code request, adding the code info object to the base response fields.
 */
package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;

public class UnLoginVerifySmsCodeResp extends BaseRespV3 {

    /**
     * 短信验证码信息
     */
    public UnLoginGetVerifySmsCodeData checkcodeInfo;

}
