package com.videogo.data.datasource;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.bean.DeviceBatteryInfo;
import com.videogo.data.datasource.impl.PlayerDeviceBatteryLocalDataSource;
import com.videogo.data.datasource.impl.PlayerDeviceBatteryRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

import java.util.List;

/**
 * 电池电量接口
 */
@DataSource(local = PlayerDeviceBatteryLocalDataSource.class, remote = PlayerDeviceBatteryRemoteDataSource.class)
public interface PlayerDeviceBatteryDataSource {

    /**
     * 获取电池电量信息
     */
    @Method
    List<DeviceBatteryInfo> getDeviceBatteryInfo(String deviceSerial, int channelNo, String key)
            throws VideoGoNetSDKException;
}
