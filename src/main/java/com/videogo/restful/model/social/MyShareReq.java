/*
 * Builds the request for /api/social/camera/share/myShare, whose parameter list holds only what
 * addPublicParams adds from the given info.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Sends only the shared client parameters.
 */
public class MyShareReq extends BaseRequest {
    public static final String URL = "/api/social/camera/share/myShare";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // Fills nvps before it is returned.
        addPublicParams(info);
        return nvps;
    }
}
