/*
 * Parses the push registration reply. When paserCode accepts the response string, the whole JSON
 * body is mapped onto a new PushRegistInfo by ReflectionUtils; otherwise the method returns null.
 */
package com.videogo.restful.model.push;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.push.PushRegistInfo;
import com.videogo.restful.model.PushResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see 推送注册接口
 *
 */
public class RegistPushResp extends PushResponse {
    
    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            // The top-level object itself is mapped, not a nested member of it.
            JSONObject obj = new JSONObject(pRespStr);
            
            PushRegistInfo result = new PushRegistInfo();
            
            ReflectionUtils.convJSONToObject(obj, result);
            
            return result;
        }
        return null;
    }
}
