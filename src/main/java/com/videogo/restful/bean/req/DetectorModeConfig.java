/*
 * Request bean targeting a detector under a device by both serials, with int safeMode and oper
 * values and the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class DetectorModeConfig extends BaseInfo{

	public String deviceSerial;
	public String detectorSerial;
	/**
	 * The setters store any int, since no range is checked here, and both ints default to 0.
	 */
	public int safeMode;
	public int oper;
	public String getDetectorSerial() {
		return detectorSerial;
	}
	public String getDeviceSerial() {
		return deviceSerial;
	}
	public int getOper() {
		return oper;
	}
	public int getSafeMode() {
		return safeMode;
	}
	public void setDetectorSerial(String detectorSerial) {
		this.detectorSerial = detectorSerial;
	}
	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}
	public void setOper(int oper) {
		this.oper = oper;
	}
	public void setSafeMode(int safeMode) {
		this.safeMode = safeMode;
	}
	
	
}
