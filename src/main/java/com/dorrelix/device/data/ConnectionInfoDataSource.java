/*
 * Contract for device connection infos, backed by the Realm and remote sources named in
 * @DataSource. Every method is scoped by user id and comes in a single-device and a batch form.
 * Reads may throw DorreLixException; writes declare no checked exception.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.ConnectionInfoRealmDataSource;
import com.dorrelix.device.data.impl.ConnectionInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;

import java.util.List;
import java.util.Map;

/**
 * Connection infos (LAN/NAT addresses and ports) of the devices, in Realm and on the server.
 */
@DataSource(
        local = ConnectionInfoRealmDataSource.class,
        remote = ConnectionInfoRemoteDataSource.class
)
public interface ConnectionInfoDataSource {

    @Method
    DorreLixDeviceConnectionInfo getConnectionInfo(long userId, String deviceSerial) throws DorreLixException;

    /**
     * Batch read: a list of serials gives back a map of connection infos.
     */
    @Method
    Map<String, DorreLixDeviceConnectionInfo> getConnectionInfo(long userId, List<String> deviceSerials) throws DorreLixException;

    /**
     * Marked as a WRITE method, for one info or, below, a list of them.
     */
    @Method(MethodType.WRITE)
    void saveConnectionInfo(long userId, DorreLixDeviceConnectionInfo connectionInfo);

    @Method(MethodType.WRITE)
    void saveConnectionInfo(long userId, List<DorreLixDeviceConnectionInfo> connectionInfos);
}
