/*
 * Parses a trailer list reply into a SquareVideoInfoPageData. Once paserCode accepts it, the whole
 * reply object, not a nested key, is handed to ReflectionUtils.convJSONToObject together with a
 * fresh page object.
 */
package com.videogo.restful.model.square;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SquareVideoInfoPageData;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the square trailers, or null when the reply is rejected.
 */
public class GetSquareTrailerListResp extends BaseResponse {
    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        SquareVideoInfoPageData result = new SquareVideoInfoPageData();
        // Reply text that is not a JSON object throws JSONException here rather than giving null.
        ReflectionUtils.convJSONToObject(new JSONObject(reponse), result);
        return result;
    }
}
