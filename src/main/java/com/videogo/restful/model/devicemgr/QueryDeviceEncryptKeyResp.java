/*
 * Extracts the encryptkey string from a reply once paserCode accepts it, and returns null for a
 * rejected code.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryDeviceEncryptKeyResp extends BaseResponse {

    public static final String ENCRYPTKEY = "encryptkey";

    @Override
    public Object paser(String response) throws VideoGoNetSDKException, JSONException {
        if (paserCode(response)) {
            JSONObject responseJO = new JSONObject(response);
            // optString returns "" when encryptkey is absent, so a success with no key gives an
            // empty string rather than null.
            return responseJO.optString(ENCRYPTKEY);
        }
        return null;
    }

}
