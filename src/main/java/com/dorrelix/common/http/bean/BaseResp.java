/*
 * Plain holder pairing a numeric result code with its description text.
 */
package com.dorrelix.common.http.bean;

public class BaseResp {

    public int resultCode;
    public String resultDes;

}
