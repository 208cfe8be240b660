/*
 * Builds the parameters for renaming a detector, appending deviceSerial, channelSerial and name
 * from an UpdateDetectorName after the public parameters.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.UpdateDetectorName;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class UpdateDetectorNameReq
  extends BaseRequest
{
  public static final String CHANNELSERIAL = "channelSerial";
  public static final String DEVICESERIAL = "deviceSerial";
  public static final String NAME = "name";
  public static final String URL = "/api/device/detector/update";
  /**
   * Holds the last request info passed to buidParams and stays null until a matching
   * UpdateDetectorName arrives.
   */
  public UpdateDetectorName updateDetectorName = null;
  
  @Override
  public List<NameValuePair> buidParams(BaseInfo info)
  {
    addPublicParams(info);
    // A different BaseInfo subtype returns null and leaves updateDetectorName unchanged.
    if ((info instanceof UpdateDetectorName))
    {
      this.updateDetectorName = ((UpdateDetectorName)info);
      this.nvps.add(new NameValuePair("deviceSerial", this.updateDetectorName.getDeviceSerial()));
      this.nvps.add(new NameValuePair("channelSerial", this.updateDetectorName.getChannelSerial()));
      this.nvps.add(new NameValuePair("name", this.updateDetectorName.getName()));
      return this.nvps;
    }
    return null;
  }
}
