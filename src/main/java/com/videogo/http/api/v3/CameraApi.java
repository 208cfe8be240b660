/*
 * Declares four GET endpoints under v3 for camera groups, camera info and ticket info, all
 * relative to the base URL path and all returning OblatixCall.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.camera.CameraGroupListResp;
import com.videogo.http.bean.v3.camera.CameraListResp;
import com.videogo.http.bean.v3.camera.TicketInfoResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CameraApi
{
    /**
     * familyId is a primitive long, so it is always sent and can never be left out.
     */
    @GET("v3/devices/resources/group")
    OblatixCall<CameraGroupListResp> getCameraGroup(@Query("familyId") long familyId);

    @GET("v3/cameras/infos")
    OblatixCall<CameraListResp> getCamera(@Query("deviceSerial") String deviceSerial,
                                                              @Query("channelNo") int channelNo);

    /**
     * deviceSerials is one String query value, so any combining of several serials must happen
     * before the call.
     */
    @GET("v3/cameras/infos/byGroup")
    OblatixCall<CameraListResp> getCameraList(@Query("deviceSerials") String deviceSerials,
                                                                  @Query("groupId") int groupId);


    @GET("v3/cameras/ticketInfo")
    OblatixCall<TicketInfoResp> getTicketInfo(@Query("deviceSerial") String deviceSerial,
                                                                  @Query("channelNo") int channelNo);


}
