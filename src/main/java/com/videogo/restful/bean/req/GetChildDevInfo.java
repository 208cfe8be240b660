/*
 * Request bean describing a child device by sub-serial, model, firmware code, version and update
 * status, plus the device serial and BaseInfo fields inherited through BaseDevInfo.
 */
package com.videogo.restful.bean.req;

public class GetChildDevInfo extends BaseDevInfo {
	public String subSerial;
	public String model;
	public String firmwareCode;
	public String version;
	public String updateStatus;

	/**
	 * Leaves updateStatus and the inherited deviceSerial null; callers set them through their
	 * setters when needed.
	 */
	public GetChildDevInfo(String subSerial, String model, String firmwareCode,
			String version) {
		this.subSerial = subSerial;
		this.model = model;
		this.firmwareCode = firmwareCode;
		this.version = version;
	}

	public String getFirmwareCode() {
		return firmwareCode;
	}

	public String getModel() {
		return model;
	}

	public String getSubSerial() {
		return subSerial;
	}

	public String getUpdateStatus() {
		return updateStatus;
	}

	public String getVersion() {
		return version;
	}

	public void setFirmwareCode(String firmwareCode) {
		this.firmwareCode = firmwareCode;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setSubSerial(String subSerial) {
		this.subSerial = subSerial;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
