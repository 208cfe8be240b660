/*
 * Fetches face info for a set of devices from the server, tags each record with its serial, and
 * stores the batch locally before returning it. The single-device getter reuses the batch path, so
 * it performs the same request and the same local write for a list of one.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.FaceInfoDataSource;
import com.videogo.data.device.FaceInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceFaceInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceFaceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FaceInfoRemoteDataSource extends BaseDataSource implements FaceInfoDataSource {

    /**
     * Client for the v3 device API, created in the constructor through RetrofitFactory.createV3().
     */
    public DeviceApi mDeviceApi;

    public FaceInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DeviceFaceInfo getFaceInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Looks the serial up in the batch result, returning null if the response map has no key
        // for it.
        return getFaceInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    @Unimplemented
    public void saveFaceInfo(DeviceFaceInfo faceInfo) {

    }

    @Override
    public Map<String, DeviceFaceInfo> getFaceInfo(List<String> deviceSerial) throws VideoGoNetSDKException {
        // The list is sent as one comma-separated string, e.g. ["X1","X2","X3"] becomes
        // "X1,X2,X3", so one request covers all devices.
        DeviceFaceInfoResp resp = mDeviceApi.getFaceInfo(TextUtils.join(",", deviceSerial)).execute();
        List<DeviceFaceInfo> infos = new ArrayList<>();
        Iterator<Map.Entry<String, DeviceFaceInfo>> iterator = resp.faceInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DeviceFaceInfo> entry = iterator.next();
            DeviceFaceInfo alarmInfo = entry.getValue();
            // The server keys face records by serial; copying the key into each record lets the
            // local store match it by deviceSerial later.
            alarmInfo.setDeviceSerial(entry.getKey());
            infos.add(alarmInfo);
        }
        // The local write happens before returning, so a caller reading locally afterwards sees
        // these records.
        FaceInfoRepository.saveFaceInfo(infos).local();
        return resp.faceInfos;
    }

    @Override
    @Unimplemented
    public void saveFaceInfo(List<DeviceFaceInfo> faceInfos) {

    }
}
