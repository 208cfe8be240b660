/*
 * Request bean reporting one item as an int type code and a detail string, alongside the BaseInfo
 * session and client fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class DataReport extends BaseInfo {

	public int infoType;
	public String infoDetail;

	public String getInfoDetail() {
		return infoDetail;
	}

	public int getInfoType() {
		return infoType;
	}

	public void setInfoDetail(String infoDetail) {
		this.infoDetail = infoDetail;
	}

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

}
