package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the comments with pictures of a square video, read from the reply.
 */
public class GetSquareCommentWithPicResp extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        ReflectionUtils.convJSONToObject(new JSONObject(reponse), this);
        return this;
    }
}
