/*
 * Turns a message list reply into a List of SquareMessage. Once paserCode accepts the reply, each
 * element of its "messages" array is handed to ReflectionUtils.convJSONToObject together with a
 * fresh SquareMessage, and the items keep the array's order.
 */
package com.videogo.restful.model.square;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's square messages ("messages"), or null when the reply is rejected.
 */
public class GetSquareMessageListResp extends BaseResponse {
    public static final String KEY = "messages";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        List<SquareMessage> items = new ArrayList<SquareMessage>();
        JSONArray array = new JSONObject(reponse).optJSONArray(KEY);
        // A missing or non-array "messages" makes optJSONArray give null, so the loop is skipped
        // and an empty list, not null, is returned. An element that is not an object makes
        // getJSONObject throw JSONException.
        for (int i = 0; array != null && i < array.length(); i++) {
            SquareMessage item = new SquareMessage();
            ReflectionUtils.convJSONToObject(array.getJSONObject(i), item);
            items.add(item);
        }
        return items;
    }
}
