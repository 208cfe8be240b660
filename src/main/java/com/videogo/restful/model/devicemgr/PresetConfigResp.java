/*
 * Reduces a preset-operation reply to a Boolean: true when paserCode accepts the response and
 * false otherwise. No body fields are read.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * 预制点操作返回
 * 
 */
public class PresetConfigResp extends BaseResponse {

    @Override
    public Object paser(String response) throws VideoGoNetSDKException, JSONException {
        if (paserCode(response)) {
            return true;
        }
        return false;
    }

}
