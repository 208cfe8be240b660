/*
 * Declares sensitivity info access by device serial and channel number, with two save overloads
 * and a separate set operation.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.SensitivityInfoRealmDataSource;
import com.videogo.data.device.impl.SensitivityInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.SensitivityInfo;

import java.util.List;

@DataSource(local = SensitivityInfoRealmDataSource.class,
        remote = SensitivityInfoRemoteDataSource.class)
public interface SensitivityInfoDataSource {

    /**
     * Returns a list for one serial and channel, not a single object.
     */
    @Method
    List<SensitivityInfo> getSensitivityInfo(String deviceSerial, int channelNO) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveSensitivityInfo(SensitivityInfo sensitivityInfo);

    @Method(MethodType.WRITE)
    void saveSensitivityInfo(List<SensitivityInfo> sensitivityInfos);

    /**
     * Unlike both save overloads, this write declares VideoGoNetSDKException.
     */
    @Method(MethodType.WRITE)
    void setSensitivityInfo(SensitivityInfo sensitivityInfo) throws VideoGoNetSDKException;
}
