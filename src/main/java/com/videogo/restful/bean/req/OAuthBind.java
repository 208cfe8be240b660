/*
 * Request bean binding an OAuth identity to an account: an oAuth string, an access token and an
 * OAuth ID, plus the user name and password, with the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class OAuthBind extends BaseInfo {
    public String oAuth;

    public String oAuthAccToken;

    public String oAuthId;

    public String password;

    public String userName;

    /**
     * The accessor names capitalize the prefix as OAuth while the fields start with lowercase
     * oAuth.
     */
    public String getOAuth() {
	return oAuth;
    }

    public String getOAuthAccToken() {
	return oAuthAccToken;
    }

    public String getOAuthId() {
	return oAuthId;
    }

    public String getPassword() {
	return password;
    }

    public String getUserName() {
	return userName;
    }

    public void setOAuth(String oAuth) {
	this.oAuth = oAuth;
    }

    public void setOAuthAccToken(String oAuthAccToken) {
	this.oAuthAccToken = oAuthAccToken;
    }

    public void setOAuthId(String oAuthId) {
	this.oAuthId = oAuthId;
    }

    public void setPassword(String password) {
	this.password = password;
    }

    public void setUserName(String userName) {
	this.userName = userName;
    }

}
