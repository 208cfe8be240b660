/*
 * Fetches P2P server lists for devices from the server, wraps each list in a DeviceP2PInfo for
 * local storage, and returns the lists keyed by serial. The single-device getter reuses the batch
 * fetch, so it performs the same request and writes to the local store as well.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.P2PInfoDataSource;
import com.videogo.data.device.P2PInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceP2PInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.P2PServerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class P2PInfoRemoteDataSource extends BaseDataSource implements P2PInfoDataSource {

    /**
     * Device API client made by RetrofitFactory.createV3().
     */
    public DeviceApi mDeviceApi;

    public P2PInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public List<P2PServerInfo> getP2PInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Picks this serial's server list out of a one-element batch; null if the response omits
        // it.
        return getP2PInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    @Unimplemented
    public void saveP2PInfo(DeviceP2PInfo p2PInfo) {

    }

    @Override
    public Map<String, List<P2PServerInfo>> getP2PInfo(List<String> deviceSerial) throws VideoGoNetSDKException {
        // All serials go in one request as a comma-joined string, e.g. ["P1","P2"] becomes
        // "P1,P2".
        DeviceP2PInfoResp resp = mDeviceApi.getP2PInfo(TextUtils.join(",", deviceSerial)).execute();
        List<DeviceP2PInfo> infos = new ArrayList<>();
        for (Map.Entry<String, List<P2PServerInfo>> entry : resp.p2pInfos.entrySet()) {
            // The response maps a serial straight to its server list, so a new DeviceP2PInfo is
            // built to carry both into the local store.
            DeviceP2PInfo info = new DeviceP2PInfo();
            info.setDeviceSerial(entry.getKey());
            info.setServerInfos(entry.getValue());
            infos.add(info);
        }
        // Saves the wrappers locally, then returns the response's own map of lists.
        P2PInfoRepository.saveP2PInfo(infos).local();
        return resp.p2pInfos;
    }

    @Override
    @Unimplemented
    public void saveP2PInfo(List<DeviceP2PInfo> p2PInfos) {

    }
}
