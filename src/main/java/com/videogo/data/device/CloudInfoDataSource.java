/*
 * Declares device cloud info lookups and saves for the annotation processor, pairing the local
 * (Realm) and remote classes named in @DataSource.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.CloudInfoRealmDataSource;
import com.videogo.data.device.impl.CloudInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceCloudInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = CloudInfoRealmDataSource.class,
        remote = CloudInfoRemoteDataSource.class)
public interface CloudInfoDataSource {

    /**
     * There are three lookups by scope: one serial and channel gives one info, while one serial or
     * a list of serials gives a String-keyed map; the saves declare no VideoGoNetSDKException.
     */
    @Method
    DeviceCloudInfo getCloudInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveCloudInfo(DeviceCloudInfo cloudInfo);

    @Method
    Map<String, DeviceCloudInfo> getCloudInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveCloudInfo(List<DeviceCloudInfo> cloudInfos);

    @Method
    Map<String, DeviceCloudInfo> getCloudInfo(List<String> deviceSerials) throws VideoGoNetSDKException;
}
