/*
 * Declares Retrofit calls that list detectors, looked up either by an A1 serial or by a camera
 * serial, and that delete one detector from its hub. Both list replies hold DetectorInfo entries
 * in detectorInfos.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.detector.HomeDetectorListResp;
import com.videogo.http.bean.v3.detector.IpcDetectorListResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 探测器接口
 */
public interface DetectorApi {

    /**
     * A null serial makes Retrofit fail while it builds the request.
     */
    @GET("v3/detectors/a1/{a1Serial}")
    OblatixCall<HomeDetectorListResp> getDetectorByA1(@Path("a1Serial") String a1Serial);

    /**
     * The same path rule applies here, keyed by the camera serial.
     */
    @GET("v3/detectors/ipc/{ipcSerial}")
    OblatixCall<IpcDetectorListResp> getDetectorByIpc(@Path("ipcSerial") String ipcSerial);

    /** Removes a detector from its hub (the hub is asked; its refusal comes back as DEVICE_EXCEPTION). */
    @DELETE("v3/detectors/{deviceSerial}/{detectorSerial}")
    OblatixCall<BaseRespV3> deleteDetector(@Path("deviceSerial") String deviceSerial, @Path("detectorSerial") String detectorSerial,
                                           @Query("detectorType") String detectorType, @Query("enumType") String enumType);
}
