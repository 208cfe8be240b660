/*
 * Talks to the server for device offline plans: it fetches plans for a list of serials and caches
 * them locally, and it sends a new plan for one device. The single-device getter goes through the
 * batch fetch. setOfflinePlan sends the plan and then builds the returned object from its own
 * arguments rather than from the response.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.OfflinePlanDataSource;
import com.videogo.data.device.OfflinePlanRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceOfflinePlanInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.OfflinePlanInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OfflinePlanRemoteDataSource extends BaseDataSource implements OfflinePlanDataSource {

    /**
     * v3 device API client, set up in the constructor.
     */
    public DeviceApi mDeviceApi;

    public OfflinePlanRemoteDataSource(BaseRepository dataRepo) {
        super(dataRepo);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public OfflinePlanInfo getOfflinePlan(String deviceSerial) throws VideoGoNetSDKException {
        // One-serial batch; returns the entry for this serial, or null when the response has none.
        return getOfflinePlan(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }


    @Override
    @Unimplemented
    public void saveOfflinePlan(OfflinePlanInfo offlinePlanInfo) {

    }


    @Override
    public OfflinePlanInfo setOfflinePlan(@PreResult
                                                  OfflinePlanInfo preResult, String deviceSerial, String onlineBeginTime, String onlineEndTime, String onlineWeek, int enablePlan, String extInfo) throws VideoGoNetSDKException {
        // Sends the plan with the fixed values 0, "V" and 1 in the positions shown; the response
        // is not read, and the method continues only if this call does not throw.
        mDeviceApi.setPlan(deviceSerial, 0, onlineBeginTime,
                onlineEndTime, onlineWeek, enablePlan, "V", extInfo, 1).execute();

        // The returned plan is rebuilt from the arguments: serial, begin and end times, week and
        // enablePlan. preResult is not consulted here.
        OfflinePlanInfo offlinePlanInfo = new OfflinePlanInfo();
        offlinePlanInfo.setDeviceSerial(deviceSerial);
        offlinePlanInfo.setOnlineBeginTime(onlineBeginTime);
        offlinePlanInfo.setOnlineEndTime(onlineEndTime);
        offlinePlanInfo.setOnlineWeek(onlineWeek);
        offlinePlanInfo.setEnablePlan(enablePlan);
        return offlinePlanInfo;
    }

    @Override
    public Map<String, OfflinePlanInfo> getOfflinePlan(List<String> deviceSerial) throws VideoGoNetSDKException {
        // Serials are comma-joined into one request, e.g. ["S1","S2"] becomes "S1,S2".
        DeviceOfflinePlanInfoResp resp = mDeviceApi.getOfflinePlanInfo(TextUtils.join(",", deviceSerial)).execute();
        List<OfflinePlanInfo> infos = new ArrayList<>();
        Iterator<Map.Entry<String, OfflinePlanInfo>> iterator = resp.offlinePlanInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OfflinePlanInfo> entry = iterator.next();
            OfflinePlanInfo planInfo = entry.getValue();
            // Each plan takes its serial from its map key, so it can be stored and later found by
            // deviceSerial.
            planInfo.setDeviceSerial(entry.getKey());
            infos.add(planInfo);
        }
        // Stores the fetched plans through the repository's local source before returning the
        // response map, whose values are the objects just tagged.
        OfflinePlanRepository.saveOfflinePlan(infos).local();
        return resp.offlinePlanInfos;
    }

    @Override
    @Unimplemented
    public void saveOfflinePlan(List<OfflinePlanInfo> offlinePlanInfos) {

    }
}
