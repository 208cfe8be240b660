/*
 * Declares voice-entry operations: three writes that may throw VideoGoNetSDKException (set, add
 * returning a VoiceInfo, delete), a per-device list read, and three save overloads that declare no
 * exception. @DataSource names the local and remote implementation classes.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.VoiceInfoRealmDataSource;
import com.videogo.data.device.impl.VoiceInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.VoiceInfo;

import java.util.List;

@DataSource(local = VoiceInfoRealmDataSource.class,
        remote = VoiceInfoRemoteDataSource.class)
public interface VoiceInfoDataSource {

    @Method(MethodType.WRITE)
    void setVoiceInfo(VoiceInfo voiceInfo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    VoiceInfo addVoiceInfo(VoiceInfo voiceInfo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void deleteVoiceInfo(VoiceInfo voiceInfo) throws VideoGoNetSDKException;

    @Method
    List<VoiceInfo> getVoiceInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveVoiceInfo(VoiceInfo voiceInfo);

    @Method(MethodType.WRITE)
    void saveVoiceInfo(List<VoiceInfo> voiceInfos);

    /**
     * Unlike the other two saves, this overload takes the device serial separately from the list
     * it stores.
     */
    @Method(MethodType.WRITE)
    void saveVoiceInfo(String deviceSerial, List<VoiceInfo> voiceInfos);
}
