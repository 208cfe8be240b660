/*
 * Builds the parameters for renaming a hub child device from the same UpadateDevName input that
 * UpdateDevNameReq takes, but sends them under the keys deviceSerial and name.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.UpadateDevName;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class UpdateHubChildDevNameReq
  extends BaseRequest
{
  public static final String DEVICENAME = "name";
  public static final String DEVICESERIAL = "deviceSerial";
  public static final String URL = "/v3/smarthome/HUB/v1/detector/name";
  public UpadateDevName upadateDevName;
  
  @Override
  public List<NameValuePair> buidParams(BaseInfo info)
  {
    addPublicParams(info);
    // Non-UpadateDevName input returns null after the public parameters have already been added.
    if ((info instanceof UpadateDevName))
    {
      this.upadateDevName = ((UpadateDevName)info);
      this.nvps.add(new NameValuePair("deviceSerial", this.upadateDevName.getDeviceSerial()));
      // The value sent as name comes from getDeviceName.
      this.nvps.add(new NameValuePair("name", this.upadateDevName.getDeviceName()));
      return this.nvps;
    }
    return null;
  }
}
