/*
 * Builds the parameters for the add viewed count call: the public parameters followed by the video
 * id of an AddViewdCountInfo.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.AddViewdCountInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 添加观看数
 */

public class AddViewdCountReq extends BaseRequest{
    
    public static final String URL = "/api/square/addViewdCount";
    public static final String VIDEO_ID = "videoId";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        // This cast has no type check, so any parameter other than an AddViewdCountInfo throws
        // ClassCastException.
        AddViewdCountInfo info = (AddViewdCountInfo)param;
        nvps.add(new NameValuePair(VIDEO_ID, info.getVideoId()));

        return nvps;
    }
}
