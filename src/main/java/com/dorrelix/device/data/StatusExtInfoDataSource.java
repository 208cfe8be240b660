/*
 * Declares the lookups and writes of a user's device extended-status records, each in a
 * single-serial and a list form, plus the offline-notice switch. The @DataSource annotation names
 * the Realm and remote implementations behind it. The two saves are tagged MethodType.WRITE, while
 * the lookups and the switch carry a plain @Method.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.StatusExtInfoRealmDataSource;
import com.dorrelix.device.data.impl.StatusExtInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;

import java.util.List;
import java.util.Map;

/**
 * Extended status of the devices (offline notice switch ...), in Realm and on the server.
 */
@DataSource(
        local = StatusExtInfoRealmDataSource.class,
        remote = StatusExtInfoRemoteDataSource.class
)
public interface StatusExtInfoDataSource {

    @Method
    DorreLixDeviceStatusExtInfo getStatusExtInfo(long userId, String deviceSerial) throws DorreLixException;

    /**
     * The list form returns one map keyed by device serial instead of a single record.
     */
    @Method
    Map<String, DorreLixDeviceStatusExtInfo> getStatusExtInfo(long userId, List<String> deviceSerials) throws DorreLixException;

    @Method(MethodType.WRITE)
    void saveStatusExtInfo(long userId, DorreLixDeviceStatusExtInfo statusExtInfo);

    @Method(MethodType.WRITE)
    void saveStatusExtInfo(long userId, List<DorreLixDeviceStatusExtInfo> statusExtInfos);

    @Method
    void switchOfflineNotify(long userId, String deviceSerial, int status) throws DorreLixException;
}
