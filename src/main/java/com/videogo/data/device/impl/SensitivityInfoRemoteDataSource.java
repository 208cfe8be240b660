/*
 * Fetches and sends sensitivity settings over the version-3 device API. getSensitivityInfo
 * downloads the entries for one device channel and stamps each with the requested serial. It then
 * writes them to the local store through SensitivityInfoRepository and returns them, so a remote
 * read also refreshes the cache. setSensitivityInfo sends one entry's serial, channel, type and
 * value to the server.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.device.SensitivityInfoDataSource;
import com.videogo.data.device.SensitivityInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.SensitivityInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.SensitivityInfo;

import java.util.List;

public class SensitivityInfoRemoteDataSource extends BaseDataSource implements SensitivityInfoDataSource {

    public DeviceApi mDeviceApi;

    public SensitivityInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }
    @Override
    public List<SensitivityInfo> getSensitivityInfo(final String deviceSerial, int channelNO) throws
            VideoGoNetSDKException {
        SensitivityInfoResp response = mDeviceApi.getSensitivityInfo(deviceSerial, channelNO).execute();
        List<SensitivityInfo> sensitivityInfos = response.sensitivityInfos;
        // Each response entry gets the serial that was passed in, so the local query on
        // deviceSerial can find it later. A null list skips the loop.
        if (sensitivityInfos != null) {
            for (SensitivityInfo sensitivityInfo : sensitivityInfos) {
                sensitivityInfo.setDeviceSerial(deviceSerial);
            }
        }

        // Saving comes after the stamping loop so the stored rows carry the requested serial that
        // the Realm source filters on.
        SensitivityInfoRepository.saveSensitivityInfo(response.sensitivityInfos).local();
        return response.sensitivityInfos;
    }

    @Override
    public void saveSensitivityInfo(SensitivityInfo sensitivityInfo) {

    }

    @Override
    public void saveSensitivityInfo(List<SensitivityInfo> sensitivityInfos) {

    }

    @Override
    public void setSensitivityInfo(SensitivityInfo sensitivityInfo) throws
            VideoGoNetSDKException {
        // Only these four fields go into the request. Any other fields of the entry are not sent.
        mDeviceApi.setSensitivityInfo(sensitivityInfo.getDeviceSerial(),sensitivityInfo.getChannelNo(),
                sensitivityInfo.getSensitivityType(), sensitivityInfo.getVlaue()).execute();
    }
}
