/*
 * Declares the read and save contract for noremind info, pairing each single-device method with a
 * list overload.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.NoremindInfoLocalDataSource;
import com.videogo.data.device.impl.NoremindInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceNoremindInfo;

import java.util.List;
import java.util.Map;

/**
 * The local and remote implementations of this contract are named here.
 */
@DataSource(local = NoremindInfoLocalDataSource.class,
        remote = NoremindInfoRemoteDataSource.class)
public interface NoremindInfoDataSource {

    @Method
    DeviceNoremindInfo getNoremindInfo(String deviceSerial) throws VideoGoNetSDKException;

    /**
     * Saving declares no checked exception, while both reads may throw VideoGoNetSDKException.
     */
    @Method(MethodType.WRITE)
    void saveNoremindInfo(DeviceNoremindInfo noremindInfo);

    @Method
    Map<String, DeviceNoremindInfo> getNoremindInfo(List<String> deviceSerial) throws VideoGoNetSDKException;

    /**
     * List counterpart of the single save, also marked as a write.
     */
    @Method(MethodType.WRITE)
    void saveNoremindInfo(List<DeviceNoremindInfo> noremindInfos);
}
