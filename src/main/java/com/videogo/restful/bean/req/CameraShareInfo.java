/*
 * Request bean pointing at a camera by ID, channel number and device SN, with a squareId string,
 * on top of the BaseInfo fields; all four values are plain public fields with matching getters and
 * setters.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class CameraShareInfo extends BaseInfo {

	public String cameraId;
	public int channelNo;
	public String deviceSN;
	public String squareId;

	public String getCameraId() {
		return cameraId;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getDeviceSN() {
		return deviceSN;
	}

	public String getSquareId() {
		return squareId;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setDeviceSN(String deviceSN) {
		this.deviceSN = deviceSN;
	}

	public void setSquareId(String squareId) {
		this.squareId = squareId;
	}
}
