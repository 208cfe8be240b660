/*
 * Fetches TTS info for a batch of devices from the server, copies each map key into its record as
 * the serial, and saves the records locally through DeviceTtsRepository. It then returns the
 * server's map. A null serial list skips the request and returns null. Both save methods have
 * empty bodies.
 */
package com.dorrelix.device.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.device.data.DeviceTtsDataSource;
import com.dorrelix.device.data.DeviceTtsRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceTtsInfoResp;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceTtsRemoteDataSource extends BaseDataSource implements DeviceTtsDataSource {
    /**
     * Each instance gets its own DeviceApi proxy, created from the client that
     * RetrofitFactory.createV3 returns.
     */
    private DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public DeviceTtsRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public Map<String, DorreLixDeviceTtsInfo> getTtsInfo(List<String> deviceSerials) throws DorreLixException {
        // Only null short-circuits here. An empty list still sends a request, with an empty joined
        // string.
        if (deviceSerials != null) {
            // The serials are joined with commas, so ["A1","B2"] becomes "A1,B2". The response
            // field ttsInfos maps each serial to its record.
            Map<String, DorreLixDeviceTtsInfo> ttsInfoMap = deviceApi.getDeviceTtsInfo(TextUtils.join(",", deviceSerials)).execute().ttsInfos;

            List<DorreLixDeviceTtsInfo> ttsInfos = new ArrayList<>();
            for (Map.Entry<String, DorreLixDeviceTtsInfo> infoEntry : ttsInfoMap.entrySet()) {
                DorreLixDeviceTtsInfo ttsInfo = infoEntry.getValue();
                // The key is stored in the record so that the locally saved row can be found by
                // deviceSerial later.
                ttsInfo.setDeviceSerial(infoEntry.getKey());
                ttsInfos.add(ttsInfo);
            }

            // The records are saved locally before returning. They were changed in place, so the
            // returned map's values carry their serials as well.
            DeviceTtsRepository.saveTtsInfo(ttsInfos).local();
            return ttsInfoMap;
        }

        return null;
    }

    @Unimplemented
    @Override
    public void saveTtsInfo(DorreLixDeviceTtsInfo ttsInfo) {

    }

    @Unimplemented
    @Override
    public void saveTtsInfo(List<DorreLixDeviceTtsInfo> ttsInfos) {

    }
}
