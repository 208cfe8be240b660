/*
 * Declares the extended-status operations for devices named by serial: reads of one
 * DeviceStatusExtInfo or of a map for many serials, the switchOfflineNotify write, and two save
 * overloads. @DataSource names a local and a remote implementation class, and
 * @Method(MethodType.WRITE) sets writes apart from plain @Method reads.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.StatusExtInfoRealmDataSource;
import com.videogo.data.device.impl.StatusExtInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceStatusExtInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = StatusExtInfoRealmDataSource.class,
        remote = StatusExtInfoRemoteDataSource.class)
public interface StatusExtInfoDataSource {

    @Method
    DeviceStatusExtInfo getStatusExtInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void switchOfflineNotify(String deviceSerial, int enable) throws VideoGoNetSDKException;

    @Method
    Map<String, DeviceStatusExtInfo> getStatusExtInfo(List<String> deviceSerials) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveStatusExtInfo(DeviceStatusExtInfo deviceStatusExtInfo);

    @Method(MethodType.WRITE)
    void saveStatusExtInfo(List<DeviceStatusExtInfo> deviceStatusExtInfos);
}
