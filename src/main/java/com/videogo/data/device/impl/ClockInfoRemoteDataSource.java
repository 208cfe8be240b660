/*
 * Sends clock entry changes for a device to the server through the V3 DeviceApi and fetches the
 * device's list from it. Add, edit and delete only call the server and cache nothing. The fetch
 * writes its result into the local store through ClockInfoRepository, so the Realm source can
 * later return the same entries.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.ClockInfoDataSource;
import com.videogo.data.device.ClockInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.ClockListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.ClockInfo;

import java.util.List;

public class ClockInfoRemoteDataSource extends BaseDataSource implements ClockInfoDataSource {
    /**
     * One DeviceApi instance per data source, created from the V3 Retrofit factory when the object
     * is constructed.
     */
    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public ClockInfoRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public void addClockInfo(ClockInfo clockInfo) throws VideoGoNetSDKException {
        // Unlike setClockInfo, no clock id is sent, and the response is discarded, so nothing is
        // written to the local cache here.
        mDeviceApi.addClockInfo(clockInfo.getDeviceSerial(), clockInfo.getClockName(), clockInfo.getTime(),
                clockInfo.getPeriod(), clockInfo.getPlayCount(), clockInfo.getVoiceId(), clockInfo.getEnable()).execute();
    }

    @Override
    @Unimplemented
    public void saveClockInfo(ClockInfo clockInfo) {

    }

    @Override
    public void deleteClockInfo(ClockInfo clockInfo) throws VideoGoNetSDKException {
        // Only the serial and the clock id identify the entry to remove; the entry's other fields
        // are not sent.
        mDeviceApi.deleteClockInfo(clockInfo.getDeviceSerial(), clockInfo.getClockId()).execute();
    }

    @Override
    public List<ClockInfo> getClockInfo(String deviceSerial) throws VideoGoNetSDKException {
        // The requested serial is written into each returned entry before caching, because the
        // local lookup queries by deviceSerial. When the list is null, nothing is cached and null
        // is returned.
        List<ClockInfo>clockInfoList=mDeviceApi.getClockInfo(deviceSerial).execute().clockInfos;
        if (clockInfoList!=null) {
            for (ClockInfo clockInfo : clockInfoList) {
                clockInfo.setDeviceSerial(deviceSerial);
            }
            ClockInfoRepository.saveClockInfo(clockInfoList).local();
        }
        return clockInfoList;
    }

    @Override
    public void setClockInfo(ClockInfo clockInfo) throws VideoGoNetSDKException {
        // Sends the same fields as addClockInfo plus the clock id, which selects the entry on the
        // server to change.
        mDeviceApi.setClockInfo(clockInfo.getDeviceSerial(), clockInfo.getClockId(),
                clockInfo.getClockName(), clockInfo.getTime(), clockInfo.getPeriod(),
                clockInfo.getPlayCount(), clockInfo.getVoiceId(), clockInfo.getEnable()).execute();
    }

    @Unimplemented
    @Override
    public void saveClockInfo(List<ClockInfo> clockInfos) {

    }
}
