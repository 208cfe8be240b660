/*
 * Contract for device secret key infos, backed by a Realm source and a remote source. Unlike the
 * connection and P2P contracts, reads come only in batch form and take no user or family scope.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.DeviceSecretRealmDataSource;
import com.dorrelix.device.data.impl.DeviceSecretRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;

import java.util.List;
import java.util.Map;

/**
 * Secret keys of the devices, in Realm and on the server.
 */
@DataSource(
        local = DeviceSecretRealmDataSource.class,
        remote = DeviceSecretRemoteDataSource.class
)
public interface DeviceSecretDataSource {

    /**
     * Batch read by serial list; it may throw DorreLixException.
     */
    @Method
    Map<String, DorreLixDeviceSecretKeyInfo> getSecretKeyInfo(List<String> deviceSerials) throws DorreLixException;

    /**
     * WRITE methods save one info or a list of infos and declare no checked exception.
     */
    @Method(MethodType.WRITE)
    void saveSecretKeyInfo(DorreLixDeviceSecretKeyInfo secretKeyInfo);

    @Method(MethodType.WRITE)
    void saveSecretKeyInfo(List<DorreLixDeviceSecretKeyInfo> secretKeyInfos);
}
