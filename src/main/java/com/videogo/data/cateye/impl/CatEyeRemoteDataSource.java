/*
 * Serves cat-eye requests from the v3 HTTP API. Each method builds a call on the CatEyeApi proxy
 * and runs it synchronously with execute(), which declares VideoGoNetSDKException. It then unwraps
 * one field of the response bean. enableFaceservice also passes the status the server reports to
 * CatEyeRepository.saveEnableFaceservice, while saveEnableFaceservice itself does nothing in this
 * class.
 */
package com.videogo.data.cateye.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.alarm.AnalysisData;
import com.videogo.data.cateye.CatEyeDataSource;
import com.videogo.data.cateye.CatEyeRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CatEyeApi;
import com.videogo.http.bean.v3.cateye.CheckFreeOpenResp;
import com.videogo.http.bean.v3.cateye.CorrectMemberErrorDetectionResp;
import com.videogo.http.bean.v3.cateye.DetectionRecordInfosResp;
import com.videogo.http.bean.v3.cateye.HomeCatEyeInfoResp;
import com.videogo.http.bean.v3.cateye.OpenFaceServiceResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.cateye.FaceServiceInfo;

import java.util.List;

public class CatEyeRemoteDataSource extends BaseDataSource implements CatEyeDataSource {

    /**
     * One API proxy per data source instance, created from the v3 Retrofit factory when the
     * instance is constructed.
     */
    public final CatEyeApi catEyeApi = RetrofitFactory.createV3().create(CatEyeApi.class);

    public CatEyeRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public FaceServiceInfo enableFaceservice(String deviceSerial, int channelNo, int status) throws VideoGoNetSDKException {
        OpenFaceServiceResp resp = catEyeApi.enableFaceservice(deviceSerial,channelNo,status).execute();
        FaceServiceInfo faceServiceInfo = resp.faceServiceInfo;
        // Saves the status taken from the response rather than the requested status argument, so
        // the stored value follows what the server reports.
        CatEyeRepository.saveEnableFaceservice(deviceSerial,faceServiceInfo.status);
        return faceServiceInfo;
    }

    @Unimplemented
    @Override
    public void saveEnableFaceservice(final String deviceSerial, int status) {
    }

    @Override
    public boolean checkFreeopen(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        CheckFreeOpenResp resp = catEyeApi.checkFreeopen(deviceSerial,channelNo).execute();
        // Returns the canFreeOpen flag of the response as it is.
        return resp.canFreeOpen;
    }

    @Override
    public HomeCatEyeInfoResp getHomeCatEyeInfos(String deviceSerial, String requestUUID, int
            maxRetryTime) throws VideoGoNetSDKException {
        HomeCatEyeInfoResp resp = catEyeApi.getHomeCatEyeInfos(deviceSerial,requestUUID,
                maxRetryTime).execute();
        return resp;
    }

    @Override
    public List<DetectionRecordInfo> faceDetectRecordsForAlarm(int limit, int position, String deviceSerial,
            int channelNo, String request, int isShared) throws VideoGoNetSDKException {
        DetectionRecordInfosResp resp = catEyeApi.faceDetectRecordsForAlarm(limit,position,deviceSerial,
                channelNo,request,isShared).execute();
        // limit and position go straight to the API, and the list comes back exactly as the
        // response holds it.
        return resp.detectionRecordInfos;
    }

    @Override
    public AnalysisData correctMemberErrorDetection(String transparent) throws
            VideoGoNetSDKException {
        CorrectMemberErrorDetectionResp resp = catEyeApi.correctMemberErrorDetection(transparent).execute();
        AnalysisData analysisData = resp.alarmTransparent;
        // memberId sits beside alarmTransparent in the response and is copied onto the
        // AnalysisData. When alarmTransparent is null, the method returns null without copying.
        if (null != analysisData){
            analysisData.setMemberId(resp.memberId);
        }
        return resp.alarmTransparent;
    }

    @Override
    public void callingNoDisturb(String deviceSerial, int status) throws VideoGoNetSDKException {
        // The response is discarded; only a failure, thrown as VideoGoNetSDKException, reaches the
        // caller.
        catEyeApi.callingNoDisturb(deviceSerial,status).execute();
    }

    @Override
    public void saveDeviceAddress(String deviceSerial, String nation, String province, String city, String section, String location, String longitude, String latitude) throws
            VideoGoNetSDKException{
        catEyeApi.saveDeviceAddress(deviceSerial,nation,province,city,section,location,longitude,latitude).execute();
    }
}
