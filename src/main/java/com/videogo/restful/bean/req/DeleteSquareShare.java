/*
 * Request bean naming a camera ID and a squareId string, with the inherited session and client
 * fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class DeleteSquareShare extends BaseInfo {

	public String cameraId;
	public String squareId;

	public String getCameraId() {
		return cameraId;
	}

	public String getSquareId() {
		return squareId;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public void setSquareId(String squareId) {
		this.squareId = squareId;
	}

}
