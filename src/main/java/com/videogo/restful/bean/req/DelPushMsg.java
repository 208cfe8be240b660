/*
 * Request bean selecting a push message by serial, start time, alarm type and channel number, plus
 * the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class DelPushMsg extends BaseInfo {

	public String serial;

	public String startTime;

	/**
	 * Both ints default to 0 until set, and 0 is stored like any other value.
	 */
	public int alarmType;

	public int channelNo;

	public int getAlarmType() {
		return alarmType;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getSerial() {
		return serial;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
