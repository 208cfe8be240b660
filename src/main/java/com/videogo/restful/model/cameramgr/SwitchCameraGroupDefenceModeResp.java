/*
 * Turns the one-key defence reply into a map from device serial to a result value, or returns null
 * when paserCode rejects the data.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键布防/撤防
 * 
 */
public class SwitchCameraGroupDefenceModeResp extends BaseResponse {
    public static final String RETMAP= "retMap";

    @Override
    public Object paser(String data) throws VideoGoNetSDKException, JSONException {
        if (paserCode(data)) {
            JSONObject retMap = new JSONObject(data).getJSONObject(RETMAP);
            Map<String, Integer> retDefence = new HashMap<String, Integer>();
            @SuppressWarnings("rawtypes")
            Iterator iterator = retMap.keys();
            while (iterator.hasNext()) {
                String serial = (String) iterator.next();
                // Each value is offset by 100000. A serial mapped to 12 becomes 100012, and a
                // value that is not numeric reads as 0 through optInt and so becomes 100000.
                retDefence.put(serial, 100000 + retMap.optInt(serial));
            }
            return retDefence;
        }
        return null;
    }
}
