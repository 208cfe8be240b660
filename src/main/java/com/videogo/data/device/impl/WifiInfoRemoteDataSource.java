/*
 * Fetches Wi-Fi info for devices from the V3 device API, whose client is created once per instance
 * through RetrofitFactory. The single-serial lookup goes through the list lookup. The list lookup
 * stamps each returned entry with its map key as the device serial and passes the entries to
 * WifiInfoRepository's save request. It then returns the server's map.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.WifiInfoDataSource;
import com.videogo.data.device.WifiInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceWifiInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WifiInfoRemoteDataSource extends BaseDataSource implements WifiInfoDataSource{
    public DeviceApi mDeviceApi;
    public WifiInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DeviceWifiInfo getWifiInfo(String deviceSerial) throws VideoGoNetSDKException {
        // The lookup sends a one-element list and picks the entry keyed by the same serial. If the
        // response map lacks that key, Map.get yields null.
        return getWifiInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    @Unimplemented
    public void saveWifiInfo(DeviceWifiInfo wifiInfo) {
    }

    @Override
    public Map<String, DeviceWifiInfo> getWifiInfo(List<String> deviceSerials) throws VideoGoNetSDKException {
        // Serials travel as one comma-joined string, so ["A","B"] is sent as "A,B".
        DeviceWifiInfoResp wifiInfoResp = mDeviceApi.getWifiInfo(TextUtils.join(",",deviceSerials)).execute();
        List<DeviceWifiInfo> wifiInfos = new ArrayList<>();
        for(Map.Entry<String, DeviceWifiInfo> wifiInfo : wifiInfoResp.wifiInfos.entrySet()){
            DeviceWifiInfo deviceWifiInfo = wifiInfo.getValue();
            // The serial arrives only as the response map key, so it is copied onto each value;
            // the local store then finds the record by its deviceSerial field.
            deviceWifiInfo.setDeviceSerial(wifiInfo.getKey());
            wifiInfos.add(deviceWifiInfo);
        }
        // Each remote fetch hands its stamped entries to the repository's saveWifiInfo request,
        // completed with local(), which refreshes the stored copies.
        WifiInfoRepository.saveWifiInfo(wifiInfos).local();
        // The returned map holds the same objects that were just stamped, so the caller's values
        // carry their serials too.
        return wifiInfoResp.wifiInfos;
    }

    @Override
    @Unimplemented
    public void saveWifiInfo(List<DeviceWifiInfo> wifiInfos) {
    }
}
