/*
 * Fetches text-to-speech info for several devices at once from the v3 device API. Each record is
 * stamped with its serial from the response map key, the list is cached through
 * DeviceTtsRepository, and the response map is returned.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.DeviceTtsDataSource;
import com.videogo.data.device.DeviceTtsRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceTtsInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceTtsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceTtsRemoteDataSource extends BaseDataSource implements DeviceTtsDataSource {

    public DeviceApi deviceApi;

    public DeviceTtsRemoteDataSource(BaseRepository repository) {
        super(repository);
        deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public Map<String, DeviceTtsInfo> getTtsInfo(List<String> deviceSerialList) throws VideoGoNetSDKException {
        // Null input returns null with no request, while an empty list still sends one with an
        // empty serial string.
        if (deviceSerialList != null) {
            // Serials are joined with commas, so ["A1","B2"] is sent as "A1,B2" in one request.
            DeviceTtsInfoResp data = deviceApi.getDeviceTtsInfo(TextUtils.join(",", deviceSerialList)).execute();
            Map<String, DeviceTtsInfo> deviceFileMap = data.ttsInfos;
            List<DeviceTtsInfo> infoList = new ArrayList<>();
            for (Map.Entry<String, DeviceTtsInfo> entry : deviceFileMap.entrySet()) {
                DeviceTtsInfo file = entry.getValue();
                // The serial is carried only as the map key, so it is copied into each record
                // before caching.
                file.setDeviceSerial(entry.getKey());
                infoList.add(file);
            }
            // The local cache is written before returning, so it holds the same records the caller
            // receives.
            DeviceTtsRepository.saveTtsInfo(infoList).local();
            return data.ttsInfos;
        }
        return null;
    }

    @Unimplemented
    @Override
    public void saveTtsInfo(DeviceTtsInfo info) {

    }

    @Unimplemented
    @Override
    public void saveTtsInfo(List<DeviceTtsInfo> infos) {

    }
}
