/*
 * Declares device connection info lookups and saves for the annotation processor, with the local
 * (Realm) and remote classes named in @DataSource.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.ConnectionInfoRealmDataSource;
import com.videogo.data.device.impl.ConnectionInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceConnectionInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = ConnectionInfoRealmDataSource.class,
        remote = ConnectionInfoRemoteDataSource.class)
public interface ConnectionInfoDataSource {

    @Method
    DeviceConnectionInfo getConnectionInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveConnectionInfo(DeviceConnectionInfo connectionInfo);

    /**
     * The list form answers many serials in one call as a String-keyed map; as with the single
     * form, only the lookups declare VideoGoNetSDKException, not the saves.
     */
    @Method
    Map<String, DeviceConnectionInfo> getConnectionInfo(List<String> deviceSerials) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveConnectionInfo(List<DeviceConnectionInfo> connectionInfos);
}
