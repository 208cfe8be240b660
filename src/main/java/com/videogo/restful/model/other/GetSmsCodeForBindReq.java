/*
 * Builds the form parameters for the bind SMS-code endpoint at URL from a GetSmsBind, adding the
 * account, the password and the SMS type as text after the public parameters.
 */
package com.videogo.restful.model.other;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetSmsBind;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class GetSmsCodeForBindReq extends BaseRequest {

	public static final String ACCOUNT = "account";
	public static final String PASSWORD = "password";
	public static final String SMSTYPE = "smsType";
	public static final String URL = "/api/other/smsCode/bind";
	public GetSmsBind getSmsBind;


	@Override
	public List<NameValuePair> buidParams(BaseInfo baseInfo) {
		addPublicParams(baseInfo);
		// Returns null for any other BaseInfo type, after addPublicParams has already run.
		if (baseInfo instanceof GetSmsBind) {
			getSmsBind = (GetSmsBind) baseInfo;
		} else {
			return null;
		}
		nvps.add(new NameValuePair(ACCOUNT, getSmsBind.getAccount()));
		nvps.add(new NameValuePair(PASSWORD, getSmsBind.getPassword()));
		// The SMS type is sent through String.valueOf, so a type of 2 is sent as the text "2".
		nvps.add(new NameValuePair(SMSTYPE, String.valueOf(getSmsBind
				.getSmsType())));
		return nvps;
	}


}
