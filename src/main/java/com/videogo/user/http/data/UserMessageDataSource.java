/*
 * Declares getAlarmsFrequentDevices, returning a list of strings, and getMallMsgCount, returning
 * an int; both are bound to a remote implementation only and fail by throwing
 * VideoGoNetSDKException.
 */
package com.videogo.user.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.user.http.data.impl.UserMessageRemoteDataSource;

import java.util.List;

@DataSource(
        remote = UserMessageRemoteDataSource.class
)
public interface UserMessageDataSource {
    @Method
    List<String> getAlarmsFrequentDevices() throws VideoGoNetSDKException;

    @Method
    int getMallMsgCount() throws VideoGoNetSDKException;
}
