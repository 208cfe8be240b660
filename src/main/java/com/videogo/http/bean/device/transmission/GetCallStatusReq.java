/*
 * Request body whose constructor fixes apiId to 1 and carries no other field.
 */
package com.videogo.http.bean.device.transmission;

public class GetCallStatusReq {
    public int apiId;

    public GetCallStatusReq() {
        this.apiId = 1;
    }
}
