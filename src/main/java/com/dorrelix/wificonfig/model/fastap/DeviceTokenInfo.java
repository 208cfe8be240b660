/*
 * Holder for a register URL, token and user id, all public strings.
 */
package com.dorrelix.wificonfig.model.fastap;

public class DeviceTokenInfo {

    public String registerUrl;
    public String token;
    public String userId;
}
