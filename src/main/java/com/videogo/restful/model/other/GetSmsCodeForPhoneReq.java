/*
 * Builds the form parameters for the phone SMS-code endpoint at URL, adding the phone number from
 * a GetPhoneSmsRegister under the key phone after the public parameters.
 */
package com.videogo.restful.model.other;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetPhoneSmsRegister;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class GetSmsCodeForPhoneReq extends BaseRequest {

	public static final String PHONENUMBER = "phone";
	public static final String URL = "/api/other/smsCode/initPhone";
	public GetPhoneSmsRegister getSmsRegister;


	@Override
	public List<NameValuePair> buidParams(BaseInfo baseInfo) {
		addPublicParams(baseInfo);
		// Any other BaseInfo type makes the method return null.
		if (baseInfo instanceof GetPhoneSmsRegister) {
			getSmsRegister = (GetPhoneSmsRegister) baseInfo;
		} else {
			return null;
		}
		nvps.add(new NameValuePair(PHONENUMBER, getSmsRegister.getPhoneNumber()));
		return nvps;
	}


}
