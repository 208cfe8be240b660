/*
 * Parses the single object in a response's friendInfo field into a FriendInfo, copying its fields
 * with ReflectionUtils.convJSONToObject.
 */
package com.videogo.restful.model.friend;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.friend.FriendInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFriendInfoResp
  extends BaseResponse
{
  public static final String FRIEND_INFO = "friendInfo";
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (!paserCode(response)) {
      return null;
    }
    JSONObject friendObject = new JSONObject(response).optJSONObject("friendInfo");
    // Null is returned both when paserCode rejects the response and when friendInfo is absent or
    // not an object, so callers cannot tell these cases apart.
    if (friendObject != null)
    {
      FriendInfo friendInfo = new FriendInfo();
      ReflectionUtils.convJSONToObject(friendObject, friendInfo);
      return friendInfo;
    }
    return null;
  }
}
