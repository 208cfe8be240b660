/*
 * Request bean adding one device serial to the BaseInfo fields; AddIpc and GetChildDevInfo extend
 * it.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class BaseDevInfo extends BaseInfo {
	public String deviceSerial;

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}
}
