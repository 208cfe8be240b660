/*
 * Request body whose constructor fixes apiId to 4 and carries no other field.
 */
package com.videogo.http.bean.device.transmission;

public class GetCallerInfoReq {
    public int apiId;

    public GetCallerInfoReq() {
        this.apiId = 4;
    }
}
