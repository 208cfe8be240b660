package com.videogo.http.bean.other;

/**
 * | Location of the client's IP address (Taobao service).
 */
public class GetIpInfoByTaoBaoResp {
}
