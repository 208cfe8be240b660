/*
 * Reads the user's camera shares from the reply. The reply is checked with paserCode first, and
 * each element of the "shares" array is then filled into a ShareInfo by reflection.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.ShareInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's camera shares ("shares"), or null when the reply is rejected.
 */
public class MyShareResp extends BaseResponse {
    public static final String KEY = "shares";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        // A rejected code stops here, before the text is parsed again as a JSONObject.
        if (!paserCode(reponse)) {
            return null;
        }
        List<ShareInfo> items = new ArrayList<ShareInfo>();
        // optJSONArray gives null when "shares" is missing, and the loop then returns an empty
        // list.
        JSONArray array = new JSONObject(reponse).optJSONArray(KEY);
        for (int i = 0; array != null && i < array.length(); i++) {
            ShareInfo item = new ShareInfo();
            // getJSONObject throws JSONException on a non-object element, so one bad element ends
            // the parse.
            ReflectionUtils.convJSONToObject(array.getJSONObject(i), item);
            items.add(item);
        }
        return items;
    }
}
