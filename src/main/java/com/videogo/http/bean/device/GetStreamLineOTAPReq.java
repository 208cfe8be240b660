/*
 * Request options for fetching OTAP data, with every flag false and md5 empty by default.
 */
package com.videogo.http.bean.device;

public class GetStreamLineOTAPReq {
    public boolean checkMD5 = false;
    public String md5 = "";
    public boolean needGzip = false;
    public boolean needSchema = false;
}
