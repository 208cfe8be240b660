/*
 * Reads and sets alarm no-disturb settings through the v3 device HTTP API, as the remote side of
 * AlarmNoDisturbDataSource. A batch lookup sends all serials in one call, stamps each returned
 * record with its serial and writes the records to the local store through
 * AlarmNoDisturbRepository. It then returns the response map. The single-serial lookup goes
 * through the batch path, and both save methods do nothing here.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.AlarmNoDisturbDataSource;
import com.videogo.data.device.AlarmNoDisturbRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.AlarmNoDisturbResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AlarmNoDisturbRemoteDataSource extends BaseDataSource implements AlarmNoDisturbDataSource {

    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public AlarmNoDisturbRemoteDataSource(BaseRepository repository) {
        super(repository);
    }


    @Override
    @Unimplemented
    public void saveAlarmNoDisturb(AlarmNoDisturbInfo alarmNoDisturbInfo) {
        //do nothing
    }

    @Override
    @Unimplemented
    public void saveAlarmNoDisturb(List<AlarmNoDisturbInfo> alarmNoDisturbInfos) {
        //do nothing
    }

    @Override
    public void configAlarmNoDisturb(String deviceSerial, int enable) throws VideoGoNetSDKException {
        // Sends the serial, a fixed 1 and the enable value. The call's response is not read.
        mDeviceApi.configNoDisturb(deviceSerial, 1, enable).execute();
    }

    @Override
    public AlarmNoDisturbInfo getAlarmNoDisturb(String deviceSerial) throws VideoGoNetSDKException {
        // Returns null when the response has no entry for the serial.
        return getAlarmNoDisturb(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public Map<String, AlarmNoDisturbInfo> getAlarmNoDisturb(List<String> deviceSerials) throws VideoGoNetSDKException {
        // The serials are sent as one comma-joined string, e.g. [A, B] becomes "A,B".
        AlarmNoDisturbResp resp = mDeviceApi.getAlarmNoDisturb(TextUtils.join(",", deviceSerials)).execute();
        List<AlarmNoDisturbInfo> infos = new ArrayList<>();
        // the response is keyed by serial, so copy the key into each entry before caching locally
        for (Map.Entry<String, AlarmNoDisturbInfo> entry : resp.alarmNodisturbInfos.entrySet()) {
            AlarmNoDisturbInfo info = entry.getValue();
            info.setDeviceSerial(entry.getKey());
            infos.add(info);
        }
        // The local save runs before the map is returned, so each remote lookup also refreshes the
        // Realm copy.
        AlarmNoDisturbRepository.saveAlarmNoDisturb(infos).local();
        return resp.alarmNodisturbInfos;
    }
}
