/*
 * Serves alarm settings and value-added alarm services from the v3 device and alarm HTTP APIs.
 * Commands such as toggling a switch, sending a device alarm or saving a motion-detect area run
 * one request and return nothing. Getters unwrap the parsed response. The two value-added service
 * reads also call generateKey on each returned record and store the records locally through
 * DeviceAlarmRepository before returning. Motion-detect, trusteeship and watch-over data are
 * returned without a local copy.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.DeviceAlarmDataSource;
import com.videogo.data.device.DeviceAlarmRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.AlarmApi;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.alarm.AlarmAllValueAddedServiceResp;
import com.videogo.http.bean.v3.alarm.AlarmMotionDetectAreaResp;
import com.videogo.http.bean.v3.alarm.AlarmTrusteeShipResp;
import com.videogo.http.bean.v3.alarm.AlarmValueAddedServiceResp;
import com.videogo.http.bean.v3.alarm.WatchOverStatusResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;
import com.videogo.model.v3.alarm.AlarmTrusteeShip;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.alarm.TrusteeDeviceStatus;

import java.util.List;

public class DeviceAlarmRemoteDataSource extends BaseDataSource implements DeviceAlarmDataSource {
    /**
     * Client for the alarm endpoints, while mDeviceApi covers device-level commands. The
     * constructor builds both once.
     */
    public AlarmApi mAlarmApi;
    public DeviceApi mDeviceApi;

    public DeviceAlarmRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        mAlarmApi = RetrofitFactory.createV3().create(AlarmApi.class);
    }

    @Override
    public void setSwitchEnableReq(String deviceSerial, int channelNo, int type, int enable) throws VideoGoNetSDKException {
        // Sends the command and returns; nothing about the new switch state is stored locally.
        mDeviceApi.setSwitchEnableReq(deviceSerial, channelNo, type, enable).execute();
    }

    @Override
    public void sendDeviceAlarm(String deviceSerial, int movementChannelNo, int playMute) throws VideoGoNetSDKException {
        // Like the switch request, this is a single call whose response is not read.
        mDeviceApi.sendDeviceAlarm(deviceSerial, movementChannelNo, playMute).execute();
    }

    @Override
    public List<AlarmValueAddedInfo> getAlarmValueAddedService() throws VideoGoNetSDKException {
        AlarmAllValueAddedServiceResp data = mAlarmApi.getAlarmAllValueAddedService().execute();
        // The list may be null, in which case caching is skipped and null goes back to the caller.
        List<AlarmValueAddedInfo> infos = data.getAlarmValueAddedInfos();
        if (infos != null) {
            for (AlarmValueAddedInfo info: infos) {
                // Keys are generated before the local save, so every record already has
                // generateKey() applied when it reaches the local store.
                info.generateKey();
            }
            // Cached as one batch after all keys are set.
            DeviceAlarmRepository.saveAlarmValueAddedService(infos).local();
        }
        return infos;
    }

    @Override
    public AlarmValueAddedInfo getAlarmValueAddedService(String deviceSerial, int channelNo, String valueAddedTypeCode) throws VideoGoNetSDKException {
        AlarmValueAddedServiceResp data = mAlarmApi.getAlarmValueAddedService(deviceSerial, channelNo, valueAddedTypeCode).execute();
        AlarmValueAddedInfo info = data.getAlarmValueAddedInfo();
        // A response without a record returns null and leaves the cache untouched.
        if (info != null) {
            info.generateKey();
            DeviceAlarmRepository.saveAlarmValueAddedService(info).local();
        }
        return info;
    }

    @Unimplemented
    @Override
    public void saveAlarmValueAddedService(List<AlarmValueAddedInfo> infos) {

    }

    @Unimplemented
    @Override
    public void saveAlarmValueAddedService(AlarmValueAddedInfo info) {

    }

    @Override
    public AlarmMotionDetectAreaInfo getAlarmMotionDetectInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        AlarmMotionDetectAreaResp data = mAlarmApi.getAlarmMotionDetectArea(deviceSerial, channelNo).execute();
        // The motion-detect area info is returned as parsed, with no local copy.
        return data.getMotionDetectAreaInfo();
    }

    @Override
    public void saveAlarmMotionDetectArea(String deviceSerial, int channelNo, int alarmSensitivity, int enable, String areaName, String motionArea) throws VideoGoNetSDKException {
        mAlarmApi.saveAlarmMotionDetectArea(deviceSerial, channelNo, alarmSensitivity, enable, areaName, motionArea).execute();
    }

    @Override
    public List<AlarmTrusteeShip> getAlarmTrusteeShip() throws VideoGoNetSDKException {
        AlarmTrusteeShipResp data = mAlarmApi.getAlarmTrusteeShip().execute();
        // Trusteeship services are returned straight from the response and are not cached.
        return data.getServices();
    }

    @Override
    public TrusteeDeviceStatus getUserWatchOverStatus() throws VideoGoNetSDKException {
        WatchOverStatusResp data = mAlarmApi.getUserWatchOverStatus().execute();
        // The status is read from the response field directly, with no local copy.
        return data.trusteeDeviceStatus;
    }
}
