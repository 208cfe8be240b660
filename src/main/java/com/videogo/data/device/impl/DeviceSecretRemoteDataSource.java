/*
 * Fetches secret-key records for a batch of devices from the v3 device API and caches them through
 * DeviceSecretRepository. The response maps each serial to its record. The serial is copied from
 * the key into the record, the list is saved locally, and the response map is returned.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.DeviceSecretDataSource;
import com.videogo.data.device.DeviceSecretRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceSecretKeyInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceSecretRemoteDataSource extends BaseDataSource implements DeviceSecretDataSource {

    public DeviceApi deviceApi;

    public DeviceSecretRemoteDataSource(BaseRepository repository) {
        super(repository);
        deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public Map<String, DeviceSecretKeyInfo> getSecretKeyInfo(List<String> deviceSerialList) throws VideoGoNetSDKException {
        // A null list returns null without a request, whereas the local source returns an empty
        // map. An empty list still sends a request, with an empty serial string.
        if (deviceSerialList != null) {
            // All serials go in one request as a comma-joined string, e.g. "A1,B2".
            DeviceSecretKeyInfoResp data = deviceApi.getDeviceSecretKeyInfo(TextUtils.join(",", deviceSerialList)).execute();
            Map<String, DeviceSecretKeyInfo> deviceFileMap = data.secretKeyInfos;
            List<DeviceSecretKeyInfo> infoList = new ArrayList<>();
            for (Map.Entry<String, DeviceSecretKeyInfo> entry : deviceFileMap.entrySet()) {
                DeviceSecretKeyInfo secretKeyInfo = entry.getValue();
                // The serial exists only as the map key, so it is written into each record before
                // caching.
                secretKeyInfo.setDeviceSerial(entry.getKey());
                infoList.add(secretKeyInfo);
            }
            // Cached before returning, and the returned map holds the same stamped records.
            DeviceSecretRepository.saveSecretKeyInfo(infoList).local();
            return data.secretKeyInfos;
        }
        return null;
    }

    @Unimplemented
    @Override
    public void saveSecretKeyInfo(DeviceSecretKeyInfo info) {

    }

    @Unimplemented
    @Override
    public void saveSecretKeyInfo(List<DeviceSecretKeyInfo> infos) {

    }
}
