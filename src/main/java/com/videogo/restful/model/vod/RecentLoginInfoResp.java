/*
 * Parses the recent-login response into a list of LoginInfoItem, one per element of the data
 * array, each filled by ReflectionUtils from its own JSON object.
 */
package com.videogo.restful.model.vod;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.LoginInfoItem;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户最近登陆信息响应
 *
 */
public class RecentLoginInfoResp extends BaseResponse {
    public static final String DATA = "data";

    @Override
    public Object paser(String responseString) throws VideoGoNetSDKException, JSONException {
        if (paserCode(responseString)) {
            JSONObject json = new JSONObject(responseString);
            // getJSONArray throws JSONException when data is missing or not an array, unlike the
            // optInt reads in other responses.
            JSONArray jsonArray = json.getJSONArray(DATA);

            int len = jsonArray.length();
            List<LoginInfoItem> items = new ArrayList<LoginInfoItem>();
            for (int i = 0; i < len; i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                LoginInfoItem item = new LoginInfoItem();
                ReflectionUtils.convJSONToObject(data, item);
                items.add(item);
            }

            return items;
        }

        // Null, not an empty list, means paserCode rejected the response.
        return null;
    }

}
