package com.videogo.restful.model.msgmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * Reply of marking a pushed alarm read: true on success.
 */
public class MarkPushAlarmReadResp extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        return paserCode(reponse);
    }
}
