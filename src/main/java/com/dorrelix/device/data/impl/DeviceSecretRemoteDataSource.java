/*
 * Fetches secret key info for a batch of devices from the server, copies each map key into its
 * record as the serial, and saves the records locally through DeviceSecretRepository. It then
 * returns the server's map. A null serial list skips the request and returns null. Both save
 * methods have empty bodies.
 */
package com.dorrelix.device.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.device.data.DeviceSecretDataSource;
import com.dorrelix.device.data.DeviceSecretRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceSecretKeyInfoResp;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceSecretRemoteDataSource extends BaseDataSource implements DeviceSecretDataSource {

    /**
     * Each instance gets its own DeviceApi proxy, created from the client that
     * RetrofitFactory.createV3 returns.
     */
    private DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public DeviceSecretRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public Map<String, DorreLixDeviceSecretKeyInfo> getSecretKeyInfo(List<String> deviceSerials) throws DorreLixException {

        // Only null short-circuits here. An empty list still sends a request, with TextUtils.join
        // producing an empty string.
        if (deviceSerials != null) {
            // The serials are sent as one comma-joined value, so ["A1","B2"] becomes "A1,B2". The
            // response field secretKeyInfos is keyed by serial.
            Map<String, DorreLixDeviceSecretKeyInfo> deviceSecretKeyInfo = deviceApi.getDeviceSecretKeyInfo(TextUtils.join(",", deviceSerials)).execute().secretKeyInfos;

            List<DorreLixDeviceSecretKeyInfo> secretKeyInfos = new ArrayList<>();
            for (Map.Entry<String, DorreLixDeviceSecretKeyInfo> infoEntry : deviceSecretKeyInfo.entrySet()) {
                DorreLixDeviceSecretKeyInfo keyInfo = infoEntry.getValue();
                // The key is written into the record so that the locally saved row carries its
                // serial, which the realm source uses to key its results.
                keyInfo.setDeviceSerial(infoEntry.getKey());
                secretKeyInfos.add(keyInfo);
            }

            // The records are saved locally before returning. Because they were changed in place,
            // the returned map's values also carry their serials.
            DeviceSecretRepository.saveSecretKeyInfo(secretKeyInfos).local();
            return deviceSecretKeyInfo;
        }

        return null;
    }

    @Unimplemented
    @Override
    public void saveSecretKeyInfo(DorreLixDeviceSecretKeyInfo secretKeyInfo) {

    }

    @Unimplemented
    @Override
    public void saveSecretKeyInfo(List<DorreLixDeviceSecretKeyInfo> secretKeyInfos) {

    }
}
