/*
 * Parses the current-share reply into a ShareCameraInfo made of the top-level serverTime plus one
 * ShareCameraItem for each element of shareArray. Each item's fields are read by the key constants
 * declared here: strings with optString, and the channel and counts with optInt. The method
 * returns null when paserCode rejects the response.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.ShareCameraInfo;
import com.videogo.restful.bean.resp.ShareCameraItem;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取摄像头分享信息
 *
 */
public class GetCameraCurrentShareInfoResp extends BaseResponse {

    public static final String SERVERTIME = "serverTime";
    public static final String SHAREARRAY = "shareArray";

    public static final String UUID = "uuid";
    public static final String BEGINTIME = "beginTime";
    public static final String ENDTIME = "endTime";
    public static final String DEVICESN = "deviceSN";
    public static final String CHANNELNO = "channelNo";
    public static final String PASSWORD = "password";
    public static final String VIEWEDCOUNT = "viewedCount";
    public static final String VIEWINGCOUNT = "viewingCount";
    public static final String LIKECOUNT = "likeCount";
    public static final String URL = "url";

    public GetCameraCurrentShareInfoResp(){
        mobileStatKey = 4551;
    }

    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            JSONObject obj = new JSONObject(pRespStr);
            
            ShareCameraInfo info = new ShareCameraInfo();
            // serverTime is required, because getString throws JSONException if it is missing.
            info.setServerTime(obj.getString(SERVERTIME));

            // shareArray is required as well. An empty array gives an empty list, not null.
            JSONArray array = obj.getJSONArray(SHAREARRAY);
            List<ShareCameraItem> list = new ArrayList<ShareCameraItem>();
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends the whole parse.
                JSONObject itemObj = array.getJSONObject(i);
                
                ShareCameraItem item = new ShareCameraItem();
                // Missing item keys do not throw: optString falls back to an empty string and
                // optInt to 0. For example, an item without likeCount reports 0 likes.
                item.setUuid(itemObj.optString(UUID));
                item.setBeginTime(itemObj.optString(BEGINTIME));
                item.setEndTime(itemObj.optString(ENDTIME));
                item.setDeviceSN(itemObj.optString(DEVICESN));
                item.setChannelNo(itemObj.optInt(CHANNELNO));
                item.setPassword(itemObj.optString(PASSWORD));
                item.setViewedCount(itemObj.optInt(VIEWEDCOUNT));
                item.setViewingCount(itemObj.optInt(VIEWINGCOUNT));
                item.setLikeCount(itemObj.optInt(LIKECOUNT));
                item.setUrl(itemObj.optString(URL));
                
                list.add(item);
            }
            // The list keeps the order of shareArray.
            info.setList(list);
            return info;
        }
        return null;
    }

}
