/*
 * Fetches connection information for one or several devices from the server and caches it in the
 * local store through ConnectionInfoRepository. The single-device fetch first reads the locally
 * cached DeviceInfo to choose a request flag; the batch fetch does not. Both copy each response
 * map key into the record's serial before caching.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.ConnectionInfoDataSource;
import com.videogo.data.device.ConnectionInfoRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceConnectionInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionInfoRemoteDataSource extends BaseDataSource implements ConnectionInfoDataSource {
    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public ConnectionInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DeviceConnectionInfo getConnectionInfo(String deviceSerial) throws VideoGoNetSDKException {
        // The cached device decides the second request argument; if the device is not cached
        // locally, the flag is false.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
        DeviceConnectionInfoResp resp = mDeviceApi.getConnectionInfo(deviceSerial,
                deviceInfo != null && deviceInfo.isExperience()).execute();
        List<DeviceConnectionInfo> connectionInfos = new ArrayList<>();
        for (Map.Entry<String, DeviceConnectionInfo> entry : resp.connectionInfos.entrySet()) {
            DeviceConnectionInfo connectionInfo = entry.getValue();
            // The key becomes the record's serial, the field that the Realm source queries by.
            connectionInfo.setDeviceSerial(entry.getKey());
            connectionInfos.add(connectionInfo);
        }

        DeviceConnectionInfo result = null;
        // An empty response caches nothing and returns null. Otherwise the whole list is cached
        // and the first entry, in the response map's iteration order, is returned.
        if (connectionInfos.size() > 0) {
            // save cache
            ConnectionInfoRepository.saveConnectionInfo(connectionInfos).local();
            result = connectionInfos.get(0);
        }
        return result;
    }

    @Override
    public Map<String, DeviceConnectionInfo> getConnectionInfo(List<String> deviceSerials) throws VideoGoNetSDKException {
        // The batch version always passes false for the flag and does not look up cached devices.
        DeviceConnectionInfoResp resp = mDeviceApi.getConnectionInfo(TextUtils.join(",", deviceSerials), false).execute();
        List<DeviceConnectionInfo> connectionInfos = new ArrayList<>();
        for (Map.Entry<String, DeviceConnectionInfo> entry : resp.connectionInfos.entrySet()) {
            DeviceConnectionInfo connectionInfo = entry.getValue();
            connectionInfo.setDeviceSerial(entry.getKey());
            connectionInfos.add(connectionInfo);
        }

        // save cache
        ConnectionInfoRepository.saveConnectionInfo(connectionInfos).local();
        return resp.connectionInfos;
    }

    @Override
    @Unimplemented
    public void saveConnectionInfo(DeviceConnectionInfo connectionInfo) {

    }

    @Override
    @Unimplemented
    public void saveConnectionInfo(List<DeviceConnectionInfo> connectionInfos) {
    }
}
