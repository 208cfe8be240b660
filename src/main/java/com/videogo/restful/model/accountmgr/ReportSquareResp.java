package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * Reply of a square report: true on success.
 */
public class ReportSquareResp extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        return paserCode(reponse);
    }
}
