package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * A camera share to change.
 */
public class ModifyCameraShareInfo extends BaseInfo {
	public String uuid;

	public String getUuid() {
		return uuid;
	}
}
