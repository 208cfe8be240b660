/*
 * Reads a device channel's battery details from the V3 HTTP API. The response carries them as a
 * JSON string, which is decoded into a list of DeviceBatteryInfo.
 */
package com.videogo.data.datasource.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.google.gson.reflect.TypeToken;
import com.videogo.data.bean.DeviceBatteryInfo;
import com.videogo.data.datasource.PlayerDeviceBatteryDataSource;
import com.videogo.data.http.api.PlayerDeviceApi;
import com.videogo.data.http.resp.DeviceBatteryResp;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.util.JsonUtils;

import java.util.List;

public class PlayerDeviceBatteryRemoteDataSource extends BaseDataSource implements PlayerDeviceBatteryDataSource {
    public PlayerDeviceApi mPlayerDeviceApi = RetrofitFactory.createV3().create(PlayerDeviceApi.class);

    public PlayerDeviceBatteryRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<DeviceBatteryInfo> getDeviceBatteryInfo(String deviceSerial, int channelNo, String name) throws VideoGoNetSDKException {
        DeviceBatteryResp resp = mPlayerDeviceApi.getDeviceBatteryInfo(deviceSerial, channelNo, name).execute();
        if (resp != null) {
            // valueInfo is JSON text, not an object; the anonymous TypeToken subclass keeps the
            // generic List<DeviceBatteryInfo> type so Gson can build typed elements.
            return JsonUtils.fromJson(resp.valueInfo, new TypeToken<List<DeviceBatteryInfo>>(){}.getType());
        }
        // A null response yields null rather than an empty list.
        return null;
    }
}
