/*
 * Local battery source that holds no data: getDeviceBatteryInfo always returns null, so battery
 * details come only from the remote source.
 */
package com.videogo.data.datasource.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.bean.DeviceBatteryInfo;
import com.videogo.data.datasource.PlayerDeviceBatteryDataSource;

import java.util.List;

public class PlayerDeviceBatteryLocalDataSource extends BaseDataSource implements PlayerDeviceBatteryDataSource {
    public PlayerDeviceBatteryLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<DeviceBatteryInfo> getDeviceBatteryInfo(String deviceSerial, int channelNo, String name) {
        // Null regardless of the serial, channel or name.
        return null;
    }
}
