/*
 * Returns the uploaded picture URL from picUrl once paserCode accepts the result code; the
 * constructor sets mobileStatKey to 4110.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAvatarResp extends BaseResponse {
    public static final String PICPATH = "picUrl";

    public UpdateAvatarResp() {
        mobileStatKey = 4110;
    }

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException,
            JSONException {
        if (paserCode(reponse)) {
            JSONObject jsonObj = new JSONObject(reponse);
            // optString yields "" if picUrl is absent, while a false paserCode yields null.
            return jsonObj.optString(PICPATH);
        }
        return null;
    }
}
