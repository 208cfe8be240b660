/*
 * Holder for a token, user id and LBS domain, all public strings.
 */
package com.dorrelix.wificonfig.model.fastap;

public class DorreLixConfigTokenInfo {

    public String token;
    public String userId;
    public String lbsDomain;
}
