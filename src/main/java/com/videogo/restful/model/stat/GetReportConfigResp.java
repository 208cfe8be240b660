/*
 * Turns a stat report config response into a StatReportConfigInfo holding the gather flag and
 * gather interval, read from top-level JSON fields once paserCode accepts the string.
 */
package com.videogo.restful.model.stat;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.StatReportConfigInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计设置相关请求响应类
 *
 */
public class GetReportConfigResp extends BaseResponse {
	/**
	 * 是否采集
	 */
	public static final String GATHER = "gather";
	/**
	 * 采集间隔
	 */
	public static final String GATHER_INTERVAL = "gatherInterval";


	/** {@inheritDoc} */
	@Override
	public Object paser(String responseString) throws VideoGoNetSDKException,
			JSONException {
		if (paserCode(responseString)) {
			JSONObject json = new JSONObject(responseString);
			StatReportConfigInfo info = new StatReportConfigInfo();
			// optInt gives 0 for a missing or non-numeric key instead of throwing.
			info.setGather(json.optInt(GATHER));
			info.setGatherInterval(json.optInt(GATHER_INTERVAL));
			return info;
		}

		return null;
	}

}
