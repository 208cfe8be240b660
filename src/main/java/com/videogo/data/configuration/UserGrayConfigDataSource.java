/*
 * Declares the user gray configuration contract: one read that can fail with a network SDK
 * exception and one write. The @DataSource annotation names a Realm-backed local class and a
 * remote class as its implementations, and UserGrayConfigRepository builds those two classes
 * directly.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.configuration.impl.UserGrayConfigRealmDataSource;
import com.videogo.data.configuration.impl.UserGrayConfigRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;

@DataSource(
        local = UserGrayConfigRealmDataSource.class,
        remote = UserGrayConfigRemoteDataSource.class
)
public interface UserGrayConfigDataSource {
    @Method
    UserGrayConfigInfo getUserGrayConfigInfo() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveUserGrayConfigInfo(UserGrayConfigInfo userGrayConfigInfo);
}
