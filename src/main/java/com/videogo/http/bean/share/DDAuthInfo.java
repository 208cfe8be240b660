package com.videogo.http.bean.share;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of a third-party (DingTalk) OAuth exchange.
 */
public class DDAuthInfo extends BaseRespV3 {
}
