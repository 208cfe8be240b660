/*
 * Builds the parameters for deleting a square share: the public parameters, then the camera id and
 * square id of a DeleteSquareShare, in that order.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.DeleteSquareShare;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 删除直播
 *
 */
public class DeleteSquareShareReq extends BaseRequest {

    public static final String URL = "/api/square/delete";
    public static final String CAMERA_ID = "cameraId";
    public static final String SQUARE_ID = "squareId";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);

        // Other parameter types get null rather than a list, after addPublicParams has already
        // run.
        if (param instanceof DeleteSquareShare) {
            DeleteSquareShare shareInfo = (DeleteSquareShare) param;
            nvps.add(new NameValuePair(CAMERA_ID, shareInfo.getCameraId()));
            nvps.add(new NameValuePair(SQUARE_ID, shareInfo.getSquareId()));

            return nvps;
        }
        return null;
    }

}
