/*
 * Reads the terminalStatus object of the reply into a TerminalStatus by reflection once paserCode
 * accepts the result code.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.TerminalStatus;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserTerminalStatusResp extends BaseResponse {
    public static final String TERMINAL_STATUS = "terminalStatus";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (paserCode(reponse)) {
            JSONObject jsonObj = new JSONObject(reponse);
            // optJSONObject gives null when the key is missing or not an object. That case returns
            // null, just like a false paserCode.
            jsonObj = jsonObj.optJSONObject(TERMINAL_STATUS);
            if (jsonObj != null) {
                TerminalStatus status = new TerminalStatus();
                ReflectionUtils.convJSONToObject(jsonObj, status);
                return status;
            }
        }
        return null;
    }
}
