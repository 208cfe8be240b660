/*
 * Holds the WeChat app id as a shared constant.
 */
package com.videogo.open;

public class ShareManage {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
