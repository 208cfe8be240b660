/*
 * Declares the Retrofit GET call that fetches the cloud video days for a device channel, sending
 * deviceSerial and channelNo as query parameters.
 */
package com.videogo.playbackcomponent.http.api.v3;

import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.playbackcomponent.http.bean.HasVideoDaysResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlaybackCloudApi {
    @GET("/v3/clouds/videoDays")
    OblatixCall<HasVideoDaysResp> hasVideoDays(@Query("deviceSerial") String deviceSerial, @Query("channelNo") int channelNo);
}
