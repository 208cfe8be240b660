/*
 * Returns the areaDomain string from a reply whose result code paserCode accepts, or null when it
 * returns false.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveAreaResp extends BaseResponse {
    public static final String AREADOMAIN = "areaDomain";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException,
            JSONException {
        if (paserCode(reponse)) {
            JSONObject jsonObj = new JSONObject(reponse);
            // optString gives "" when areaDomain is absent, so "" and null signal different
            // outcomes.
            return jsonObj.optString(AREADOMAIN);
        }
        return null;
    }
}
