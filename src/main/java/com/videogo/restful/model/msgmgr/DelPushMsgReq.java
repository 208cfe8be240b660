/*
 * Builds the parameters for deleting an alarm push message: the public parameters, then serial,
 * channelNo, alarmType and startTime from a DelPushMsg.
 */
package com.videogo.restful.model.msgmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.DelPushMsg;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class DelPushMsgReq
  extends BaseRequest
{
  public static final String ALARMTYPE = "alarmType";
  public static final String CHANNELNO = "channelNo";
  public static final String SERIAL = "serial";
  public static final String STARTTIME = "startTime";
  public static final String URL = "/api/message/alarm/delete";
  /**
   * Keeps the last DelPushMsg passed to buidParams and stays null until one arrives.
   */
  public DelPushMsg delPushMsg;
  
  @Override
  public List<NameValuePair> buidParams(BaseInfo info)
  {
    addPublicParams(info);
    // Any other BaseInfo type returns null after addPublicParams has run.
    if ((info instanceof DelPushMsg))
    {
      this.delPushMsg = ((DelPushMsg)info);
      this.nvps.add(new NameValuePair("serial", this.delPushMsg.getSerial()));
      // Channel number and alarm type are sent as text by concatenating each with an empty string,
      // while serial and startTime go in as returned.
      this.nvps.add(new NameValuePair("channelNo", this.delPushMsg.getChannelNo() + ""));
      this.nvps.add(new NameValuePair("alarmType", this.delPushMsg.getAlarmType() + ""));
      this.nvps.add(new NameValuePair("startTime", this.delPushMsg.getStartTime()));
      return this.nvps;
    }
    return null;
  }
}
