package com.videogo.http.bean.other;

/**
 * | Location of the client's IP address (Baidu service).
 */
public class GetIpInfoByBaiDuResp {
}
