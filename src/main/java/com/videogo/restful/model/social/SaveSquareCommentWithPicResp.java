/*
 * Reads the saved picture comment into a new SquareCommentInfo once paserCode accepts the reply,
 * and returns null otherwise.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.SquareCommentInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The saved square comment with its picture, or null when the reply is rejected.
 */
public class SaveSquareCommentWithPicResp extends BaseResponse {
    public static final String KEY = "comment";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        SquareCommentInfo result = new SquareCommentInfo();
        // Only the nested "comment" object is read, not the top level; optJSONObject yields null
        // when that member is missing.
        ReflectionUtils.convJSONToObject(new JSONObject(reponse).optJSONObject(KEY), result);
        return result;
    }
}
