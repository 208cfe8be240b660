/*
 * Parses the data object of a router-info response into a RouterInfo filled by
 * ReflectionUtils.convJSONToObject.
 */
package com.videogo.restful.model.mix;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.RouterInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRouterInfoResp
  extends BaseResponse
{
  public static final String DATA = "data";
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (paserCode(response))
    {
      // optJSONObject keeps a missing data field from throwing.
      JSONObject dataObject = new JSONObject(response).optJSONObject("data");
      if (dataObject != null)
      {
        RouterInfo routerInfo = new RouterInfo();
        ReflectionUtils.convJSONToObject(dataObject, routerInfo);
        return routerInfo;
      }
    }
    // Reached when paserCode rejects the response or when data is absent or not an object.
    return null;
  }
}
