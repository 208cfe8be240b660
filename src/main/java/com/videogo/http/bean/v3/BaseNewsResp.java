package com.videogo.http.bean.v3;

/**
 * Reply of the news service: status "success" or an error message.
 */
public class BaseNewsResp {
    public String status;
    public String message;
}
