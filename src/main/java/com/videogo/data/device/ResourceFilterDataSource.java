/*
 * Declares a single read of resource filter responses for an application id, a resource type and a
 * language, with no write method.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.device.impl.ResourceFilterRealmDataSource;
import com.videogo.data.device.impl.ResourceFilterRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

@DataSource(local = ResourceFilterRealmDataSource.class,
        remote = ResourceFilterRemoteDataSource.class)
public interface ResourceFilterDataSource {

    /**
     * The result is a list of raw BaseRespV3 responses, and the read may throw
     * VideoGoNetSDKException.
     */
    @Method
    List<BaseRespV3> getFilter(String applicationId, String resourceType, String language) throws VideoGoNetSDKException;
}
