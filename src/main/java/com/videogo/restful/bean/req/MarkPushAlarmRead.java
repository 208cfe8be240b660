/*
 * Request bean picking out one pushed alarm by device serial, channel number, alarm start time and
 * alarm type, plus the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class MarkPushAlarmRead extends BaseInfo {

	public String deviceSerial;
	public int channelNo;
	/**
	 * The start time is a plain string and the two ints default to 0; no field is validated.
	 */
	public String alarmStartTime;
	public int alarmType;

	public String getAlarmStartTime() {
		return alarmStartTime;
	}

	public int getAlarmType() {
		return alarmType;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setAlarmStartTime(String alarmStartTime) {
		this.alarmStartTime = alarmStartTime;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

}
