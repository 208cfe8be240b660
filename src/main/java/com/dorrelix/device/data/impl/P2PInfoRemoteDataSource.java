/*
 * Fetches P2P server lists for a batch of device serials from the cloud API and caches them
 * locally through P2PInfoRepository before returning the server's map. The single-serial lookup
 * wraps the batch call and picks its own entry. Both save methods have empty bodies, so writes go
 * only to the local source.
 */
package com.dorrelix.device.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.device.data.P2PInfoDataSource;
import com.dorrelix.device.data.P2PInfoRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceP2PInfoResp;
import com.dorrelix.device.model.DorreLixDeviceP2PInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class P2PInfoRemoteDataSource extends BaseDataSource implements P2PInfoDataSource {
    private DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public P2PInfoRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public List<EZIoTP2PServerInfo> getP2PInfo(long familyId, String deviceSerial) throws DorreLixException {
        // Returns null when the server's map has no entry for this serial.
        Map<String, List<EZIoTP2PServerInfo>> eZIoTP2PServerInfoMap = getP2PInfo(familyId, Collections.singletonList(deviceSerial));
        return eZIoTP2PServerInfoMap.get(deviceSerial);
    }

    @Override
    public Map<String, List<EZIoTP2PServerInfo>> getP2PInfo(long familyId, List<String> deviceSerials) throws DorreLixException {
        // Sends the serials as one comma-joined parameter, for example ["A","B"] becomes "A,B".
        DeviceP2PInfoResp resp = mDeviceApi
            .getP2PInfo(TextUtils.join(",", deviceSerials))
            .execute();

        // 更新本地P2P信息
        List<DorreLixDeviceP2PInfo> deviceP2PInfos = new ArrayList<>();
        // Each map entry becomes one DorreLixDeviceP2PInfo row keyed by its serial, holding that
        // serial's server list.
        for (Map.Entry<String, List<EZIoTP2PServerInfo>> entry : resp.p2pInfos.entrySet()) {
            DorreLixDeviceP2PInfo deviceP2PInfo = new DorreLixDeviceP2PInfo();
            deviceP2PInfo.setDeviceSerial(entry.getKey());
            deviceP2PInfo.setServerInfos(entry.getValue());
            deviceP2PInfos.add(deviceP2PInfo);
        }
        // The local cache is written before returning, so a later local read sees this result. If
        // the local save throws, the caller gets no result.
        P2PInfoRepository.saveP2PInfo(familyId, deviceP2PInfos).local();

        // Returns the server's map itself, not a copy built from the saved rows.
        return resp.p2pInfos;
    }

    @Unimplemented
    @Override
    public void saveP2PInfo(long familyId, DorreLixDeviceP2PInfo deviceP2PInfo) {

    }

    @Unimplemented
    @Override
    public void saveP2PInfo(long familyId, List<DorreLixDeviceP2PInfo> deviceP2PInfos) {

    }
}
