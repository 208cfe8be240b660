/*
 * Returns the server time of a share change as a string when paserCode accepts the reply, and null
 * otherwise.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享修改: returns the serverTime of the change ("" when absent).
 */
public class ModifyCameraShareResp extends BaseResponse {
    public static final String SERVERTIME = "serverTime";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (paserCode(reponse)) {
            // The raw text is parsed a second time, now as a JSONObject, to read the field.
            return new JSONObject(reponse).optString(SERVERTIME);
        }
        return null;
    }
}
