package com.videogo.http.bean.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class W3Resp extends BaseRespV3 {
    public int data;
}
