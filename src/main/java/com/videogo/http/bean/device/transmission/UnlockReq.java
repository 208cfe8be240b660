/*
 * Request body whose constructor fixes apiId to 2; channel and srcId stay 0 until set.
 */
package com.videogo.http.bean.device.transmission;

public class UnlockReq {
    public int apiId;
    public int channel;
    public int srcId;

    public UnlockReq() {
        this.apiId = 2;
    }
}
