/*
 * Builds the request for /api/config/list, whose parameter list holds only what addPublicParams
 * adds from the given info.
 */
package com.videogo.restful.model.other;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Sends only the shared client parameters.
 */
public class GetConfigListReq extends BaseRequest {
    public static final String URL = "/api/config/list";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // Fills nvps before it is returned.
        addPublicParams(info);
        return nvps;
    }
}
