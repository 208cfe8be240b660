/*
 * Request bean whose constructor sets the client ratio string; the BaseInfo constructor runs first
 * and fills the session and client fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class GetNoticeInfo extends BaseInfo {
	public String clientRatio;

	public GetNoticeInfo(String clientRatio) {
		this.clientRatio = clientRatio;
	}

	public String getClientRatio() {
		return clientRatio;
	}

	public void setClientRatio(String clientRatio) {
		this.clientRatio = clientRatio;
	}

}
