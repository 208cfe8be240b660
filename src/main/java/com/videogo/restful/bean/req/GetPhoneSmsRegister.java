package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Phone number that a verify code is sent to.
 */
public class GetPhoneSmsRegister extends BaseInfo {
	public String phoneNumber;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
