/*
 * Request bean asking for a count of tokens, sent with the device's feature code.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;
import com.videogo.util.LocalInfo;

public class BatchGetTokens extends BaseInfo {

	public int count;
	/**
	 * Initialized from the LocalInfo singleton after the BaseInfo constructor runs; setFeatureCode
	 * can replace it.
	 */
	public String featureCode = LocalInfo.getInstance().getHardwareCode();

	public int getCount() {
		return count;
	}

	public String getFeatureCode() {
		return featureCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setFeatureCode(String featureCode) {
		this.featureCode = featureCode;
	}

}
