/*
 * Turns the inviteFriendList array of a response into a List of FriendInfo, one object per element
 * in array order. It reuses the FriendInfo type of the plain friend list.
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

public class GetInviteFriendListResp
  extends BaseResponse
{
  public static final String INVITE_FRIEND_LIST = "inviteFriendList";
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (!paserCode(response)) {
      return null;
    }
    JSONArray friendArray = new JSONObject(response).optJSONArray("inviteFriendList");
    // Null is returned when paserCode fails or inviteFriendList is missing, while an empty array
    // gives an empty list.
    if (friendArray != null)
    {
      List friends = new ArrayList();
      int i = 0;
      while (i < friendArray.length())
      {
        // optJSONObject returns null rather than throwing for an element that is not an object.
        JSONObject friendObject = friendArray.optJSONObject(i);
        FriendInfo friendInfo = new FriendInfo();
        ReflectionUtils.convJSONToObject(friendObject, friendInfo);
        friends.add(friendInfo);
        i += 1;
      }
      return friends;
    }
    return null;
  }
}
