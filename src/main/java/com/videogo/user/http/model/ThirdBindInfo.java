/*
 * Plain holder pairing an oauth value with an oauthId through public fields, getters and setters;
 * both stay null until set.
 */
package com.videogo.user.http.model;

public class ThirdBindInfo {

    public String oauth;
    public String oauthId;

    public String getOauth() {
        return oauth;
    }

    public String getOauthId() {
        return oauthId;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }
}
