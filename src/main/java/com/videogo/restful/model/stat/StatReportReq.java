/*
 * Builds the form parameters for the stat report upload: the shared public parameters plus one
 * data pair taken from a StatReport, which is also kept in the statReport field.
 */
package com.videogo.restful.model.stat;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.StatReport;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 统计设置相关请求请求类
 *
 */
public class StatReportReq extends BaseRequest {
	/**
	 * URL
	 */
	public static final String URL = "/api/gather/report";

	/**
	 * 上报数据
	 */
	public static final String DATA = "data";

	/**
	 * 统计信息
	 */
	public StatReport statReport;

	@Override
	public List<NameValuePair> buidParams(BaseInfo info) {
		addPublicParams(info);

		if (info instanceof StatReport) {
			statReport = (StatReport) info;
			nvps.add(new NameValuePair(DATA, statReport.getData()));
		} else {
			// Input that is not a StatReport returns null instead of a parameter list.
			return null;
		}

		return nvps;
	}

}
