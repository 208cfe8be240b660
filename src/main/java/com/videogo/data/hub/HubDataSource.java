/*
 * Declares a hub link-status lookup for a slave device serial, with HubRealmDataSource as local
 * and HubRemoteDataSource as remote source; failures surface as VideoGoNetSDKException.
 */
package com.videogo.data.hub;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.hub.impl.HubRealmDataSource;
import com.videogo.data.hub.impl.HubRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.hub.HubLinkStatus;

@DataSource(local = HubRealmDataSource.class,
        remote = HubRemoteDataSource.class)
public interface HubDataSource {

    @Method
    HubLinkStatus linkstatus(String slaveDeviceSerial) throws VideoGoNetSDKException;
}
