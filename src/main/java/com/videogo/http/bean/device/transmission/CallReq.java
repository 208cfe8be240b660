/*
 * Request body whose constructor fixes apiId to 3; cmdId stays 0 until set.
 */
package com.videogo.http.bean.device.transmission;

public class CallReq {
    public int apiId;
    public int cmdId;

    public CallReq() {
        this.apiId = 3;
    }
}
