/*
 * Declares two device calls that each take a serial and a pwd string: getNetStatus returns an int
 * and speedRouter returns nothing. Neither is marked MethodType.WRITE.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.device.impl.W3InfoLocalDataSource;
import com.videogo.data.device.impl.W3InfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

@DataSource(local = W3InfoLocalDataSource.class,
        remote = W3InfoRemoteDataSource.class)
public interface W3InfoDataSource {

    @Method
    int getNetStatus(String deviceSerial, String pwd) throws VideoGoNetSDKException;

    @Method
    void speedRouter(String deviceSerial, String pwd) throws VideoGoNetSDKException;
}
