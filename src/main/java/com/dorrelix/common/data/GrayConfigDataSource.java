/*
 * Declares the gray config reads and writes, by single type or by list, and names
 * GrayConfigRealmDataSource as the local source and GrayConfigRemoteDataSource as the remote one.
 * Plain @Method entries read and may throw DorreLixException.
 */
package com.dorrelix.common.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.data.impl.GrayConfigRealmDataSource;
import com.dorrelix.common.data.impl.GrayConfigRemoteDataSource;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.model.configuration.GrayConfigInfo;
import com.dorrelix.common.model.configuration.GrayConfigType;

import java.util.List;

@DataSource(local = GrayConfigRealmDataSource.class, remote = GrayConfigRemoteDataSource.class)
public interface GrayConfigDataSource {
    @Method
    GrayConfigInfo getGrayConfig(GrayConfigType grayType) throws DorreLixException;

    @Method
    List<GrayConfigInfo> getGrayConfig(List<GrayConfigType> list) throws DorreLixException;

    /**
     * Entries marked MethodType.WRITE store one config or a list of them and declare no checked
     * exception.
     */
    @Method(MethodType.WRITE)
    void saveGrayConfig(GrayConfigInfo grayConfigInfo);

    @Method(MethodType.WRITE)
    void saveGrayConfig(List<GrayConfigInfo> grayConfigInfos);
}
