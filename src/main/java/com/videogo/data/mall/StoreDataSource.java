/*
 * Declares two reads served only by StoreRemoteDataSource: the newest YSPaiNewsInfo item and an
 * account-type answer given as a boolean, both able to throw VideoGoNetSDKException.
 */
package com.videogo.data.mall;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.mall.impl.StoreRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.YSPaiNewsInfo;

@DataSource(remote = StoreRemoteDataSource.class)
public interface StoreDataSource {

    @Method
    YSPaiNewsInfo getNewestYSPaiMsg() throws VideoGoNetSDKException;

    @Method
    boolean getAccountType() throws VideoGoNetSDKException;
}
