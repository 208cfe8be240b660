package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * Reply of unlinking an IPC: true on success.
 */
public class DeleteIpcResp extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        return paserCode(reponse);
    }
}
