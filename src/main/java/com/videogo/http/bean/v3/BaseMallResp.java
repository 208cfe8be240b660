package com.videogo.http.bean.v3;

/**
 * Reply of the mall service: status true on success, else an error msg.
 */
public class BaseMallResp {
    public boolean status;
    public String msg;
}
