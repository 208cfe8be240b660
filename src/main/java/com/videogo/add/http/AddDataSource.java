/*
 * Declares the add module's two remote operations, both of which can throw VideoGoNetSDKException.
 */
package com.videogo.add.http;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.add.http.impl.AddRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

/**
 * AddRemoteDataSource is named here as the remote implementation behind these methods.
 */
@DataSource(remote = AddRemoteDataSource.class)
public interface AddDataSource {

    /**
     * 设备对接线上流程
     */
    @Method
    void deviceDealerAddOnline(String dealerId, String deviceSN, long regTime, String userName) throws VideoGoNetSDKException;

    /**
     * 分流开关接口
     */
    @Method
    void shuntStitch(String deviceSerial, int channelNo, int enable, int type) throws VideoGoNetSDKException;
}
