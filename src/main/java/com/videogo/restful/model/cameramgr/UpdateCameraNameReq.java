/*
 * Builds the rename parameters. buidParams adds the camera id and new name from an
 * UpdateCameraName to the inherited nvps list, and returns null for any other BaseInfo.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.UpdateCameraName;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class UpdateCameraNameReq extends BaseRequest {
	public static final String URL = "/api/camera/updateName";
	public static final String CAMERA_ID = "cameraId";
	public static final String NAME = "name";
	/**
	 * Holds the last UpdateCameraName passed to buidParams. It stays unchanged when a different
	 * BaseInfo type is given.
	 */
	public UpdateCameraName updateCameraNamep;
	@Override
	public List<NameValuePair> buidParams(BaseInfo baseInfo) {
		addPublicParams(baseInfo);
		if (baseInfo instanceof UpdateCameraName) {
			updateCameraNamep = (UpdateCameraName)baseInfo;
			nvps.add(new NameValuePair(CAMERA_ID, updateCameraNamep.getCameraID()));
			nvps.add(new NameValuePair(NAME, updateCameraNamep.getName()));
		}
		else {
			return null;
		}
		return nvps;
	}

}
