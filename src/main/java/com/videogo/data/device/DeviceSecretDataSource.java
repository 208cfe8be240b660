/*
 * Declares lookups and saves of device secret key info for the annotation processor, with the
 * local (Realm) and remote classes named in @DataSource; lookup is by serial list only and returns
 * a String-keyed map, and only the lookup declares VideoGoNetSDKException.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.DeviceSecretRealmDataSource;
import com.videogo.data.device.impl.DeviceSecretRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = DeviceSecretRealmDataSource.class,
        remote = DeviceSecretRemoteDataSource.class)
public interface DeviceSecretDataSource {

    @Method
    Map<String, DeviceSecretKeyInfo> getSecretKeyInfo(List<String> deviceSerialList) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveSecretKeyInfo(DeviceSecretKeyInfo info);

    @Method(MethodType.WRITE)
    void saveSecretKeyInfo(List<DeviceSecretKeyInfo> infos);
}
