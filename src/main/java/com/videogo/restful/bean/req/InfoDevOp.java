/*
 * Holder of a device serial, an int operation type and a detail string; it does not extend
 * BaseInfo, so it carries no session or client fields.
 */
package com.videogo.restful.bean.req;

public class InfoDevOp {
	public String deviceSerial;

	public int operationType;

	public String detail;

	public String getDetail() {
		return detail;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public int getOperationType() {
		return operationType;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

}
