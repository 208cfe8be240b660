/*
 * Declares one Retrofit GET that reads the link status of the device whose serial fills the path.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.hub.HubLinkStatusResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * HUB接口
 */
public interface HUBApi {

    @GET("v3/hub/{slaveDeviceSerial}/linkstatus")
    OblatixCall<HubLinkStatusResp> linkstatus(@Path("slaveDeviceSerial") String slaveDeviceSerial);
}
