/*
 * Parses the data object of a response into a RouterWifiService through
 * ReflectionUtils.convJSONToObject.
 */
package com.videogo.restful.model.mix;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.RouterWifiService;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRouterWifiServiceResp
  extends BaseResponse
{
  public static final String DATA = "data";
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (!paserCode(response)) {
      return null;
    }
    // getJSONObject throws JSONException when data is missing or not an object, so for that case
    // this parser throws where the sibling parsers return null.
    JSONObject dataObject = new JSONObject(response).getJSONObject("data");
    RouterWifiService wifiService = new RouterWifiService();
    ReflectionUtils.convJSONToObject(dataObject, wifiService);
    return wifiService;
  }
}
