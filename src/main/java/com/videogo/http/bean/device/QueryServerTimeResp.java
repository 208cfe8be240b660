/*
 * V3 response that adds the server time to the inherited meta as an int timestamp.
 */
package com.videogo.http.bean.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class QueryServerTimeResp extends BaseRespV3{
    public int timestamp;
}
