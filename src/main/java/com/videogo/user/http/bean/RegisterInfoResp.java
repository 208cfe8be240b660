/*
 * Reply to both register calls, carrying the session info beside the base fields; the field is
 * public and is also reachable through the getter and setter.
 */
package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.user.http.model.RegisterSessionInfo;

public class RegisterInfoResp extends BaseRespV3 {

    /**
     * 注册信息
     */
    public RegisterSessionInfo sessionInfo;

    public RegisterSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(RegisterSessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

}
