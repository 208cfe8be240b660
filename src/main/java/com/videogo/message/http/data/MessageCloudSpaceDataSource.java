/*
 * Declares saving an alarm file to the cloud space as a data-source method; the annotation names a
 * Realm local implementation and a remote one.
 */
package com.videogo.message.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.data.impl.MessageCloudSpaceRealmDataSource;
import com.videogo.message.http.data.impl.MessageCloudSpaceRemoteDataSource;

@DataSource(local = MessageCloudSpaceRealmDataSource.class, remote = MessageCloudSpaceRemoteDataSource.class)
public interface MessageCloudSpaceDataSource {

    /**
     * Returns nothing, and a failure surfaces as VideoGoNetSDKException.
     */
    @Method
    void addCloudSpaceFile(String deviceSerial, int channelNo, String fileId, String fileName, int fileType) throws VideoGoNetSDKException;
}
