/*
 * Common response body with an integer result code and its text description, inherited by other
 * response beans.
 */
package com.videogo.http.bean;

public class BaseResp {
    public int resultCode;
    public String resultDes;
}
