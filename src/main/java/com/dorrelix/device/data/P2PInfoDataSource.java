/*
 * Contract for device P2P server lists, scoped by family id, with P2PInfoLocalDataSource and
 * P2PInfoRemoteDataSource as its local and remote sources. P2PInfoRepository builds its requests
 * over the batch read and the batch write.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.P2PInfoLocalDataSource;
import com.dorrelix.device.data.impl.P2PInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceP2PInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;

import java.util.List;
import java.util.Map;

/**
 * P2P servers of the devices, in Realm and on the server.
 */
@DataSource(
        local = P2PInfoLocalDataSource.class,
        remote = P2PInfoRemoteDataSource.class
)
public interface P2PInfoDataSource {

    /**
     * One device serial gives back a list of servers; the batch form below maps serials to such
     * lists.
     */
    @Method
    List<EZIoTP2PServerInfo> getP2PInfo(long familyId, String deviceSerial) throws DorreLixException;

    @Method
    Map<String, List<EZIoTP2PServerInfo>> getP2PInfo(long familyId, List<String> deviceSerials) throws DorreLixException;

    /**
     * Writes take DorreLixDeviceP2PInfo, while reads return lists of EZIoTP2PServerInfo.
     */
    @Method(MethodType.WRITE)
    void saveP2PInfo(long familyId, DorreLixDeviceP2PInfo deviceP2PInfo);

    @Method(MethodType.WRITE)
    void saveP2PInfo(long familyId, List<DorreLixDeviceP2PInfo> deviceP2PInfos);
}
