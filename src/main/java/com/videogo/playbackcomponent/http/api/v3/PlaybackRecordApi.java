/*
 * Declares the Retrofit GET call that searches a device channel's records between startTime and
 * stopTime, with size and sortBy as query parameters.
 */
package com.videogo.playbackcomponent.http.api.v3;

import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.playbackcomponent.http.bean.DeviceRecordResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlaybackRecordApi {
    /**
     * This path has no leading slash, so Retrofit resolves it against the path of the base URL.
     */
    @GET("v3/streaming/v2/records")
    OblatixCall<DeviceRecordResp> searchRecordV2(@Query("deviceSerial") String deviceSerial, @Query("channelNo") int channelNo, @Query("startTime") String startTime, @Query("stopTime") String stopTime, @Query("size") int size, @Query("sortBy") int sortBy);
}
