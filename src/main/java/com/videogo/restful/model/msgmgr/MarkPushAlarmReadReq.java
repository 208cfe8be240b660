/*
 * Builds the parameters that mark a pushed alarm as read. The alarm is identified by deviceSerial,
 * channelNo, alarmType and alarmStartTime from a MarkPushAlarmRead, appended in that order after
 * the public parameters.
 */
package com.videogo.restful.model.msgmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.MarkPushAlarmRead;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class MarkPushAlarmReadReq
  extends BaseRequest
{
  public static final String ALARMSTARTTIME = "alarmStartTime";
  public static final String ALARMTYPE = "alarmType";
  public static final String CHANNELNO = "channelNo";
  public static final String DEVICESERIAL = "deviceSerial";
  public static final String URL = "/api/message/alarm/readPush";
  /**
   * Set to the MarkPushAlarmRead last given to buidParams; any other input leaves it as it is.
   */
  public MarkPushAlarmRead markPushAlarmRead;
  
  @Override
  public List<NameValuePair> buidParams(BaseInfo info)
  {
    addPublicParams(info);
    // Non-matching input returns null, though addPublicParams has already been called.
    if ((info instanceof MarkPushAlarmRead))
    {
      this.markPushAlarmRead = ((MarkPushAlarmRead)info);
      this.nvps.add(new NameValuePair("deviceSerial", this.markPushAlarmRead.getDeviceSerial()));
      this.nvps.add(new NameValuePair("channelNo", this.markPushAlarmRead.getChannelNo() + ""));
      this.nvps.add(new NameValuePair("alarmType", this.markPushAlarmRead.getAlarmType() + ""));
      this.nvps.add(new NameValuePair("alarmStartTime", this.markPushAlarmRead.getAlarmStartTime()));
      return this.nvps;
    }
    return null;
  }
}
