/*
 * Write-only bean: setters but no getters, so readers take the public fields directly.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Area chosen by the user.
 */
public class SaveArea extends BaseInfo {
	public int areaId;
	public String areaName;

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
