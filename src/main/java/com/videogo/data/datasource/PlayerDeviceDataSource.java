package com.videogo.data.datasource;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.datasource.impl.PlayerDeviceLocalDataSource;
import com.videogo.data.datasource.impl.PlayerDeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.VTMInfo;

/**
 * 设备相关
 */
@DataSource(local = PlayerDeviceLocalDataSource.class, remote = PlayerDeviceRemoteDataSource.class)
public interface PlayerDeviceDataSource {

    /**
     * 是否可分流免授权拉流
     */
    @Method
    boolean getShuntAuthStatus(String deviceSerial)
        throws VideoGoNetSDKException;

    /**
     * 开通分流免授权拉流
     */
    @Method
    void enableShuntAuth(String deviceSerial, int channelNo)
        throws VideoGoNetSDKException;


    /**
     * 获取VTM信息
     */
    @Method
    VTMInfo getVTMInfo(String deviceSerial, int vtmType) throws VideoGoNetSDKException;

    /**
     * 获取TTS配置信息
     */
    @Method
    DeviceTtsInfo getTtsInfo(String deviceSerial) throws VideoGoNetSDKException;

}
