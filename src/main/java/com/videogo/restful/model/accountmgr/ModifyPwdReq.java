/*
 * Builds password change parameters: the public pairs plus the old and new password from a
 * ModifyPwdInfo, sent as the getters return them.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.ModifyPwdInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class ModifyPwdReq extends BaseRequest {
    public static final String URL = "/api/user/password/modify";
    public static final String OLDPWD = "oldPassword";
    public static final String NEWPWD = "newPassword";

    public ModifyPwdInfo modifyPwdInfo;

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // Any other info type returns null, though the public pairs are already in nvps.
        if(info instanceof ModifyPwdInfo){
            modifyPwdInfo = (ModifyPwdInfo) info;
        } else {
            return null;
        }
        nvps.add(new NameValuePair(OLDPWD, modifyPwdInfo.getOldPassword()));
        nvps.add(new NameValuePair(NEWPWD, modifyPwdInfo.getNewPassword()));
        return nvps;
    }
}
