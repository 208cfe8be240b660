/*
 * Parses a friend's share detail reply. The required shareInfo object is mapped onto a
 * FriendShareInfoDetail by ReflectionUtils. Then three optional arrays inside it, for friends,
 * cameras and devices, are each mapped element by element into their own bean type and set on the
 * detail as lists. The method returns null when paserCode rejects the response.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.FriendShareCameraInfo;
import com.videogo.restful.bean.resp.FriendShareDeviceInfo;
import com.videogo.restful.bean.resp.FriendShareInfoDetail;
import com.videogo.restful.bean.resp.friend.FriendInfo;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友分享明细列表
 *
 */
public class GetFriendShareInfoResp extends BaseResponse {

    public static final String SHARE_INFO = "shareInfo";
    public static final String SHARE_FRIEND_LIST = "shareFriendList";
    public static final String SHARE_CAMERA_LIST = "shareCameraList";
    public static final String SHARE_DEVICE_LIST = "shareDeviceList";
    
    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            FriendShareInfoDetail friendShareInfoDetail = new FriendShareInfoDetail();
            
            JSONObject obj = new JSONObject(pRespStr);
            // getJSONObject throws JSONException when shareInfo is missing, so that key is
            // required. obj is replaced by the nested object, and every later read is relative to
            // it.
            obj = obj.getJSONObject(SHARE_INFO);
            
            // When an array is present, its setter runs after this mapping, so that list is the
            // one left on the detail.
            ReflectionUtils.convJSONToObject(obj, friendShareInfoDetail);
            
            // Each array is optional: when optJSONArray returns null, that setter is not called at
            // all.
            JSONArray array = obj.optJSONArray(SHARE_FRIEND_LIST);
            if (array != null) {
                List<FriendInfo> list = new ArrayList<FriendInfo>();
                for (int i = 0; i < array.length(); i++) {
                    // optJSONObject yields null for an element that is not an object, and that
                    // null is passed on to convJSONToObject as is.
                    JSONObject itemObj = array.optJSONObject(i);
                    FriendInfo item = new FriendInfo();
                    ReflectionUtils.convJSONToObject(itemObj, item);
                    
                    list.add(item);
                }
                friendShareInfoDetail.setShareFriendList(list);
            }
            
            // The same array variable is reused for each list. The three blocks are independent
            // and run in friend, camera, device order.
            array = obj.optJSONArray(SHARE_CAMERA_LIST);
            if (array != null) {
                List<FriendShareCameraInfo> list = new ArrayList<FriendShareCameraInfo>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObj = array.optJSONObject(i);
                    FriendShareCameraInfo item = new FriendShareCameraInfo();
                    ReflectionUtils.convJSONToObject(itemObj, item);
                    
                    list.add(item);
                }
                friendShareInfoDetail.setShareCameraList(list);
            }
            
            array = obj.optJSONArray(SHARE_DEVICE_LIST);
            if (array != null) {
                List<FriendShareDeviceInfo> list = new ArrayList<FriendShareDeviceInfo>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObj = array.optJSONObject(i);
                    FriendShareDeviceInfo item = new FriendShareDeviceInfo();
                    ReflectionUtils.convJSONToObject(itemObj, item);
                    
                    list.add(item);
                }
                friendShareInfoDetail.setShareDeviceList(list);
            }
            
            return friendShareInfoDetail;
        }
        return null;
    }

}
