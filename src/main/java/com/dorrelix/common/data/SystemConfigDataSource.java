/*
 * Declares reads and writes of the P2P config and the system config, naming
 * SystemConfigRealmDataSource as local and SystemConfigRemoteDataSource as remote. Plain @Method
 * reads may throw DorreLixException.
 */
package com.dorrelix.common.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.data.impl.SystemConfigRealmDataSource;
import com.dorrelix.common.data.impl.SystemConfigRemoteDataSource;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.model.configuration.P2PConfigInfo;
import com.dorrelix.common.model.configuration.SystemConfigInfo;

@DataSource(local = SystemConfigRealmDataSource.class, remote = SystemConfigRemoteDataSource.class)
public interface SystemConfigDataSource {
    @Method
    P2PConfigInfo getP2PConfigInfo() throws DorreLixException;

    @Method
    SystemConfigInfo getSystemConfig() throws DorreLixException;

    /**
     * The two MethodType.WRITE entries store one config object each and declare no checked
     * exception.
     */
    @Method(MethodType.WRITE)
    void saveSystemConfig(SystemConfigInfo systemConfig);

    @Method(MethodType.WRITE)
    void saveP2PConfigInfo(P2PConfigInfo p2PConfigInfo);
}
