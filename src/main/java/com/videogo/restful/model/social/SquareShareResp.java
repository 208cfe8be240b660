package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of a square share request (status 1 and 2 are the accepted ones), read from the reply.
 */
public class SquareShareResp extends BaseResponse {
    @com.videogo.restful.annotation.Serializable(name = "status")
    public int status;

    public int getStatus() {
        return status;
    }

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (!paserCode(reponse)) {
            return null;
        }
        ReflectionUtils.convJSONToObject(new JSONObject(reponse), this);
        return this;
    }
}
