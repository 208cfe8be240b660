/*
 * Fetches Weixin info for devices from the remote device API and writes it to local storage
 * through WeixinInfoRepository before returning it. The single-serial lookup goes through the
 * batch call. Both save methods have empty bodies.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.WeixinInfoDataSource;
import com.videogo.data.device.WeixinInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceWeixinInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceWeixinInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WeixinInfoRemoteDataSource extends BaseDataSource implements WeixinInfoDataSource {

    public DeviceApi mDeviceApi;

    public WeixinInfoRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DeviceWeixinInfo getWeixinInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Returns null when the response has no entry for this serial.
        return getWeixinInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public Map<String , DeviceWeixinInfo> getWeixinInfo(List<String> deviceSerials) throws VideoGoNetSDKException {
        // Serials are comma-joined, so ["A","B"] becomes "A,B" in one request. If execute throws,
        // nothing is cached.
        DeviceWeixinInfoResp deviceWeixinInfo = mDeviceApi.getWeixinInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DeviceWeixinInfo> deviceWeixinInfos = new ArrayList<>();
        for (Map.Entry<String, DeviceWeixinInfo> weixinInfoEntry : deviceWeixinInfo.weixinInfos.entrySet()) {
            DeviceWeixinInfo weixinInfo = weixinInfoEntry.getValue();
            // The serial is known only from the map key, so it is stamped onto each record before
            // caching.
            weixinInfo.setDeviceSerial(weixinInfoEntry.getKey());
            deviceWeixinInfos.add(weixinInfo);
        }
        WeixinInfoRepository.saveWeixinInfo(deviceWeixinInfos).local();
        // The returned map shares the cached objects, which already carry their serials.
        return deviceWeixinInfo.weixinInfos;
    }

    @Unimplemented
    @Override
    public void saveWeixinInfo(DeviceWeixinInfo weixinInfo) {}

    @Override
    public void saveWeixinInfo(List<DeviceWeixinInfo> weixinInfos) {}
}
