/*
 * Builds the parameters for fetching a square camera: the public parameters and the square id
 * taken from a CameraShareInfo, the same parameter type the current-share request reads.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.CameraShareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class GetCameraSquareInfoReq extends BaseRequest {
    
    public static final String URL = "/api/square/get";
    public static final String SQUAREID = "squareId";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        // Other parameter types yield null.
        if (param instanceof CameraShareInfo) {
            CameraShareInfo cameraShareInfo = (CameraShareInfo) param;
            nvps.add(new NameValuePair(SQUAREID, cameraShareInfo.getSquareId()));

            return nvps;
        }
        return null;
    }
}
