/*
 * Turns a topic list reply into a List of SquareTopic. Once paserCode accepts the reply, each
 * element of its "topics" array is handed to ReflectionUtils.convJSONToObject together with a
 * fresh SquareTopic, and the items keep the array's order.
 */
package com.videogo.restful.model.square;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SquareTopic;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The square topics ("topics"), or null when the reply is rejected.
 */
public class GetSquareTopicListResp extends BaseResponse {
    public static final String KEY = "topics";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        List<SquareTopic> items = new ArrayList<SquareTopic>();
        JSONArray array = new JSONObject(reponse).optJSONArray(KEY);
        // A missing or non-array "topics" makes optJSONArray give null, so the loop is skipped and
        // an empty list, not null, is returned. An element that is not an object makes
        // getJSONObject throw JSONException.
        for (int i = 0; array != null && i < array.length(); i++) {
            SquareTopic item = new SquareTopic();
            ReflectionUtils.convJSONToObject(array.getJSONObject(i), item);
            items.add(item);
        }
        return items;
    }
}
