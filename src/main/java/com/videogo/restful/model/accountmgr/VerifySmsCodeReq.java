/*
 * Builds the form parameters for the SMS code check call at URL. buidParams appends the account
 * and code from a CheckSmsCode to the inherited nvps list, or returns null for any other BaseInfo.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.CheckSmsCode;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 验证短信验证码
 */
public class VerifySmsCodeReq extends BaseRequest {
    public static final String URL = "/api/user/sms/check";
    public static final String ACCOUNT = "account";
    public static final String SMSCODE = "smsCode";

    public CheckSmsCode checkSmsCode;

    @Override
    public List<NameValuePair> buidParams(BaseInfo baseInfo) {
        // This runs before the type check, so it has already acted on nvps even when the method
        // goes on to return null.
        addPublicParams(baseInfo);
        if (baseInfo instanceof CheckSmsCode) {
            checkSmsCode = (CheckSmsCode) baseInfo;
            nvps.add(new NameValuePair(ACCOUNT, checkSmsCode.getAccount()));
            nvps.add(new NameValuePair(SMSCODE, checkSmsCode.getSmsCode()));
        } else {
            return null;
        }

        return nvps;
    }
}
