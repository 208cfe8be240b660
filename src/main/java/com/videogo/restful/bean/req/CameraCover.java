/*
 * Request bean carrying a camera ID, a channel, an upload type, a data string and a puid string,
 * together with the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class CameraCover extends BaseInfo {
	public String cameraId;

	public int chan;

	/**
	 * Both int fields default to 0, so an unset value cannot be told apart from an explicit 0.
	 */
	public int uploadType;

	public String data;

	public String puid;

	public String getCameraId() {
		return cameraId;
	}

	public int getChan() {
		return chan;
	}

	public String getData() {
		return data;
	}

	public String getPuid() {
		return puid;
	}

	public int getUploadType() {
		return uploadType;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public void setChan(int chan) {
		this.chan = chan;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public void setUploadType(int uploadType) {
		this.uploadType = uploadType;
	}

}
