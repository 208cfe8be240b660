/*
 * Builds the request for /api/user/logout, whose parameter list holds only what addPublicParams
 * adds from the given info.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Sends only the shared client parameters.
 */
public class LogoutReq extends BaseRequest {
    public static final String URL = "/api/user/logout";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // Fills nvps before it is returned.
        addPublicParams(info);
        return nvps;
    }
}
