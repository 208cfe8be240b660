/*
 * Parses a search reply into a SearchResultInfo. Once paserCode accepts it, the whole reply object
 * is handed to ReflectionUtils.convJSONToObject together with a fresh result.
 */
package com.videogo.restful.model.square;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SearchResultInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of a square search, or null when the reply is rejected.
 */
public class GetSquareSearchResp extends BaseResponse {
    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        SearchResultInfo result = new SearchResultInfo();
        // Reply text that is not a JSON object throws JSONException here rather than giving null.
        ReflectionUtils.convJSONToObject(new JSONObject(reponse), result);
        return result;
    }
}
