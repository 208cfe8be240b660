/*
 * Fetches device connection info from the server through DeviceApi and turns the server's
 * serial-keyed map into records that each carry their own serial. It then saves those records
 * locally through ConnectionInfoRepository's local path before returning. The single-serial lookup
 * first reads the device from DorreLixDeviceRepository's local path to choose the experience flag
 * sent with the request. Both save methods have empty bodies.
 */
package com.dorrelix.device.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.device.data.ConnectionInfoDataSource;
import com.dorrelix.device.data.ConnectionInfoRepository;
import com.dorrelix.device.data.DorreLixDeviceRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceConnectionInfoResp;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;
import com.dorrelix.device.model.DorreLixDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionInfoRemoteDataSource extends BaseDataSource implements ConnectionInfoDataSource {

    /**
     * Each instance gets its own DeviceApi proxy, created from the client that
     * RetrofitFactory.createV3 returns.
     */
    private DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public ConnectionInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DorreLixDeviceConnectionInfo getConnectionInfo(long userId, String deviceSerial) throws DorreLixException {
        // This is a local lookup only. When the device is not found, the request is sent with the
        // experience flag false.
        DorreLixDeviceInfo deviceInfo = DorreLixDeviceRepository.getDevice(userId, deviceSerial).local();

        DeviceConnectionInfoResp connectionInfoResp = mDeviceApi.getConnectionInfo(deviceSerial,
                deviceInfo == null ? false : deviceInfo.isExperience()).execute();
        List<DorreLixDeviceConnectionInfo> infos = new ArrayList<>();

        // The response is keyed by serial, so each key is copied into its record; this way the
        // locally saved row carries its serial.
        for (Map.Entry<String, DorreLixDeviceConnectionInfo> infoEntry : connectionInfoResp.connectionInfos.entrySet()) {
            DorreLixDeviceConnectionInfo item = infoEntry.getValue();
            item.setDeviceSerial(infoEntry.getKey());
            infos.add(item);
        }

        // If the server returns no entries, nothing is saved and null is returned. Otherwise all
        // records are saved and the first one in the map's iteration order is returned.
        if (infos.size() > 0) {
            ConnectionInfoRepository.saveConnectionInfo(userId, infos).local();
            return infos.get(0);
        }
        return null;
    }

    @Override
    public Map<String, DorreLixDeviceConnectionInfo> getConnectionInfo(long userId, List<String> deviceSerials) throws DorreLixException {
        // The serials are joined into one comma-separated parameter, so ["A1","B2"] becomes
        // "A1,B2". The experience flag is always false on this path.
        DeviceConnectionInfoResp connectionInfoResp = mDeviceApi.getConnectionInfo(TextUtils.join(",", deviceSerials), false).execute();
        List<DorreLixDeviceConnectionInfo> infos = new ArrayList<>();
        for (Map.Entry<String, DorreLixDeviceConnectionInfo> infoEntry : connectionInfoResp.connectionInfos.entrySet()) {
            DorreLixDeviceConnectionInfo item = infoEntry.getValue();
            item.setDeviceSerial(infoEntry.getKey());
            infos.add(item);
        }

        // The records are saved even when the list is empty, unlike the single-serial path. The
        // returned map is the server's own map, whose values now carry their serials.
        ConnectionInfoRepository.saveConnectionInfo(userId, infos).local();
        return connectionInfoResp.connectionInfos;
    }

    @Unimplemented
    @Override
    public void saveConnectionInfo(long userId, DorreLixDeviceConnectionInfo connectionInfo) {

    }

    @Unimplemented
    @Override
    public void saveConnectionInfo(long userId, List<DorreLixDeviceConnectionInfo> connectionInfos) {

    }
}
