/*
 * Reads the contact returned with a bind SMS-code reply into a SmsRespInfo holding its type and
 * fuzzyContact strings. A result is produced only when paserCode accepts the reply, Config.IS_INTL
 * is true and a contact object is present; every other case returns null.
 */
package com.videogo.restful.model.other;

import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.SmsRespInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSmsCodeForBindResp extends BaseResponse {
    public static final String CONTACT =  "contact";
    public static final String CONTACT_TYPE = "type";
    public static final String CONTACT_FUZZYCONTACT =  "fuzzyContact";

    public GetSmsCodeForBindResp() {
        this.mobileStatKey = 4702;
    }

    @Override
    public Object paser(String responseString) throws VideoGoNetSDKException, JSONException {
        // The body is parsed before paserCode runs, so a body that is not a JSON object throws
        // JSONException here.
        JSONObject jsonObject = new JSONObject(responseString);
        if (paserCode(responseString) &&  Config.IS_INTL) {
            JSONObject contactJson = jsonObject.optJSONObject(CONTACT);
            if (null != contactJson) {
                SmsRespInfo smsRespInfo = new SmsRespInfo();
                smsRespInfo.setType(contactJson.optString(CONTACT_TYPE));
                smsRespInfo.setFuzzyContact(contactJson.optString(CONTACT_FUZZYCONTACT));
                return smsRespInfo;
            }
        }
        return null;
    }
}
