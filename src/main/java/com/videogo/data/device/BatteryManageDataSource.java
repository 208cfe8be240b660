/*
 * Declares one write, sendDelaySleep for a device, for the annotation processor that pairs the
 * local (Realm) and remote classes named in @DataSource.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.BatteryManageRealmDataSource;
import com.videogo.data.device.impl.BatteryManageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

@DataSource(local = BatteryManageRealmDataSource.class,
        remote = BatteryManageRemoteDataSource.class)
public interface BatteryManageDataSource {

    @Method(MethodType.WRITE)
    void sendDelaySleep(String deviceSerial, int cameraType, int queryHour) throws VideoGoNetSDKException;
}
