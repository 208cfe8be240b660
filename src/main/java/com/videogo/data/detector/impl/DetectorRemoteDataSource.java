/*
 * Fetches detector lists from the v3 HTTP API through a Retrofit proxy, with blocking calls.
 * getDetector also writes its result into the local store through DetectorRepository, so later
 * local reads for that serial return the same list. The lookup by IPC serial returns the server
 * list without storing it.
 */
package com.videogo.data.detector.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.detector.DetectorDataSource;
import com.videogo.data.detector.DetectorRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DetectorApi;
import com.videogo.http.bean.v3.detector.HomeDetectorListResp;
import com.videogo.http.bean.v3.detector.IpcDetectorListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.detector.DetectorInfo;

import java.util.List;

public class DetectorRemoteDataSource extends BaseDataSource implements DetectorDataSource {

    public DetectorApi mDetectorApi;

    public DetectorRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        // The API proxy is built once per instance and reused for every request.
        mDetectorApi = RetrofitFactory.createV3().create(DetectorApi.class);
    }

    @Override
    public List<DetectorInfo> getDetector(String a1Serial) throws VideoGoNetSDKException {
        // execute() blocks the calling thread until the response arrives.
        HomeDetectorListResp resp = mDetectorApi.getDetectorByA1(a1Serial).execute();
        List<DetectorInfo> detectorInfos = resp.detectorInfos;
        // local() routes the save to the local source, which replaces this serial's relations, so
        // the cache mirrors the server list, including an empty or null one.
        DetectorRepository.saveDetector(a1Serial, detectorInfos).local();
        return detectorInfos;
    }

    @Override
    public List<DetectorInfo> getDetectorByIpc(String ipcSerial) throws VideoGoNetSDKException {
        IpcDetectorListResp resp = mDetectorApi.getDetectorByIpc(ipcSerial).execute();
        // Returned straight from the response; nothing is written locally for IPC lookups.
        return resp.detectorInfos;
    }

    @Override
    @Unimplemented
    public DetectorInfo getDetectorBySubSerial(String detectorSubSerial) {
        return null;
    }

    @Override
    @Unimplemented
    public void saveDetector(String a1Serial, List<DetectorInfo> detectorInfos) {

    }

    @Override
    @Unimplemented
    public void saveDetector(List<DetectorInfo> detectorInfos) {

    }
}
