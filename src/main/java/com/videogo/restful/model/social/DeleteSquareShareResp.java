/*
 * Parses the delete reply to its deletedTime string, or returns null when paserCode rejects the
 * response.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除直播
 *
 */
public class DeleteSquareShareResp extends BaseResponse {
    public static final String DELETE_TIME = "deletedTime";
    
    public DeleteSquareShareResp(){
        mobileStatKey = 4559;
    }
    
    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            JSONObject obj = new JSONObject(pRespStr);
            
            // Unlike optString, getString throws JSONException when deletedTime is missing, so an
            // accepted reply without that key fails.
            return obj.getString(DELETE_TIME);
        }
        return null;
    }
}
