/*
 * Declares the status operations for devices named by serial: single and batch reads of
 * DeviceStatusInfo, the updateEncryptInfo write that returns a String, and saves of one record or
 * a list. @DataSource names the local and remote implementation classes, and the save overloads
 * declare no checked exception.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.device.impl.StatusInfoRealmDataSource;
import com.videogo.data.device.impl.StatusInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceStatusInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = StatusInfoRealmDataSource.class,
        remote = StatusInfoRemoteDataSource.class)
public interface StatusInfoDataSource {

    @Method
    DeviceStatusInfo getStatusInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    String updateEncryptInfo(@PreResult String encryptPwd, String deviceSerial, int enable, String salt, String validateCode, String checkCode) throws VideoGoNetSDKException;

    @Method
    Map<String , DeviceStatusInfo> getStatusInfo(List<String> deviceSerials) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveStatusInfo(DeviceStatusInfo statusInfo);

    @Method(MethodType.WRITE)
    void saveStatusInfo(List<DeviceStatusInfo> statusInfos);
}
