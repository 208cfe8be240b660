package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * The share (uuid) to close.
 */
public class DeleteCameraShareInfo extends BaseInfo {
	public String uuid;

	public String getUuid() {
		return uuid;
	}
}
