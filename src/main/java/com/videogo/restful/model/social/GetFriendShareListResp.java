/*
 * Parses the friend share list reply into a List of FriendShareInfo, one for each element of
 * shareList, each filled by ReflectionUtils.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.FriendShareInfo;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友分享列表
 *
 */

public class GetFriendShareListResp extends BaseResponse {
    
    public static final String SHARE_LIST = "shareList";
    
    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            
            JSONObject obj = new JSONObject(pRespStr);
            
            JSONArray array = obj.optJSONArray(SHARE_LIST);
            // An accepted reply without a shareList array returns null, the same as a rejected
            // one, while an empty array gives an empty list.
            if (array != null) {
                List<FriendShareInfo> list = new ArrayList<FriendShareInfo>();
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object,
                    // which ends the parse.
                    JSONObject itemObj = array.getJSONObject(i);
                    FriendShareInfo item = new FriendShareInfo();
                    ReflectionUtils.convJSONToObject(itemObj, item);
                    
                    list.add(item);
                }
                return list;
            }
        }
        return null;
    }

}
