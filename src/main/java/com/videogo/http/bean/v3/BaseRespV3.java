package com.videogo.http.bean.v3;

/**
 * The v3 reply (meta, page, httpCode, body) of com.dorrelix.common.http, under the name the
 * videogo APIs use.
 */
public class BaseRespV3 extends com.dorrelix.common.http.bean.BaseRespV3 {
}
