/*
 * Reads the picPath of an uploaded cover from the reply once paserCode accepts it, and returns
 * null otherwise.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传设备封面
 *
 */
public class UpdateCameraCoverResp extends BaseResponse {

    public static final String PICPATH = "picPath";

    public UpdateCameraCoverResp(){
        // Set at construction, so the inherited mobileStatKey is in place before paser is ever
        // called.
        mobileStatKey = 4302;
    }

    @Override
    public Object paser(String data) throws VideoGoNetSDKException, JSONException {
        if (paserCode(data)) {
            JSONObject obj = new JSONObject(data);
            String picPath = obj.optString(PICPATH);
            return picPath;
        }
        return null;
    }
}
