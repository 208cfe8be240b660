/*
 * Reads the data object of an ad-picture upload response into a nested RouterWifiService.PicData
 * object, copying it field by field with ReflectionUtils.convJSONToObject.
 */
package com.videogo.restful.model.mix;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.RouterWifiService;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadRouterAdPicResp
  extends BaseResponse
{
  public static final String DATA = "data";
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (paserCode(response))
    {
      JSONObject dataObject = new JSONObject(response).optJSONObject("data");
      // A missing or non-object data field falls through to the null return, the same result as a
      // rejected code.
      if (dataObject != null)
      {
        RouterWifiService.PicData picData = new RouterWifiService.PicData();
        ReflectionUtils.convJSONToObject(dataObject, picData);
        return picData;
      }
    }
    return null;
  }
}
