/*
 * Builds the device-rename parameters, sending the serial under deviceSerialNo and the new name
 * under deviceName after the public parameters.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.UpadateDevName;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class UpdateDevNameReq
  extends BaseRequest
{
  public static final String DEVICENAME = "deviceName";
  public static final String DEVICESERIAL = "deviceSerialNo";
  public static final String URL = "/api/device/updateName";
  /**
   * Set to the UpadateDevName given to buidParams; any other input type leaves it unchanged and
   * makes buidParams return null.
   */
  public UpadateDevName upadateDevName;
  
  @Override
  public List<NameValuePair> buidParams(BaseInfo info)
  {
    addPublicParams(info);
    if ((info instanceof UpadateDevName))
    {
      this.upadateDevName = ((UpadateDevName)info);
      this.nvps.add(new NameValuePair("deviceSerialNo", this.upadateDevName.getDeviceSerial()));
      this.nvps.add(new NameValuePair("deviceName", this.upadateDevName.getDeviceName()));
      return this.nvps;
    }
    return null;
  }
}
