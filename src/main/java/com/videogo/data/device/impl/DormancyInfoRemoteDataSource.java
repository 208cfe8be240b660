/*
 * Fetches device dormancy info from the server in one batch request and writes each record into
 * the local store before returning it. The single-serial lookup delegates to the batch method, so
 * both paths share one request, the tagging of each record with its serial, and the local write.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.DormancyInfoDataSource;
import com.videogo.data.device.DormancyInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceDormancyInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceDormancyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DormancyInfoRemoteDataSource extends BaseDataSource implements DormancyInfoDataSource {

    /**
     * Retrofit-built client for the v3 device API, created once in the constructor and used for
     * each request this class makes.
     */
    public DeviceApi mDeviceApi;

    public DormancyInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DeviceDormancyInfo getDormancyInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Wraps the serial in a one-element list and picks its entry out of the batch result, so
        // the answer is null when the server returns no entry for that serial.
        return getDormancyInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    @Unimplemented
    public void saveDormancyInfo(DeviceDormancyInfo dormancyInfo) {

    }

    @Override
    public Map<String, DeviceDormancyInfo> getDormancyInfo(List<String> deviceSerial) throws VideoGoNetSDKException {
        // Serials go out comma-joined, so ["A1","B2"] becomes "A1,B2"; the request runs before any
        // local write, so if it throws, nothing is cached.
        DeviceDormancyInfoResp resp = mDeviceApi.getDormancyInfo(TextUtils.join(",", deviceSerial)).execute();
        List<DeviceDormancyInfo> infos = new ArrayList<>();
        Iterator<Map.Entry<String, DeviceDormancyInfo>> iterator = resp.dormancyInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DeviceDormancyInfo> entry = iterator.next();
            DeviceDormancyInfo dormancyInfo = entry.getValue();
            // Records arrive keyed by serial, and the key is copied onto each value because the
            // local store finds rows by their deviceSerial field.
            dormancyInfo.setDeviceSerial(entry.getKey());
            infos.add(dormancyInfo);
        }
        // Caches the whole batch through the repository's local side; the map returned next holds
        // these same objects, now carrying their serials.
        DormancyInfoRepository.saveDormancyInfo(infos).local();
        return resp.dormancyInfos;
    }

    @Override
    @Unimplemented
    public void saveDormancyInfo(List<DeviceDormancyInfo> dormancyInfos) {

    }
}
