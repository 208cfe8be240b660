package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Account and password whose bind verify code is asked, and the sms type.
 */
public class GetSmsBind extends BaseInfo {
	public String account;
	public String password;
	public int smsType;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getSmsType() {
		return smsType;
	}

	public void setSmsType(int smsType) {
		this.smsType = smsType;
	}
}
