/*
 * Turns a map-area reply into a List of SquareVideoInfo. Once paserCode accepts the reply, each
 * element of its "videos" array is handed to ReflectionUtils.convJSONToObject together with a
 * fresh SquareVideoInfo, and the items keep the array's order.
 */
package com.videogo.restful.model.square;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The square videos of a map area ("videos"), or null when the reply is rejected.
 */
public class GetSquareChannelMapPointVideoResp extends BaseResponse {
    public static final String KEY = "videos";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        List<SquareVideoInfo> items = new ArrayList<SquareVideoInfo>();
        JSONArray array = new JSONObject(reponse).optJSONArray(KEY);
        // A missing or non-array "videos" makes optJSONArray give null, so the loop is skipped and
        // an empty list, not null, is returned. An element that is not an object makes
        // getJSONObject throw JSONException.
        for (int i = 0; array != null && i < array.length(); i++) {
            SquareVideoInfo item = new SquareVideoInfo();
            ReflectionUtils.convJSONToObject(array.getJSONObject(i), item);
            items.add(item);
        }
        return items;
    }
}
