/*
 * Declares one remote call that fetches the HTTP DNS configuration; it returns nothing, so the
 * caller gets no configuration back from it.
 */
package com.videogo.data.httpdns;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.httpdns.impl.HttpDnsRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

@DataSource(remote = HttpDnsRemoteDataSource.class)
public interface HttpDnsDataSource {

    @Method
    void getHttpDnsConfig() throws VideoGoNetSDKException;
}
