/*
 * Reads extended device status from the version-3 device API, caches it locally, and sends
 * offline-notify changes to the server. The list lookup joins the serials with commas into one
 * request and copies each response key into its record's serial. It then saves the batch through
 * StatusExtInfoRepository's local source and returns the server's map. The single-serial lookup
 * wraps its serial in a list and picks its own entry out of that map.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.StatusExtInfoDataSource;
import com.videogo.data.device.StatusExtInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceStatusExtInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceStatusExtInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatusExtInfoRemoteDataSource extends BaseDataSource implements StatusExtInfoDataSource {

    public DeviceApi mDeviceApi;

    public StatusExtInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DeviceStatusExtInfo getStatusExtInfo(final String deviceSerial) throws VideoGoNetSDKException {
        // Returns null when the response has no entry under exactly this serial, since the map is
        // keyed by the strings the server sent back.
        return getStatusExtInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public void switchOfflineNotify(final String deviceSerial, final int enable) throws VideoGoNetSDKException  {
        // Only the server is updated here. The cached record changes when the local source's
        // switchOfflineNotify runs or the status is fetched again.
        mDeviceApi.switchOfflineNotify(deviceSerial, enable).execute();
    }

    @Override
    public Map<String, DeviceStatusExtInfo> getStatusExtInfo(final List<String> deviceSerials) throws VideoGoNetSDKException {
        // TextUtils.join makes one comma-separated parameter, e.g. [A, B] becomes "A,B", so all
        // serials go in a single request.
        DeviceStatusExtInfoResp response = mDeviceApi.getStatusExtInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DeviceStatusExtInfo> deviceStatusExtInfos = new ArrayList<>();
        for (Map.Entry<String, DeviceStatusExtInfo> entry : response.statusExtInfos.entrySet()) {
            DeviceStatusExtInfo item = entry.getValue();
            // Each record is stamped with its response key so the local source, which queries by
            // deviceSerial, can find it.
            item.setDeviceSerial(entry.getKey());
            deviceStatusExtInfos.add(item);
        }
        // Saved before returning so later local reads see this response.
        StatusExtInfoRepository.saveStatusExtInfo(deviceStatusExtInfos).local();
        return response.statusExtInfos;
    }

    @Override
    @Unimplemented
    public void saveStatusExtInfo(final DeviceStatusExtInfo deviceStatusExtInfo) {

    }

    @Override
    @Unimplemented
    public void saveStatusExtInfo(final List<DeviceStatusExtInfo> deviceStatusExtInfos) {

    }
}
