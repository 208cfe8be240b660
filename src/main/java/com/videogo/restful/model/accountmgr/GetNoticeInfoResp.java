/*
 * Turns the notices reply into a list of NoticeInfo objects typed as BaseMessageInfo. Each is
 * filled by reflection from its JSON object and stamped with notify type 4. The constructor sets
 * mobileStatKey to 4104, and null comes back when paserCode returns false.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.alarm.BaseMessageInfo;
import com.videogo.alarm.NoticeInfo;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNoticeInfoResp extends BaseResponse {
    public static final String NOTICES = "notices";

    public GetNoticeInfoResp() {
        mobileStatKey = 4104;
    }

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException,
            JSONException {
        if (paserCode(reponse)) {
            JSONObject jsonObj = new JSONObject(reponse);
            // getJSONArray throws when "notices" is missing; an empty array yields an empty list.
            JSONArray jsonArray = jsonObj.getJSONArray(NOTICES);
            List<BaseMessageInfo> baseMessageInfoList = new ArrayList<BaseMessageInfo>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BaseMessageInfo baseMessageInfo = new NoticeInfo();
                ReflectionUtils.convJSONToObject(obj, baseMessageInfo);
                // Set after the reflective fill, so every item ends with type 4 whatever the fill
                // did.
                baseMessageInfo.setNotifyType(4);
                baseMessageInfoList.add(baseMessageInfo);
            }
            return baseMessageInfoList;
        }
        return null;
    }
}
