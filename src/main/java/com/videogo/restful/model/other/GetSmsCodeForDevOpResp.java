/*
 * Extracts the contact details from a device-operation SMS-code reply as a SmsRespInfo with the
 * type and fuzzyContact strings. It returns an object only if paserCode accepts the reply,
 * Config.IS_INTL is set and the contact key holds an object; otherwise it returns null.
 */
package com.videogo.restful.model.other;

import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.SmsRespInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSmsCodeForDevOpResp extends BaseResponse {
    public static final String CONTACT =  "contact";
    public static final String CONTACT_TYPE = "type";
    public static final String CONTACT_FUZZYCONTACT =  "fuzzyContact";

    public GetSmsCodeForDevOpResp() {
        this.mobileStatKey = 4703;
    }

    @Override
    public Object paser(String responseString) throws VideoGoNetSDKException, JSONException {
        JSONObject jsonObject = new JSONObject(responseString);

        if (paserCode(responseString) &&  Config.IS_INTL) {
            // optJSONObject yields null for a missing or non-object contact, which falls through
            // to the null return instead of throwing.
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
