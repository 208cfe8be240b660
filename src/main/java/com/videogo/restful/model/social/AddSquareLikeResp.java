/*
 * Reduces the add-like reply to a Boolean that is true exactly when paserCode accepts the response
 * string.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * 添加喜欢
 * 
 */
public class AddSquareLikeResp extends BaseResponse {
    public AddSquareLikeResp() {
        // Sets the inherited mobileStatKey to this class's fixed value.
        mobileStatKey = 4567;
    }
    
    @Override
    public Boolean paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            return true;
        }
        return false;
    }
}
