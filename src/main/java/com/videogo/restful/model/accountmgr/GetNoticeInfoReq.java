/*
 * Builds notice-request parameters: the public pairs plus clientRatio read from a GetNoticeInfo
 * info.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetNoticeInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class GetNoticeInfoReq extends BaseRequest {
    public static final String URL = "/api/user/notices/get";
    public static final String CLIENT_RATIO = "clientRatio";

	@Override
	public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // Only a GetNoticeInfo gets past this test, which makes the cast below hold. Other types
        // return null after the public pairs were already appended.
        if(info instanceof GetNoticeInfo){
        } else {
            return null;
        }
        nvps.add(new NameValuePair(CLIENT_RATIO, ((GetNoticeInfo)info).getClientRatio()));
		return nvps;
	}

}
