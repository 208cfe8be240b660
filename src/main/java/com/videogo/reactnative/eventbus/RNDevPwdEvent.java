/*
 * Event pairing a device ID string with a password string.
 */
package com.videogo.reactnative.eventbus;

public class RNDevPwdEvent {
    public String devId;
    public String pwd;
    public RNDevPwdEvent(String devId,String pwd) {
        this.devId = devId;
        this.pwd = pwd;
    }
}
