/*
 * Carries a result code, and the no-argument constructor leaves code at 0.
 */
package com.videogo.eventbus.mixedevent;

/**
 * 登录事件
 */
public class LoginEvent {

    public int code;

    public LoginEvent(int resultCode) {
        this.code = resultCode;
    }

    public LoginEvent() {
    }
}
