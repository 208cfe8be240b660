/*
 * Parses a single-video reply into a SquareVideoInfo. Once paserCode accepts it, only the nested
 * "videoInfo" object is handed to ReflectionUtils.convJSONToObject together with a fresh result.
 */
package com.videogo.restful.model.square;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One square video, or null when the reply is rejected.
 */
public class GetSquareVideoInfoResp extends BaseResponse {
    public static final String KEY = "videoInfo";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        SquareVideoInfo result = new SquareVideoInfo();
        // When "videoInfo" is missing or is not an object, optJSONObject gives null and null is
        // passed as the source.
        ReflectionUtils.convJSONToObject(new JSONObject(reponse).optJSONObject(KEY), result);
        return result;
    }
}
