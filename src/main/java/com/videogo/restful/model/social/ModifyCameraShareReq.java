/*
 * Builds the share modify request for /api/social/camera/share/modify, sending the shared
 * parameters plus the uuid of a ModifyCameraShareInfo.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.ModifyCameraShareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 分享修改: the share is named by its uuid.
 */
public class ModifyCameraShareReq extends BaseRequest {
    public static final String URL = "/api/social/camera/share/modify";
    public static final String UUID = "uuid";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        // The shared parameters are already in nvps when this check fails and null is returned.
        if (!(param instanceof ModifyCameraShareInfo)) {
            return null;
        }
        // The uuid is added as it is, with no String.valueOf conversion.
        nvps.add(new NameValuePair(UUID, ((ModifyCameraShareInfo) param).getUuid()));
        return nvps;
    }
}
