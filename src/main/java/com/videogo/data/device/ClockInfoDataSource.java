/*
 * Declares device clock operations for the annotation processor, with the local (Realm) and remote
 * classes named in @DataSource; getClockInfo returns a list for one device serial.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.ClockInfoRealmDataSource;
import com.videogo.data.device.impl.ClockInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.ClockInfo;

import java.util.List;

@DataSource(local = ClockInfoRealmDataSource.class,
        remote = ClockInfoRemoteDataSource.class)
public interface ClockInfoDataSource {

    @Method(MethodType.WRITE)
    void addClockInfo(ClockInfo clockInfo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void deleteClockInfo(ClockInfo clockInfo) throws VideoGoNetSDKException;

    @Method
    List<ClockInfo> getClockInfo(String deviceSerial) throws VideoGoNetSDKException;

    /**
     * The two saveClockInfo overloads, for one item or a list, declare no VideoGoNetSDKException,
     * unlike add, delete, set and the lookup.
     */
    @Method(MethodType.WRITE)
    void saveClockInfo(ClockInfo clockInfo);

    @Method(MethodType.WRITE)
    void setClockInfo(ClockInfo clockInfo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveClockInfo(List<ClockInfo> clockInfos);
}
