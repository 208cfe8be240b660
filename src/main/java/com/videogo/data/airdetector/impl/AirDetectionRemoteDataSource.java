/*
 * Remote side of the air detector data source, implementing each interface method as one
 * synchronous call on a Retrofit-built AirDetectorApi client. Reads return either the whole
 * response or one field from it, and writes throw away the response. Nothing is cached or stored
 * locally, so every call goes to the network. Every method can throw VideoGoNetSDKException from
 * execute().
 */
package com.videogo.data.airdetector.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.airdetector.AirDetectionDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.AirDetectorApi;
import com.videogo.http.bean.v3.airdetector.AirDetectionSummaryResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.airdetector.AirDetectionSwitchStatusInfo;
import com.videogo.model.v3.airdetector.AirDetectionThresholdInfo;

import java.util.List;

public class AirDetectionRemoteDataSource extends BaseDataSource implements AirDetectionDataSource {

    /**
     * Built once in the constructor from the V3 Retrofit factory and shared by every method of
     * this instance.
     */
    public final AirDetectorApi mAirDetectorApi;


    public AirDetectionRemoteDataSource(BaseRepository repository) {
        super(repository);
        mAirDetectorApi = RetrofitFactory.createV3().create(AirDetectorApi.class);
    }

    @Override
    public AirDetectionSummaryResp getAirDetectorSummary(String deviceSerial) throws VideoGoNetSDKException {
        return mAirDetectorApi.getAirDetectorSummary(deviceSerial).execute();
    }

    @Override
    public List<AirDetectionSwitchStatusInfo> getAirDetectorSwitchStatus(String deviceSerial, Integer switchType) throws VideoGoNetSDKException {
        // Only the list of switch status entries in the response body is returned, and the rest of
        // the response is dropped.
        return mAirDetectorApi.getAirDetectorSwitchStatus(deviceSerial, switchType).execute().airDetectionSwitchStatusVos;
    }

    @Override
    public void setAirDetectorSwitch(String deviceSerial, Integer switchType, Integer switchStatus) throws VideoGoNetSDKException {
        mAirDetectorApi.setAirDetectorSwitch(deviceSerial, switchType, switchStatus).execute();
    }

    @Override
    public AirDetectionThresholdInfo getAirDetectorThreshold(String deviceSerial, Integer thresholdType) throws VideoGoNetSDKException {
        // Returns only the threshold entry held in the response.
        return mAirDetectorApi.getAirDetectorThreshold(deviceSerial,thresholdType).execute().airDetectionThresholdVo;
    }

    @Override
    public void setAirDetectorThreshold(String deviceSerial, Integer thresholdType, Integer position, Integer thresholdValue, Integer level) throws VideoGoNetSDKException {
        // The caller sets all five values. position and level are sent to the server as they
        // stand, with no checks here.
        mAirDetectorApi.setAirDetectorThreshold(deviceSerial, thresholdType, position, thresholdValue,level).execute();
    }
}
