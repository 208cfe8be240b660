/*
 * Parses the defence mode reply. When paserCode accepts the data, the defence object is copied
 * into a new CameraGroupDefenceMode by ReflectionUtils.convJSONToObject; otherwise null is
 * returned.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.CameraGroupDefenceMode;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询安防模式
 * 
 */
public class QueryCameraGroupDefenceModeResp extends BaseResponse {

    public static final String DEFENCE = "defence";

    @Override
    public Object paser(String data) throws VideoGoNetSDKException, JSONException {
        if (paserCode(data)) {
        	// If the accepted reply has no defence object, getJSONObject throws JSONException
        	// instead of returning null.
        	JSONObject defence = new JSONObject(data).getJSONObject(DEFENCE);
        	CameraGroupDefenceMode cameraGroupDefenceMode = new CameraGroupDefenceMode();
        	ReflectionUtils.convJSONToObject(defence, cameraGroupDefenceMode);
            return cameraGroupDefenceMode;
        }
        return null;
    }

}
