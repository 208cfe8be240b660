/*
 * Declares one read that returns the most recent Information record through
 * InformationRemoteDataSource, the only source named; failures arrive as VideoGoNetSDKException.
 */
package com.videogo.data.mall;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.mall.impl.InformationRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.Information;

@DataSource(remote = InformationRemoteDataSource.class)
public interface InformationDataSource {

    @Method
    Information getRecentInformation() throws VideoGoNetSDKException;
}
