/*
 * Declares the detector operations (reads by device serial, by IPC or by sub-serial, plus two list
 * writes), and the annotation pairs it with the Realm-backed local class and the remote class that
 * implement it.
 */
package com.videogo.data.detector;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.detector.impl.DetectorRealmDataSource;
import com.videogo.data.detector.impl.DetectorRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.detector.DetectorInfo;

import java.util.List;

@DataSource(local = DetectorRealmDataSource.class, remote = DetectorRemoteDataSource.class)
public interface DetectorDataSource {
    @Method
    List<DetectorInfo> getDetector(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveDetector(String deviceSerial, List<DetectorInfo> detectorInfos);

    @Method
    List<DetectorInfo> getDetectorByIpc(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    DetectorInfo getDetectorBySubSerial(String detectorSubSerial);

    @Method(MethodType.WRITE)
    void saveDetector(List<DetectorInfo> detectorInfos);
}
