/*
 * Fetches defence schedules from the v3 device API, caches them locally through
 * DefenceScheduleRepository, and writes schedule changes back to the API. The original and V2
 * reads follow the same path. Each single-serial overload wraps its serial in a one-element list
 * and delegates to the batch overload. The batch overload sends all serials in one comma-joined
 * request, copies each map key into its value, caches the list, and returns the response map.
 * Writes go out through the V2 save and setDefenceSchedule, which call the API directly.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.DefenceScheduleDataSource;
import com.videogo.data.device.DefenceScheduleRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DefenceScheduleInfoResp;
import com.videogo.http.bean.v3.device.DeviceDefenceScheduleV2Resp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DefenceScheduleInfo;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DefenceScheduleRemoteDataSource extends BaseDataSource implements DefenceScheduleDataSource {
    /**
     * Retrofit-built client for the v3 device endpoints. The constructor creates it once, and
     * every request method here reuses it.
     */
    public DeviceApi mDeviceApi;

    public DefenceScheduleRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public DefenceScheduleInfo getDefenceSchedule(String deviceSerial) throws VideoGoNetSDKException {
        // Returns null when the response map has no entry keyed by exactly this serial.
        return getDefenceSchedule(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public Map<String, DefenceScheduleInfo> getDefenceSchedule(List<String> deviceSerials) throws VideoGoNetSDKException {
        // All serials go out as one comma-separated parameter, so ["A1","B2"] becomes "A1,B2" and
        // a single request covers the whole batch.
        DefenceScheduleInfoResp data = mDeviceApi.getDefenceScheduleInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DefenceScheduleInfo> infos = new ArrayList<>();
        for (Map.Entry<String, DefenceScheduleInfo> entry : data.defenceScheduleInfos.entrySet()) {
            DefenceScheduleInfo info = entry.getValue();
            // The serial arrives only as the map key, so it is copied into each value before
            // caching. That way each stored entry carries its own device serial.
            info.setDeviceSerial(entry.getKey());
            infos.add(info);
        }
        // The local cache is written before returning, and the returned map holds the same objects
        // that were just stamped and stored.
        DefenceScheduleRepository.saveDefenceSchedule(infos).local();
        return data.defenceScheduleInfos;
    }

    @Override
    public DeviceDefenceScheduleV2 getDefenceScheduleV2(String deviceSerial) throws VideoGoNetSDKException {
        return getDefenceScheduleV2(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public Map<String, DeviceDefenceScheduleV2> getDefenceScheduleV2(List<String> deviceSerials) throws VideoGoNetSDKException {
        // Same flow as the original schedule read, against the V2 endpoint: one joined request,
        // serials stamped from the map keys, cache, then return the map.
        DeviceDefenceScheduleV2Resp data = mDeviceApi.getDevicesDefenceScheduleV2(TextUtils.join(",", deviceSerials)).execute();
        List<DeviceDefenceScheduleV2> infos = new ArrayList<>();
        for (Map.Entry<String, DeviceDefenceScheduleV2> entry : data.defenceScheduleInfos.entrySet()) {
            DeviceDefenceScheduleV2 info = entry.getValue();
            info.setDeviceSerial(entry.getKey());
            infos.add(info);
        }
        DefenceScheduleRepository.saveDefenceScheduleV2(infos).local();
        return data.defenceScheduleInfos;
    }

    @Unimplemented
    @Override
    public void saveDefenceSchedule(DefenceScheduleInfo info) {

    }

    @Unimplemented
    @Override
    public void saveDefenceSchedule(List<DefenceScheduleInfo> infos) {

    }

    @Override
    public void saveDefenceScheduleV2(DeviceDefenceScheduleV2 info) throws VideoGoNetSDKException {
        String defenceSchedule = JsonUtils.toJson(info.getDeviceDefenceBasicInfos());
        // The basic-info list goes as a JSON string along with the enable flag. The local copy is
        // updated only after execute() returns, so if the request throws, the cache is left as it
        // was.
        mDeviceApi.saveDevicesDefenceScheduleV2(info.getDeviceSerial(), 1, info.getEnable(), defenceSchedule).execute();
        DefenceScheduleRepository.saveDefenceScheduleV2(info).local();
    }

    @Unimplemented
    @Override
    public void saveDefenceScheduleV2(List<DeviceDefenceScheduleV2> infos) {

    }

    @Override
    public DefenceScheduleInfo setDefenceSchedule(@PreResult DefenceScheduleInfo preResult, String deviceSerial,
                                                  String defenceTime, String activeTime, String defenceWeek,
                                                  int planEnable) throws VideoGoNetSDKException {

        // defenceTime and activeTime become the start and stop times in the object built below,
        // and defenceWeek becomes its period.
        mDeviceApi.setPlan(deviceSerial, 0, defenceTime, activeTime, defenceWeek, planEnable, "V", null, 2).execute();
        // The result is built from the arguments rather than read back from the response,
        // preResult is not used, and nothing here writes it to the local cache.
        DefenceScheduleInfo data = new DefenceScheduleInfo();
        data.setDeviceSerial(deviceSerial);
        data.setDefenceStartTime(defenceTime);
        data.setDefenceStopTime(activeTime);
        data.setDefencePeriod(defenceWeek);
        data.setDefencePlanEnable(planEnable);
        return data;
    }
}
