/*
 * Declares one remote call that reports a device's firmware version together with an MCU type and
 * version, keyed by device id and local index; the annotation ties it to the remote implementation
 * class.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.UploadDeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

@DataSource(remote = UploadDeviceRemoteDataSource.class)
public interface UploadDeviceDataSource {
    @Method(MethodType.READ)
    void updateMultiFirmwareVersion(String deviceId, String localIndex, String deviceType, String deviceVersion, String mcuType, String mcuVersion) throws VideoGoNetSDKException;
}
