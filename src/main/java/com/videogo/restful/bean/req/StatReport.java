package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Statistics data sent as one JSON text.
 */
public class StatReport extends BaseInfo {
	public String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
