/*
 * Fetches extended device status from the server through DeviceApi and returns it as a map keyed
 * by serial. Before returning, it copies each map key into its record as the device serial and
 * writes the batch to the local store through StatusExtInfoRepository. The single-serial lookup
 * goes through the batch call. The save methods do nothing here. switchOfflineNotify only calls
 * the server.
 */
package com.dorrelix.device.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.device.data.StatusExtInfoDataSource;
import com.dorrelix.device.data.StatusExtInfoRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceStatusExtInfoResp;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatusExtInfoRemoteDataSource extends BaseDataSource implements StatusExtInfoDataSource {

    private DeviceApi mDeviceApi;

    public StatusExtInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        // The API proxy is built once, from the v3 Retrofit factory, and reused for every call on
        // this instance.
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DorreLixDeviceStatusExtInfo getStatusExtInfo(long userId, String deviceSerial) throws DorreLixException {
        // The result is a plain map lookup, so it is null if the server's reply leaves the serial
        // out.
        return getStatusExtInfo(userId, Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public Map<String, DorreLixDeviceStatusExtInfo> getStatusExtInfo(long userId, List<String> deviceSerials) throws DorreLixException {
        // Serials are sent as one comma-joined string, e.g. ["A","B"] becomes "A,B". execute()
        // makes the request synchronously on the calling thread.
        DeviceStatusExtInfoResp resp = mDeviceApi.getStatusExtInfo(TextUtils.join(",", deviceSerials)).execute();

        List<DorreLixDeviceStatusExtInfo> statusExtInfos = new ArrayList<DorreLixDeviceStatusExtInfo>();
        for(Map.Entry<String, DorreLixDeviceStatusExtInfo> entry : resp.statusExtInfos.entrySet()) {
            DorreLixDeviceStatusExtInfo localStatusExtInfo = entry.getValue();
            // The local store looks records up by their deviceSerial field, so the server's map
            // key is copied into each record before caching.
            localStatusExtInfo.setDeviceSerial(entry.getKey());
            statusExtInfos.add(localStatusExtInfo);
        }

        // The local cache is written before returning. The returned map holds the same objects,
        // which now carry their serials.
        StatusExtInfoRepository.saveStatusExtInfo(userId, statusExtInfos).local();
        return resp.statusExtInfos;
    }

    @Override
    @Unimplemented
    public void saveStatusExtInfo(long userId, DorreLixDeviceStatusExtInfo statusExtInfo) {
    }

    @Override
    @Unimplemented
    public void saveStatusExtInfo(long userId, List<DorreLixDeviceStatusExtInfo> statusExtInfos) {

    }

    @Override
    public void switchOfflineNotify(long userId, String deviceSerial, int status) throws DorreLixException {
        // Only the server setting changes here. The locally cached offlineNotify value is left as
        // it was.
        mDeviceApi.switchOfflineNotify(deviceSerial, status).execute();
    }
}
