/*
 * Parses the share-close reply down to its serverTime string. It returns null when paserCode
 * rejects the response.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享关闭
 */

public class DeleteCameraShareResp extends BaseResponse{
    public static final String SERVERTIME = "serverTime";

    public DeleteCameraShareResp(){
        mobileStatKey = 4555;
    }

    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            JSONObject obj = new JSONObject(pRespStr);
            
            // optString returns an empty string when serverTime is absent, so an accepted reply
            // always yields a non-null string.
            return obj.optString(SERVERTIME);
        }
        return null;
    }

}
