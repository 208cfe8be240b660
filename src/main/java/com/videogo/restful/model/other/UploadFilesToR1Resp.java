/*
 * Treats the reply as a success only when the body is exactly the string 1, returning Boolean
 * true; any other body, including null, gives null, and paserCode is not called.
 */
package com.videogo.restful.model.other;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

public class UploadFilesToR1Resp extends BaseResponse {

    public UploadFilesToR1Resp() {
        this.mobileStatKey = 4417;
    }

    @Override
    public Object paser(String responseString) throws VideoGoNetSDKException, JSONException {
        if(responseString != null && responseString.equals("1")){
            return true;
        }
        return null;
    }
}
