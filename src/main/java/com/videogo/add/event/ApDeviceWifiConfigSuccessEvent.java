/*
 * Event holding a verify code, set once through the constructor.
 */
package com.videogo.add.event;

public class ApDeviceWifiConfigSuccessEvent {

    public String mVerifyCode;

    public ApDeviceWifiConfigSuccessEvent(String verifyCode) {
        mVerifyCode = verifyCode;
    }
}
