package com.videogo.restful.model.push;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.PushResponse;

import org.json.JSONException;

/**
 * Reply of the push logout (push codes: 1 is success): true on success.
 */
public class LogoutPushResp extends PushResponse {

    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        return paserCode(pRespStr);
    }
}
