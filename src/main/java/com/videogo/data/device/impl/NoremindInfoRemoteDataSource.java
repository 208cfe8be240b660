/*
 * Requests noremind info for one or more devices from the server, writes the results into the
 * local store, and returns the response map. Single-device lookups go through the batch method, so
 * every fetch, whatever its size, also refreshes the local copy.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.NoremindInfoDataSource;
import com.videogo.data.device.NoremindInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceNoremindInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceNoremindInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NoremindInfoRemoteDataSource extends BaseDataSource implements NoremindInfoDataSource {

    /**
     * Device API client made by RetrofitFactory.createV3() in the constructor.
     */
    public DeviceApi mDeviceApi;

    public NoremindInfoRemoteDataSource(BaseRepository dataRepo) {
        super(dataRepo);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DeviceNoremindInfo getNoremindInfo(String deviceSerial) throws VideoGoNetSDKException {
        // A one-element batch; the result is the entry under this serial, or null when the server
        // sent none.
        return getNoremindInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    @Unimplemented
    public void saveNoremindInfo(DeviceNoremindInfo noremindInfo) {

    }

    @Override
    public Map<String, DeviceNoremindInfo> getNoremindInfo(List<String> deviceSerial) throws VideoGoNetSDKException {
        // Serials are joined with commas, e.g. ["D1","D2"] is sent as "D1,D2"; if this call
        // throws, the loop and the local save below never run.
        DeviceNoremindInfoResp resp = mDeviceApi.getNoremindInfo(TextUtils.join(",", deviceSerial)).execute();
        List<DeviceNoremindInfo> infos = new ArrayList<>();
        // The response carries its records in unRemindInfos, keyed by device serial.
        Iterator<Map.Entry<String, DeviceNoremindInfo>> iterator = resp.unRemindInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DeviceNoremindInfo> entry = iterator.next();
            DeviceNoremindInfo noremindInfo = entry.getValue();
            // Stamps each record with its key, because the record has to carry its serial for the
            // local store to look it up by deviceSerial.
            noremindInfo.setDeviceSerial(entry.getKey());
            infos.add(noremindInfo);
        }
        // Saves the tagged list through the repository's local source, then returns the same map
        // whose values were just tagged.
        NoremindInfoRepository.saveNoremindInfo(infos).local();
        return resp.unRemindInfos;
    }

    @Override
    @Unimplemented
    public void saveNoremindInfo(List<DeviceNoremindInfo> noremindInfos) {

    }
}
