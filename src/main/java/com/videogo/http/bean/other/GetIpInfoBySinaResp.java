package com.videogo.http.bean.other;

/**
 * | Location of the client's IP address (Sina service).
 */
public class GetIpInfoBySinaResp {
}
