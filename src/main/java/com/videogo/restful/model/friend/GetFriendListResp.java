/*
 * Turns the friendList array of a response into a List of FriendInfo, one per element, in array
 * order.
 */
package com.videogo.restful.model.friend;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.friend.FriendInfo;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFriendListResp
  extends BaseResponse
{
  public static final String FRIEND_LIST = "friendList";
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (!paserCode(response)) {
      return null;
    }
    JSONArray friendArray = new JSONObject(response).optJSONArray("friendList");
    // An absent friendList returns null rather than an empty list, while an empty array returns an
    // empty list.
    if (friendArray != null)
    {
      List friends = new ArrayList();
      int i = 0;
      while (i < friendArray.length())
      {
        // optJSONObject returns null instead of throwing for an element that is not an object.
        JSONObject friendObject = friendArray.optJSONObject(i);
        FriendInfo friendInfo = new FriendInfo();
        ReflectionUtils.convJSONToObject(friendObject, friendInfo);
        // Each element gets a fresh FriendInfo, so no two entries share an object.
        friends.add(friendInfo);
        i += 1;
      }
      return friends;
    }
    return null;
  }
}
