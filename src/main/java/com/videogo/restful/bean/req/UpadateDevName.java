/*
 * Plain request bean with public fields and matching accessors; the serial and name are stored as
 * given, with no checks.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Serial and new name of a device to rename.
 */
public class UpadateDevName extends BaseInfo {
	public String deviceSerial;
	public String deviceName;

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
}
