/*
 * Parses the square camera reply by mapping its nested squareCamera object onto a SquareCameraInfo
 * with ReflectionUtils.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.SquareCameraInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广场摄像头
 */

public class GetCameraSquareInfoResp extends BaseResponse{
    public static final String SQUARE_CAMERA = "squareCamera";

    public GetCameraSquareInfoResp(){
        // Sets the inherited mobileStatKey to this response type's fixed value.
        mobileStatKey = 4571;
    }
    
    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            JSONObject obj = new JSONObject(pRespStr);
            // optJSONObject returns null when squareCamera is missing or is not an object. An
            // accepted reply without it therefore returns null, the same as a rejected one.
            obj = obj.optJSONObject(SQUARE_CAMERA);
            if(obj!=null){
                SquareCameraInfo result = new SquareCameraInfo();
                
                ReflectionUtils.convJSONToObject(obj, result);
                
                return result;
            }
        }
        return null;
    }
}
