/*
 * Reports, as a Boolean, whether paserCode accepted the reply to the view count call; no other
 * part of the body is read.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

public class AddViewdCountResp extends BaseResponse{
    
    @Override
    public Boolean paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            return true;
        }
        return false;
    }
}
