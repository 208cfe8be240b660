/*
 * Reduces the free-open check reply to a Boolean: the canFreeOpen value when paserCode accepts the
 * response, and false otherwise.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断是否可以赠送免费云存储返回
 *
 */
public class CheckFreeopenResp extends BaseResponse {
    public final String CAN_FREE_OPEN = "canFreeOpen";

    @Override
    public Object paser(String response) throws VideoGoNetSDKException, JSONException {
        if (paserCode(response)) {
            JSONObject responseJO = new JSONObject(response);
            // getBoolean throws JSONException when canFreeOpen is missing, so such a reply fails
            // instead of giving false.
            return responseJO.getBoolean(CAN_FREE_OPEN);
        }
        return false;
    }
}
