/*
 * Fills this response object from the bind reply and returns it, or returns null when paserCode
 * rejects the reply.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of binding a third-party account.
 */
public class OAuthBindResp extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        // Reflection writes the top-level reply members into this instance's own fields, so each
        // call overwrites what an earlier parse stored.
        ReflectionUtils.convJSONToObject(new JSONObject(reponse), this);
        return this;
    }
}
