/*
 * A reply type that adds a single integer data field to BaseResp.
 */
package com.videogo.http.bean.device;

import com.videogo.http.bean.BaseResp;

public class W3Resp extends BaseResp {
    public int data;
}
