/*
 * Asks the v3 device HTTP API to delay a battery device's sleep, passing the serial, camera type
 * and hour straight through. Nothing is stored locally.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.device.BatteryManageDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.core.RetrofitFactory;

public class BatteryManageRemoteDataSource extends BaseDataSource implements BatteryManageDataSource {

    /**
     * The API proxy is built once for each instance from the v3 Retrofit factory.
     */
    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public BatteryManageRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public void sendDelaySleep(String deviceSerial, int cameraType, int queryHour) throws VideoGoNetSDKException {
        mDeviceApi.delayBatteryDeviceSleep(deviceSerial, cameraType, queryHour).execute();
    }

}
