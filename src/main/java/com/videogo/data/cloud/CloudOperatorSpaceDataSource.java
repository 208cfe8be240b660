/*
 * Declares a single read that fetches operation space information by space id and device serial.
 */
package com.videogo.data.cloud;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.cloud.impl.CloudOperatorSpaceRealmDataSource;
import com.videogo.data.cloud.impl.CloudOperatorSpaceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cloud.OperationSpaceInfoResp;

@DataSource(local = CloudOperatorSpaceRealmDataSource.class, remote = CloudOperatorSpaceRemoteDataSource.class)
public interface CloudOperatorSpaceDataSource {

    /**
     * The repository for this source only ever calls the remote implementation, so this lookup
     * always goes over the network.
     */
    @Method
    OperationSpaceInfoResp getOperatorSpaceBySpaceId(int spaceId, String deviceSerial) throws
            VideoGoNetSDKException;


}
