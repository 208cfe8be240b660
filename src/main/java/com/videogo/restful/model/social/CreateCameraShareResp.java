/*
 * Turns a successful create-share reply into a CreateShareResult holding the server time, uuid and
 * url from the top level of the JSON body. It returns null when paserCode rejects the response.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.CreateShareResult;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建分享
 */

public class CreateCameraShareResp extends BaseResponse {
    public static final String SERVERTIME = "serverTime";
    public static final String UUID = "uuid";
    public static final String URL = "url";

    public CreateCameraShareResp(){
        // Sets the inherited mobileStatKey to this response type's fixed value.
        mobileStatKey = 4553;
    }

    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            JSONObject obj = new JSONObject(pRespStr);
            
            CreateShareResult createShareResult = new CreateShareResult();
            // optString yields an empty string for a missing key, so an absent field never throws
            // here.
            createShareResult.setServerTime(obj.optString(SERVERTIME));
            createShareResult.setUuid(obj.optString(UUID));
            createShareResult.setUrl(obj.optString(URL));
            
            return createShareResult;
        }
        return null;
    }

}
