/*
 * Contract for reporting one mall share (URL, type, time); the annotation binds
 * MallShareRemoteDataSource as its remote implementation, and a failed report surfaces as the SDK
 * exception.
 */
package com.videogo.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.data.impl.MallShareRemoteDataSource;

@DataSource(remote = MallShareRemoteDataSource.class)
public interface MallShareDataSource {

    @Method
    void reportMallShare(String shareUrl, String shareType, long shareTime) throws
            VideoGoNetSDKException;
}
