package com.videogo.http.bean.v3;

/**
 * Reply of the store service: status "success" or an error msg.
 */
public class BaseStoreResp {
    public String status;
    public String msg;
}
