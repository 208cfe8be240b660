package com.videogo.http.bean.push;

/**
 * Reply of the push service, whose resultCode 1 means success.
 */
public class PushResp {
    public int resultCode;
    public String resultDes;
}
