package com.videogo.restful.model;

import com.videogo.exception.VideoGoNetSDKException;

import org.json.JSONException;

/**
 * Reply carrying only its result: true on success.
 */
public class BooleanResponse extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        return paserCode(reponse);
    }
}
