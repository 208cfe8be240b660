/*
 * Lists payment outcomes, each paired with the lowercase string that getState returns.
 */
package com.videogo.open;

public enum StatusPay {
    SUCCESS ("success"),
    FAIL("fail"),
    CANCEL("cancel"),
    APPCALL("appcall");

    public String state;

    StatusPay(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
