/*
 * Builds the parameters for closing a camera share: the public parameters and the share uuid from
 * a DeleteCameraShareInfo.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.DeleteCameraShareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 分享关闭
 */

public class DeleteCameraShareReq extends BaseRequest{
    
    public static final String URL = "/api/social/camera/share/delete";
    public static final String UUID = "uuid";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        
        // Any other parameter type returns null, even though the public parameters were already
        // added to nvps.
        if (param instanceof DeleteCameraShareInfo) {
            DeleteCameraShareInfo deleteCameraShareInfo = (DeleteCameraShareInfo) param;
            nvps.add(new NameValuePair(UUID, deleteCameraShareInfo.getUuid()));

            return nvps;
        }
        return null;
    }
}
