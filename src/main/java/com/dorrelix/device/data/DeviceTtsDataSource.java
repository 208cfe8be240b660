/*
 * Declares one read and two write operations on device TTS info, and names the local and remote
 * implementation classes that back them.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.DeviceTtsRealmDataSource;
import com.dorrelix.device.data.impl.DeviceTtsRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;

import java.util.List;
import java.util.Map;

@DataSource(
        local = DeviceTtsRealmDataSource.class,
        remote = DeviceTtsRemoteDataSource.class
)
public interface DeviceTtsDataSource {

    @Method
    Map<String, DorreLixDeviceTtsInfo> getTtsInfo(List<String> deviceSerials) throws DorreLixException;

    /**
     * List overload; the single-item form below is also marked WRITE.
     */
    @Method(MethodType.WRITE)
    void saveTtsInfo(List<DorreLixDeviceTtsInfo> infoList);

    @Method(MethodType.WRITE)
    void saveTtsInfo(DorreLixDeviceTtsInfo ttsInfo);
}
