/*
 * Declares device Tts info lookups and saves for the annotation processor, with the local (Realm)
 * and remote classes named in @DataSource; as in the secret key source, lookup takes only a serial
 * list and returns a String-keyed map.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.DeviceTtsRealmDataSource;
import com.videogo.data.device.impl.DeviceTtsRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceTtsInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = DeviceTtsRealmDataSource.class,
        remote = DeviceTtsRemoteDataSource.class)
public interface DeviceTtsDataSource {

    @Method
    Map<String, DeviceTtsInfo> getTtsInfo(List<String> deviceSerialList) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveTtsInfo(DeviceTtsInfo info);

    @Method(MethodType.WRITE)
    void saveTtsInfo(List<DeviceTtsInfo> infos);
}
