/*
 * Declares one read, marked @Method, that fetches open-door records for a list of device serials
 * and may throw VideoGoNetSDKException; @DataSource pairs HomeDoorLockRealmDataSource as local
 * with HomeDoorLockRemoteDataSource as remote.
 */
package com.videogo.data.doorlock;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.doorlock.impl.HomeDoorLockRealmDataSource;
import com.videogo.data.doorlock.impl.HomeDoorLockRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.doorlock.HomeOpenDoorRecord;

import java.util.List;

@DataSource(local = HomeDoorLockRealmDataSource.class,
        remote = HomeDoorLockRemoteDataSource.class)
public interface HomeDoorLockDataSource {

    @Method
    List<HomeOpenDoorRecord> getHomeOpenDoorRecord(List<String> deviceSerials) throws VideoGoNetSDKException;
}
