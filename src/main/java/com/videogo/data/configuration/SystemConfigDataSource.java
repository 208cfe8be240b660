/*
 * Declares reads and saves of system configuration records and uses @DataSource to pair
 * SystemConfigRemoteDataSource as the remote implementation with SystemConfigRealmDataSource as
 * the local one. Every read declares VideoGoNetSDKException, while the save methods declare no
 * checked exception. Methods tagged MethodType.WRITE are set apart from the plain @Method reads.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.configuration.impl.SystemConfigRealmDataSource;
import com.videogo.data.configuration.impl.SystemConfigRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.ClientConfigInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.configuration.NoticeConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.configuration.SmsLinkInfo;
import com.videogo.model.v3.configuration.SystemConfigInfo;

import java.util.List;

/**
 * Data Source Interface
 */
@DataSource(
        remote = SystemConfigRemoteDataSource.class,
        local  = SystemConfigRealmDataSource.class
)
public interface SystemConfigDataSource {
    @Method
    ClientVersionInfo checkClientConfigVersion() throws VideoGoNetSDKException;

    @Method
    SystemConfigInfo getSystemConfig() throws VideoGoNetSDKException;

    @Method
    P2PConfigInfo getP2PConfigInfo() throws VideoGoNetSDKException;

    @Method
    ClientConfigInfo getClientConfigInfo(String version) throws VideoGoNetSDKException;

    /**
     * Returns data yet carries MethodType.WRITE, the same tag as the save methods below, so it is
     * grouped with them rather than with the plain reads.
     */
    @Method(MethodType.WRITE)
    NoticeConfigInfo getUpdateConfigInfo() throws VideoGoNetSDKException;

    @Method
    List<DeviceUpgradeConfig> getDeviceUpgradeInfos() throws VideoGoNetSDKException;

    /**
     * linkType is passed as a plain int, and no range for it is stated here.
     */
    @Method
    SmsLinkInfo getSmsLinkInfo(int linkType) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveSystemConfig(SystemConfigInfo info);

    @Method(MethodType.WRITE)
    void saveClientVersionInfo(ClientVersionInfo info);

    @Method(MethodType.WRITE)
    void saveP2PConfigInfo(P2PConfigInfo p2pConfigInfo);

    @Method(MethodType.WRITE)
    void saveDeviceUpgradeInfos(List<DeviceUpgradeConfig> deviceUpgradeInfos);

    @Method(MethodType.WRITE)
    void saveSmsLinkInfo(SmsLinkInfo smsLinkInfo);
}
