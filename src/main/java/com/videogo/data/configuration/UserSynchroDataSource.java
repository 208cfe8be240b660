/*
 * Declares the single write that commits user synchronisation data; the @DataSource annotation
 * names only a remote implementation, so no local store backs this data.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.configuration.impl.UserSynchroRemoteDataSource;
import com.videogo.model.v3.synchro.UserSynchroData;

@DataSource(
        remote = UserSynchroRemoteDataSource.class
)
public interface UserSynchroDataSource {
    @Method(MethodType.WRITE)
    void commitUserSynchroData(UserSynchroData userSynchroData);
}
