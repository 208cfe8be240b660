/*
 * Request bean holding one index-code string alongside the BaseInfo session and client fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class GetImageCode extends BaseInfo {

	public String indexCode;

	public String getIndexCode() {
		return indexCode;
	}

	public void setIndexCode(String indexCode) {
		this.indexCode = indexCode;
	}

}
