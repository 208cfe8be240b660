package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.detector.HomeDetectorListResp;
import com.videogo.http.bean.v3.detector.IpcDetectorListResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 探测器接口
 */
public interface DetectorApi {

    @GET("v3/detectors/a1/{a1Serial}")
    OblatixCall<HomeDetectorListResp> getDetectorByA1(@Path("a1Serial") String a1Serial);

    @GET("v3/detectors/ipc/{ipcSerial}")
    OblatixCall<IpcDetectorListResp> getDetectorByIpc(@Path("ipcSerial") String ipcSerial);
}
