package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address of the uploaded share cover ("coverUrl"), or null when the reply is rejected.
 */
public class UploadShareCoverResp extends BaseResponse {
    public static final String COVERURL = "coverUrl";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (paserCode(reponse)) {
            return new JSONObject(reponse).optString(COVERURL);
        }
        return null;
    }
}
