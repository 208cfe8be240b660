/*
 * Request bean identifying a camera by device serial, channel number and camera ID, on top of the
 * BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class BaseCameraInfo extends BaseInfo {
	public String deviceSerial;

	public int channelNo;

	public String cameraId;

	/**
	 * The accessors spell the name cameraID while the field is cameraId.
	 */
	public String getCameraID() {
		return cameraId;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setCameraID(String cameraID) {
		this.cameraId = cameraID;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

}
