/*
 * Request bean carrying one int ISP type with the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class GetStreamServer extends BaseInfo {
	public int ISPType;

	public int getISPType() {
		return ISPType;
	}

	public void setISPType(int iSPType) {
		ISPType = iSPType;
	}
}
