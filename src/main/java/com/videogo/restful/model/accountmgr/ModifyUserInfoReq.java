/*
 * Builds profile update parameters from a ModifyUserInfo: after the public pairs, it appends eight
 * profile fields in a fixed order, each under the key constant declared here.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.ModifyUserInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class ModifyUserInfoReq extends BaseRequest {
    public static final String URL = "/api/user/update";
    public static final String CONTACT = "contact";
    /**
     * The nickname travels under the server key "homeTitle", not "nickname".
     */
    public static final String NICKNAME = "homeTitle";
    public static final String LOCATION = "location";
    public static final String CATEGORY = "category";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String COMPANYADDRESS = "companyAddress";
    public static final String FIXEDPHONE = "fixedPhone";

    public ModifyUserInfo modifyUserInfo;

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);

        // Any other info type returns null, with the public pairs left in nvps.
        if(info instanceof ModifyUserInfo){
            modifyUserInfo = (ModifyUserInfo) info;
        } else {
            return null;
        }

        nvps.add(new NameValuePair(CONTACT, modifyUserInfo.getContact()));
        nvps.add(new NameValuePair(NICKNAME, modifyUserInfo.getNickName()));
        nvps.add(new NameValuePair(LOCATION, modifyUserInfo.getLocation()));
        // Concatenating with "" turns the category into text, so 3 becomes "3". The other values
        // go in as returned, null included.
        nvps.add(new NameValuePair(CATEGORY, modifyUserInfo.getCategory() + ""));
        nvps.add(new NameValuePair(PHONE, modifyUserInfo.getPhone()));
        nvps.add(new NameValuePair(EMAIL, modifyUserInfo.getEmail()));
        nvps.add(new NameValuePair(COMPANYADDRESS, modifyUserInfo.getCompanyAddress()));
        nvps.add(new NameValuePair(FIXEDPHONE, modifyUserInfo.getFixedPhone()));
        return nvps;
    }
}
