/*
 * Request bean for creating a camera share: device SN, channel number, a password, and begin and
 * end times, plus the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class CreateCameraShareInfo extends BaseInfo {

	public String deviceSN;
	public String password;
	/**
	 * Times are kept as strings; nothing here parses them or checks that beginTime comes before
	 * endTime.
	 */
	public String beginTime;
	public String endTime;
	public int channelNo;

	public String getBeginTime() {
		return beginTime;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getDeviceSN() {
		return deviceSN;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getPassword() {
		return password;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setDeviceSN(String deviceSN) {
		this.deviceSN = deviceSN;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
