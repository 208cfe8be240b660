/*
 * Declares how dormancy info is read and saved, for one device serial or for a list of serials.
 * The reads may throw VideoGoNetSDKException, while the saves declare no checked exception.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.DormancyInfoLocalDataSource;
import com.videogo.data.device.impl.DormancyInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceDormancyInfo;

import java.util.List;
import java.util.Map;

/**
 * The annotation names the local and the remote implementation of this contract.
 */
@DataSource(local = DormancyInfoLocalDataSource.class,
        remote = DormancyInfoRemoteDataSource.class)
public interface DormancyInfoDataSource {

    @Method
    DeviceDormancyInfo getDormancyInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveDormancyInfo(DeviceDormancyInfo dormancyInfo);

    /**
     * Batch form of the single-serial read, answering with a map instead of one object.
     */
    @Method
    Map<String, DeviceDormancyInfo> getDormancyInfo(List<String> deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveDormancyInfo(List<DeviceDormancyInfo> dormancyInfos);
}
