/*
 * Declares reads and saves of face info, each in a single-serial form and a list form; only the
 * reads declare VideoGoNetSDKException.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.FaceInfoLocalDataSource;
import com.videogo.data.device.impl.FaceInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceFaceInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = FaceInfoLocalDataSource.class,
        remote = FaceInfoRemoteDataSource.class)
public interface FaceInfoDataSource {

    @Method
    DeviceFaceInfo getFaceInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveFaceInfo(DeviceFaceInfo faceInfo);

    /**
     * Overload of the read that takes a list of serials and answers with a map.
     */
    @Method
    Map<String, DeviceFaceInfo> getFaceInfo(List<String> deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveFaceInfo(List<DeviceFaceInfo> faceInfos);
}
