/*
 * Calls the panoramic HTTP API through a Retrofit interface built once in the constructor, running
 * each request synchronously with execute() and letting VideoGoNetSDKException reach the caller.
 * Fetches and uploads also refresh local state: a fetched PanoramicInfo is saved to the local
 * store, and an uploaded picture is appended to the cached panoramic record and stored as the
 * device's panorama_url feature. Control, marking and collect requests only send the call and keep
 * no result.
 */
package com.videogo.data.panoramic.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.panoramic.PanoramicDataSource;
import com.videogo.data.panoramic.PanoramicRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.PanoramicApi;
import com.videogo.http.bean.v3.panoramic.PanoramicPicResp;
import com.videogo.http.bean.v3.panoramic.PanoramicPicsResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.panoramic.PanoramicInfo;
import com.videogo.model.v3.panoramic.PicInfo;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PanoramicRemoteDataSource extends BaseDataSource implements PanoramicDataSource {

    public PanoramicApi mPanoramicApi;

    public PanoramicRemoteDataSource(BaseRepository repository) {
        super(repository);
        // Created from the v3 Retrofit factory, so every endpoint here shares that client's
        // configuration.
        mPanoramicApi = RetrofitFactory.createV3().create(PanoramicApi.class);
    }

    @Override
    public PanoramicInfo getPanoramicInfo(String deviceSerial) throws VideoGoNetSDKException {
        // A new object is filled from the response, so anything the server omits stays at
        // PanoramicInfo's defaults instead of keeping older cached values.
        PanoramicInfo info = new PanoramicInfo();
        PanoramicPicsResp resp = mPanoramicApi.getPanoramicPic(deviceSerial).execute();
        info.setDeviceSerial(deviceSerial);
        // picInfo and both of its lists may be absent; each is checked, so a bare response still
        // yields a record holding just the serial.
        if (resp.picInfo != null) {
            info.setProgress(resp.picInfo.progress);
            if (resp.picInfo.levelPicInfoList != null) {
                info.getLevelPics().addAll(resp.picInfo.levelPicInfoList);
            }

            if (resp.picInfo.lookupInfo != null) {
                info.getLookupPics().addAll(resp.picInfo.lookupInfo);
            }
        }
        // The assembled record is written to the local store before returning, so later local
        // reads see it.
        PanoramicRepository.savePanoramicInfo(info).local();
        return info;
    }

    @Override
    public void operatePanoramic(String deviceSerial, String head, String direction) throws VideoGoNetSDKException {
        mPanoramicApi.operatePanoramic(deviceSerial, head, direction)
                .execute();
    }

    @Override
    public PicInfo uploadPanoramicPic(String deviceSerial, File panoramicPicFile) throws VideoGoNetSDKException {
        // The serial goes as a plain-text part and the image file as a separate part of the same
        // upload request.
        RequestBody serialRequestBody = RequestBody.create(MediaType.parse("text/plain"), deviceSerial);
        RequestBody picRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), panoramicPicFile);
        PicInfo picInfo = mPanoramicApi.uploadPanoramicPic(serialRequestBody, picRequestBody).execute().picInfo;

        // The cached record is changed only if one exists; without it the upload still returns and
        // only the device feature below is written.
        PanoramicInfo panoramicInfo = PanoramicRepository.getPanoramicInfo(deviceSerial).get();
        if (panoramicInfo != null) {
            panoramicInfo.getLevelPics().add(picInfo);
            PanoramicRepository.savePanoramicInfo(panoramicInfo).local();
        }

        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // Setting panorama_url to the new picture's URL keeps the stored device in step with the
        // latest upload.
        deviceInfo.setSingleFeature("panorama_url", picInfo.getPicUrl());
        DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
        return picInfo;
    }

    @Override
    @Unimplemented
    public void savePanoramicInfo(PanoramicInfo panoramicInfo) {

    }

    @Override
    public void markCoordinate(String deviceSerial, String picCode, String pointX, String pointY, int iGroupId) throws VideoGoNetSDKException {
        mPanoramicApi.markCoordinate(deviceSerial, picCode, pointX, pointY, iGroupId).execute();
    }

    @Override
    public void collectPanoramicPic(String deviceSerial) throws VideoGoNetSDKException {
        mPanoramicApi.collectPanoramicPic(deviceSerial)
                .execute();
    }

}
