/*
 * Request bean pairing a device serial with a safe-mode plan string, on top of BaseInfo's session
 * and client fields; the setter stores the plan string as given.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class ConfigSafeMode extends BaseInfo {

	public String deviceSerial;

	public String safeModePlan;

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public String getSafeModePlan() {
		return safeModePlan;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public void setSafeModePlan(String safeModePlan) {
		this.safeModePlan = safeModePlan;
	}

}
