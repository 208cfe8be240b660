/*
 * Builds the parameters for one page of square comments. The shared client parameters come first,
 * then squareId, addTime, pageStart and pageSize, all read from a GetSquareComment.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetSquareComment;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Asks one page of the comments (with pictures) of a square video.
 */
public class GetSquareCommentWithPicReq extends BaseRequest {

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // The shared parameters are added before the type check, so another info type leaves them
        // in nvps while null is returned.
        addPublicParams(info);
        if (!(info instanceof GetSquareComment)) {
            return null;
        }
        GetSquareComment param = (GetSquareComment) info;
        // Each value is sent as text through String.valueOf, for example a pageStart of 0 and a
        // pageSize of 10 become "0" and "10".
        nvps.add(new NameValuePair("squareId", String.valueOf(param.getSquareId())));
        nvps.add(new NameValuePair("addTime", String.valueOf(param.getAddTime())));
        nvps.add(new NameValuePair("pageStart", String.valueOf(param.getPageStart())));
        nvps.add(new NameValuePair("pageSize", String.valueOf(param.getPageSize())));
        return nvps;
    }
}
