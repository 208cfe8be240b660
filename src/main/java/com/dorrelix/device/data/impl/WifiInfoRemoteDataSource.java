/*
 * Fetches device WiFi info from the server through DeviceApi for one serial or many. It copies
 * each serial from the reply's map key into its record and caches the batch locally through
 * WifiInfoRepository before returning the server map. The save methods are empty, so writes reach
 * only the local store.
 */
package com.dorrelix.device.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.device.data.WifiInfoDataSource;
import com.dorrelix.device.data.WifiInfoRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceWifiInfoResp;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WifiInfoRemoteDataSource extends BaseDataSource implements WifiInfoDataSource {

    private DeviceApi mDeviceApi;

    public WifiInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DorreLixDeviceWifiInfo getWifiInfo(String deviceSerial) throws DorreLixException {
        // Routed through the batch call, so this also refreshes the local cache. It returns null
        // if the reply lacks the serial.
        return getWifiInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public Map<String, DorreLixDeviceWifiInfo> getWifiInfo(List<String> deviceSerials) throws DorreLixException {
        // Serials are joined with commas, e.g. ["A","B"] becomes "A,B", and fetched synchronously.
        DeviceWifiInfoResp wifiInfoResp = mDeviceApi.getWifiInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DorreLixDeviceWifiInfo> wifiInfos = new ArrayList<DorreLixDeviceWifiInfo>();
        for(Map.Entry<String, DorreLixDeviceWifiInfo> entry : wifiInfoResp.wifiInfos.entrySet()) {
            DorreLixDeviceWifiInfo wifiInfo = entry.getValue();
            // The local query matches on deviceSerial, so the reply's key is copied into each
            // record before caching.
            wifiInfo.setDeviceSerial(entry.getKey());
            wifiInfos.add(wifiInfo);
        }

        // The cache is written first. The returned map shares these updated objects.
        WifiInfoRepository.saveWifiInfo(wifiInfos).local();
        return wifiInfoResp.wifiInfos;
    }

    @Override
    @Unimplemented
    public void saveWifiInfo(DorreLixDeviceWifiInfo wifiInfo) {
    }

    @Override
    @Unimplemented
    public void saveWifiInfo(List<DorreLixDeviceWifiInfo> wifiInfos) {

    }
}
