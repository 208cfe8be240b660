/*
 * Builds the request for the stream server that matches an ISP type. After addPublicParams,
 * buidParams adds the type from a GetStreamServer as text, so type 2 is sent as 2. Any other
 * BaseInfo gets null.
 */
package com.videogo.restful.model.cloudmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetStreamServer;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 获取ISp运营商对应的流媒体服务器
 * 
 */
public class GetStreamServerReq extends BaseRequest {
	public static final String URL = "/api/cloud/streamServer/get";
	public static final String ISPTYPE = "ispType";

	public GetStreamServer getStreamServer;

	@Override
	public List<NameValuePair> buidParams(BaseInfo baseInfo) {
		addPublicParams(baseInfo);
		if (baseInfo instanceof GetStreamServer) {
			getStreamServer = (GetStreamServer) baseInfo;
			nvps.add(new NameValuePair(ISPTYPE, String.valueOf(getStreamServer.getISPType())));

		} else {
			return null;
		}
		return nvps;
	}

}
