/*
 * Request bean pairing an account with an SMS code, alongside the session and client fields from
 * BaseInfo.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class CheckSmsCode extends BaseInfo {

	public String account;
	public String smsCode;

	public String getAccount() {
		return account;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

}
