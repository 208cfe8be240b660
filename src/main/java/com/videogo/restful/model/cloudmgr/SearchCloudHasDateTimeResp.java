package com.videogo.restful.model.cloudmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of the searched month that have cloud recordings ("dates"), or null when the reply is
 * rejected.
 */
public class SearchCloudHasDateTimeResp extends BaseResponse {
    public static final String DATES = "dates";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        List<String> dates = new ArrayList<String>();
        JSONArray array = new JSONObject(reponse).optJSONArray(DATES);
        for (int i = 0; array != null && i < array.length(); i++) {
            dates.add(array.getString(i));
        }
        return dates;
    }
}
