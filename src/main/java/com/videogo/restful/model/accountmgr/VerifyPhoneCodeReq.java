/*
 * Builds phone verification parameters: the public pairs plus the account under key "phone" and
 * the SMS code under key "checkcode", both from a CheckSmsCode.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.CheckSmsCode;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class VerifyPhoneCodeReq extends BaseRequest {
    public static final String URL = "/api/user/initPhone";
    public static final String ACCOUNT = "phone";
    public static final String SMSCODE = "checkcode";

    public CheckSmsCode checkSmsCode;

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // Other info types return null with the public pairs already in nvps.
        if(info instanceof CheckSmsCode){
            checkSmsCode = (CheckSmsCode) info;
        } else {
            return null;
        }
        nvps.add(new NameValuePair(ACCOUNT, checkSmsCode.getAccount()));
        nvps.add(new NameValuePair(SMSCODE, checkSmsCode.getSmsCode()));
        return nvps;
    }
}
