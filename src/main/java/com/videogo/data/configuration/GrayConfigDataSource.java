/*
 * Declares how gray configuration entries are fetched and stored, with the annotation pairing a
 * Realm-backed local implementation and a remote one. Lookups take one GrayConfigType or an array
 * of them and may throw VideoGoNetSDKException, while both save overloads are marked as writes.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.configuration.impl.GrayConfigRealmDataSource;
import com.videogo.data.configuration.impl.GrayConfigRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;

import java.util.List;

@DataSource(local = GrayConfigRealmDataSource.class, remote = GrayConfigRemoteDataSource.class)
public interface GrayConfigDataSource {
    @Method
    GrayConfigInfo getGrayConfig(GrayConfigType type) throws VideoGoNetSDKException;

    /**
     * Array overload: several types are requested in one call and the results come back as a list.
     */
    @Method
    List<GrayConfigInfo> getGrayConfig(GrayConfigType[] typeArra) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveGrayConfig(GrayConfigInfo grayConfig);

    @Method(MethodType.WRITE)
    void saveGrayConfig(List<GrayConfigInfo> grayConfig);
}
