/*
 * Reads and changes device switch states through the remote device API. The batch read flattens
 * the server's per-serial lists, stamps each record with its serial, and writes them to local
 * storage through SwitchStatusRepository before returning. The single-serial read goes through the
 * batch read. switchStatus sends the change and does not update local storage. The save methods
 * are empty.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.SwitchStatusDataSource;
import com.videogo.data.device.SwitchStatusRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceSwitchStatusInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SwitchStatusRemoteDataSource extends BaseDataSource implements SwitchStatusDataSource {

    public DeviceApi mDeviceApi;

    public SwitchStatusRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public List<DeviceSwitchStatusInfo> getSwitchStatus(String deviceSerial) throws VideoGoNetSDKException {
        // Returns null when the response has no entry for this serial.
        return getSwitchStatus(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public boolean switchStatus(String deviceSerial, int channelNo, int enable, int enumType) throws VideoGoNetSDKException {
        // The response is discarded. Reaching the return means execute did not throw, so the
        // method returns true.
        mDeviceApi.switchStatus(deviceSerial, channelNo, enable, enumType).execute();
        return true;
    }

    @Override
    public Map<String , List<DeviceSwitchStatusInfo>> getSwitchStatus(final List<String> deviceSerials) throws VideoGoNetSDKException {
        // Serials are comma-joined, so ["A","B"] becomes "A,B" and all of them go in one request.
        DeviceSwitchStatusInfoResp switchStatusInfoResp = mDeviceApi.getSwitchStatusInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DeviceSwitchStatusInfo> deviceSwitchStatusInfos = new ArrayList<>();
        for (Map.Entry<String, List<DeviceSwitchStatusInfo>> entry : switchStatusInfoResp.switchStatusInfos.entrySet()) {
            List<DeviceSwitchStatusInfo> switchStatusInfos = entry.getValue();
            for (DeviceSwitchStatusInfo switchStatusInfo : switchStatusInfos) {
                // Every record in a device's list takes that device's serial from the map key,
                // because the local store queries by that field.
                switchStatusInfo.setDeviceSerial(entry.getKey());
                deviceSwitchStatusInfos.add(switchStatusInfo);
            }
        }
        // The lists are flattened, so {A:[x,y], B:[z]} becomes [x,y,z], and saved in one local
        // call. The returned map shares those same objects.
        SwitchStatusRepository.saveSwitchStatus(deviceSwitchStatusInfos).local();
        return switchStatusInfoResp.switchStatusInfos;
    }

    @Unimplemented
    @Override
    public void saveSwitchStatus(DeviceSwitchStatusInfo statusInfo) {}

    @Unimplemented
    @Override
    public void saveSwitchStatus(List<DeviceSwitchStatusInfo> statusInfos) {}
}
