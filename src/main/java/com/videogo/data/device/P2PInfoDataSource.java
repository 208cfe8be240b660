/*
 * Declares P2P info access for one device or a list of serials; the reads return P2PServerInfo
 * lists, while the saves take DeviceP2PInfo objects.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.P2PInfoLocalDataSource;
import com.videogo.data.device.impl.P2PInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.P2PServerInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = P2PInfoLocalDataSource.class,
        remote = P2PInfoRemoteDataSource.class)
public interface P2PInfoDataSource {

    /**
     * One device serial yields a list of server entries rather than a single object.
     */
    @Method
    List<P2PServerInfo> getP2PInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveP2PInfo(DeviceP2PInfo p2PInfo);

    @Method(MethodType.WRITE)
    void saveP2PInfo(List<DeviceP2PInfo> p2PInfos);

    /**
     * The batch read maps each String key to a whole list of server entries.
     */
    @Method
    Map<String, List<P2PServerInfo>> getP2PInfo(List<String> deviceSerial) throws VideoGoNetSDKException;
}
