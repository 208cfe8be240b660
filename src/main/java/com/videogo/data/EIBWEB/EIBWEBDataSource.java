/*
 * Declares the contract for reading and saving EIB web configuration; the DataSource annotation
 * names EIBWEBRemoteDataSource as the remote implementation, and the Method annotations tag
 * getEIBConfig as a read and saveEIBConfig as a write, both of which may throw
 * VideoGoNetSDKException.
 */
package com.videogo.data.EIBWEB;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.EIBWEB.impl.EIBWEBRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.EIBWEB.EIBWEBConfig;

import java.util.List;

@DataSource(remote = EIBWEBRemoteDataSource.class)
public interface EIBWEBDataSource {
    @Method(MethodType.READ)
    List<EIBWEBConfig> getEIBConfig(String serialNumber, String deviceVersion, String url) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveEIBConfig(EIBWEBConfig config) throws VideoGoNetSDKException;
}
