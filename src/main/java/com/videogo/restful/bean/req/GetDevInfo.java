package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Serial of the device whose upgrade information is asked.
 */
public class GetDevInfo extends BaseInfo {
	public String deviceSerial;

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}
}
