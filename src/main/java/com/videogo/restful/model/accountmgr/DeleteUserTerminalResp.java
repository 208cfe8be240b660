/*
 * Turns the reply to a terminal delete into a boxed boolean, taken straight from the inherited
 * paserCode check of the raw text.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * Reply of deleting terminals: true on success.
 */
public class DeleteUserTerminalResp extends BaseResponse {

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        return paserCode(reponse);
    }
}
