/*
 * Declares the one push-token registration call, and @DataSource names PushRemoteDataSource as its
 * remote implementation with no local one.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.configuration.impl.PushRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

import retrofit2.http.Field;

/**
 * Remote Data Source Interface
 */
@DataSource(remote = PushRemoteDataSource.class)
public interface PushDataSource {
    @Method
    void registerPushToken(@Field(value = "pushRegisterJson") String pushRegisterJson) throws VideoGoNetSDKException;
}
