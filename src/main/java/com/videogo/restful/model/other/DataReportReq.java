/*
 * Builds the form parameters for the data-report endpoint at URL from a DataReport, appending its
 * info type and detail to the inherited nvps list after addPublicParams has run.
 */
package com.videogo.restful.model.other;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.DataReport;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class DataReportReq extends BaseRequest {

	public static final String INFOTYPE ="infoType";
	public static final String INFODETAIL = "infoDetail";
	public static final String URL = "/api/other/data/report";
	public DataReport dataReport;

	@Override
	public List<NameValuePair> buidParams(BaseInfo baseInfo) {
		addPublicParams(baseInfo);
		// Any other BaseInfo type makes the method return null, and addPublicParams has already
		// run by then.
		if (baseInfo instanceof DataReport) {
			dataReport = (DataReport) baseInfo;
		} else {
			return null;
		}
		nvps.add(new NameValuePair(INFOTYPE, String.valueOf(dataReport.getInfoType())));
		nvps.add(new NameValuePair(INFODETAIL, dataReport.getInfoDetail()));
		return nvps;
	}

}
