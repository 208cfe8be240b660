/*
 * Declares the React Native package and bid-info operations, and its @DataSource annotation names
 * ReactNativeLocalDataSource and ReactNativeRemoteDataSource as the local and remote
 * implementations. Plain @Method entries are reads; those marked MethodType.WRITE are writes.
 */
package com.videogo.data.reactnative;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.reactnative.impl.ReactNativeLocalDataSource;
import com.videogo.data.reactnative.impl.ReactNativeRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.reactnative.BidInfo;
import com.videogo.model.v3.reactnative.BidVersion;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;

import java.util.List;

@DataSource(local = ReactNativeLocalDataSource.class, remote = ReactNativeRemoteDataSource.class)
public interface ReactNativeDataSource {

    @Method
    List<YSRNModulePakageInfo> getRnPakageConfigration(String appVersion) throws VideoGoNetSDKException;

    /**
     * Overloaded: this form resolves a whole list of bid versions at once, the next a single one.
     */
    @Method
    List<BidInfo> getRNBidInfo(List<BidVersion> originBidVersion) throws VideoGoNetSDKException;

    @Method
    BidInfo getRNBidInfo(BidVersion versionCode) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveRNBidInfo(List<BidInfo> bidInfoList);

    @Method(MethodType.WRITE)
    void saveRNBidInfo(BidInfo bidInfo);


}
