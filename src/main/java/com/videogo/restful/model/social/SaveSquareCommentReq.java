/*
 * Builds the parameters for saving a square comment. The shared client parameters come first, then
 * squareId, content and replyId, read from a SaveSquareComment.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SaveSquareComment;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Saves a comment on a square video, optionally as a reply.
 */
public class SaveSquareCommentReq extends BaseRequest {

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // The shared parameters are added before the type check, so they stay in nvps even when
        // null is returned.
        addPublicParams(info);
        if (!(info instanceof SaveSquareComment)) {
            return null;
        }
        SaveSquareComment param = (SaveSquareComment) info;
        nvps.add(new NameValuePair("squareId", String.valueOf(param.getSquareId())));
        // String.valueOf sends a null object value as the text "null", so every value here is sent
        // as some string.
        nvps.add(new NameValuePair("content", String.valueOf(param.getContent())));
        nvps.add(new NameValuePair("replyId", String.valueOf(param.getReplyId())));
        return nvps;
    }
}
