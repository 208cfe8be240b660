/*
 * Declares the cloud-file query, which the annotation pairs with a local and a remote
 * implementation. PlayerCloudRepository builds the requests that run it.
 */
package com.videogo.data.datasource;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.datasource.impl.PlayerCloudLocalDataSource;
import com.videogo.data.datasource.impl.PlayerCloudRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

/**
 * 云服务
 */
@DataSource(local = PlayerCloudLocalDataSource.class, remote = PlayerCloudRemoteDataSource.class)
public interface PlayerCloudDataSource {

    /**
     * The repository's rawRemote passes these parameters unchanged to
     * PlayerCloudRemoteDataSource.getCloudFile.
     */
    @Method
    List<CloudFile> getCloudFile(int fileType,
                                 String deviceSerial,
                                 int channelNo,
                                 String startTime,
                                 String endTime) throws VideoGoNetSDKException;
}
