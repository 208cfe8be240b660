/*
 * Plain bean pairing a mobile number with an access token and an exist flag. The public fields are
 * also reachable through getters and setters, and nothing is validated.
 */
package com.videogo.model.v3.user;

public class OneKeyRegisterMobileInfo {
	public String mobile;
	public String accessToken;
	public boolean exist;
	public String getAccessToken() {
		return accessToken;
	}
	public String getMobile() {
		return mobile;
	}
	public boolean isExist() {
		return exist;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public void setExist(boolean exist) {
		this.exist = exist;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
}
