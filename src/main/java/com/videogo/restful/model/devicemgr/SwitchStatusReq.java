/*
 * Builds the form parameters for a status-switch request: the public parameters first, then
 * serial, enable, type and channel taken from a StatusSwitch.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.StatusSwitch;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class SwitchStatusReq
  extends BaseRequest
{
  public static final String CHANNEL = "channel";
  public static final String DEVICESERIAL = "serial";
  public static final String ENABLE = "enable";
  public static final String TYPE = "type";
  public static final String URL = "/api/device/switchStatus";
  
  @Override
  public List<NameValuePair> buidParams(BaseInfo info)
  {
    addPublicParams(info);
    // Any other BaseInfo yields null, even though addPublicParams has already run by then.
    if ((info instanceof StatusSwitch))
    {
      StatusSwitch statusSwitch = (StatusSwitch)info;
      this.nvps.add(new NameValuePair("serial", statusSwitch.getDeviceSerial()));
      // Enable, type and channel are turned into text by concatenating each with an empty string.
      this.nvps.add(new NameValuePair("enable", statusSwitch.getEnable() + ""));
      this.nvps.add(new NameValuePair("type", statusSwitch.getType() + ""));
      this.nvps.add(new NameValuePair("channel", statusSwitch.getChannel() + ""));
      return this.nvps;
    }
    return null;
  }
}
