/*
 * Parses push-service replies, where success is resultCode 1 rather than 0. The constant here
 * hides the base one, so this overriding paserCode compares against 1. Unlike the base version, it
 * shows no dialog, converts no code and never returns false.
 */
package com.videogo.restful.model;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PushResponse extends BaseResponse {
    public static final int RESP_SUSCCEED = 1;

    /**
     * @reponse the response string
     * @throws VideoGoNetSDKException
     * @throws JSONException
     */
    public boolean paserCode(String reponse) throws VideoGoNetSDKException,
            JSONException {
        LogUtil.debugLog("RestfulUtils", "reponse:" + reponse);
        JSONObject result = new JSONObject(reponse);
        int errorCode = result.getInt(RESP_RESULT_CODE);
        String resultDes = result.optString(RESP_RESULT_DES, "");
        // push result codes are shifted into their own ranges
        resultCode = errorCode + 20000;
        if (errorCode != RESP_SUSCCEED) {
            // The exception code is the raw code plus 100000, so 5 becomes 100005, and the server
            // text passes through unchanged.
            throw new VideoGoNetSDKException(DESC_SERVER_EXCEPTION,
                    errorCode + 100000, resultDes);
        } else {
            return true;
        }
    }

}
