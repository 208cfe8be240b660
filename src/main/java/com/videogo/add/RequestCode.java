/*
 * Request codes matched in onActivityResult for location permission and service prompts.
 */
package com.videogo.add;

public class RequestCode {
    //开启定位权限
    public static final int REQUEST_LOCATION_PERMISSION = 1000;
    //开启定位服务
    public static final int REQUEST_LOCATION_SERVICE = 1001;


}
