/*
 * Plain mutable holder for an int enable flag and two strings, with getters and setters; the
 * one-argument constructor sets only oAuth and leaves enable at 0.
 */
package com.videogo.open;

public class ThirdInfo {
	public int enable;

	public String oAuth;
	
	public String oAuthId;

	public int getEnable() {
		return enable;
	}

	public String getoAuth() {
		return oAuth;
	}

	public String getoAuthId() {
		return oAuthId;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public void setoAuth(String oAuth) {
		this.oAuth = oAuth;
	}

	public void setoAuthId(String oAuthId) {
		this.oAuthId = oAuthId;
	}

	public ThirdInfo(String oAuth) {
		super();
		this.oAuth = oAuth;
	}

	public ThirdInfo() {
		super();
	}
	
	

}
