/*
 * Declares loadUserSynchroData as a void call that reports failure only by throwing
 * VideoGoNetSDKException, and binds the interface to a remote implementation class alone.
 */
package com.videogo.user.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.user.http.data.impl.UserLoadSynchroRemoteDataSource;

@DataSource(
        remote = UserLoadSynchroRemoteDataSource.class
)
public interface UserLoadSynchroDataSource {
    @Method
    void loadUserSynchroData() throws VideoGoNetSDKException;
}
