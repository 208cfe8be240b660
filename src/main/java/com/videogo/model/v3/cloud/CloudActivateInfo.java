/*
 * Result of a cloud activation: the page URL to open and a success flag.
 */
package com.videogo.model.v3.cloud;

public class CloudActivateInfo {
    public static final int ACTIVITY_ID_ACTIVATE = 6;

    //指向页面的URL
    public String linkTo;
    //开通是否成功，默认失败
    public boolean success = false;

}
