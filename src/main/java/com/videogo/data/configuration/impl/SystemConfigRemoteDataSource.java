/*
 * Fetches system configuration from the server over the v3 configuration API. For four of the
 * seven kinds it writes the result into the local store through SystemConfigRepository. Each
 * getter makes a blocking execute call, maps or filters the response, then saves it locally where
 * that applies before returning. The client version check also reads a gray config listing device
 * types and checks the local device list against it. When a matching device is found, it may swap
 * in the latest version with forced update values. All writes reach the local source through the
 * repository rather than through this class's save methods.
 */
package com.videogo.data.configuration.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.configuration.SystemConfigDataSource;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ConfigurationApi;
import com.videogo.http.bean.v3.configuration.ClientConfigInfoResp;
import com.videogo.http.bean.v3.configuration.ClientVersionInfoResp;
import com.videogo.http.bean.v3.configuration.DeviceUpgradeInfoResp;
import com.videogo.http.bean.v3.configuration.NoticeConfigResp;
import com.videogo.http.bean.v3.configuration.P2PConfigInfoResp;
import com.videogo.http.bean.v3.configuration.SmsLinkInfoResp;
import com.videogo.http.bean.v3.configuration.SystemConfigInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.configuration.ClientConfigInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.configuration.NoticeConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.configuration.SmsLinkInfo;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.Config;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.util.List;

public class SystemConfigRemoteDataSource extends BaseDataSource implements SystemConfigDataSource {
    /**
     * Log tag for the client version check messages.
     */
    public static final String TAG = "SystemConfigRemoteDataSource";

    public ConfigurationApi mConfigurationApi = RetrofitFactory.createV3()
            .create(ConfigurationApi.class);

    public SystemConfigRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public ClientConfigInfo getClientConfigInfo(String configKey) throws VideoGoNetSDKException {
        // Fetches the full client config list on every call and returns the first entry whose
        // configKey equals the argument. Nothing is cached, and a null list or no match yields
        // null. TextUtils.equals treats two nulls as equal, so a null argument matches an entry
        // with a null key.
        ClientConfigInfoResp response = mConfigurationApi.getClientConfigInfo().execute();
        List<ClientConfigInfo> clientConfigInfos = response.clientConfigs;
        if (clientConfigInfos != null)
        {
            for (ClientConfigInfo clientConfigInfo : clientConfigInfos)
            {
                if (TextUtils.equals(clientConfigInfo.configKey, configKey))
                {
                    return clientConfigInfo;
                }
            }
        }
        return null;
    }

    @Override
    public ClientVersionInfo checkClientConfigVersion() throws VideoGoNetSDKException {
        ClientVersionInfoResp response = mConfigurationApi.checkClientConfigVersion().execute();
        ClientVersionInfo clientVersionInfo = response.clientVersionInfo;
        // Only update type 0 starts the gray check. Any other type from the server is saved and
        // returned as it came.
        if (clientVersionInfo.getUpdateType() == 0) {
            try {
                //Search for specific device
                GrayConfigInfo grayConfigInfo = GrayConfigRepository
                        .getGrayConfig(GrayConfigType.UPDATE_NEW_DEVICE_TYPE).remote();
                if (grayConfigInfo != null && !TextUtils.isEmpty(grayConfigInfo.getSwitchStatus())) {
                    LogUtil.d(TAG, "checkClientConfigVersion deviceTypes:" + grayConfigInfo.getSwitchStatus());
                    // The switch status holds comma-separated device types. For example, "A,B" is
                    // split into {"A", "B"} and checked through DeviceRepository's local source.
                    boolean hasDevice = DeviceRepository.hasNewDevice(grayConfigInfo.getSwitchStatus()
                            .split(",")).local();
                    LogUtil.d(TAG, "checkClientConfigVersion hasNewDevice:" + hasDevice);
                    if (hasDevice) {
                        //If it has a specific device and can be upgraded, then upgrade it
                        ClientVersionInfoResp response1 = mConfigurationApi
                                .getClientLastestVersion().execute();
                        ClientVersionInfo clientVersionInfo1 = response1.clientVersionInfo;
                        // The server's answer is replaced only by a latest version strictly newer
                        // than the installed version name, as judged by Utils.compareVersion. That
                        // version is then given update type 2 and silent-update value 2.
                        if (Utils.compareVersion(clientVersionInfo1
                                        .getLatestVersion(),
                                CommonUtils.getVersionName(LocalInfo.getInstance().getContext())) > 0) {
                            clientVersionInfo1.setUpdateType(2);
                            clientVersionInfo1.setSlienceUpdate(2);
                            clientVersionInfo = clientVersionInfo1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The local save truncates the version table first, so the stored row is exactly the
        // object this call returns.
        SystemConfigRepository.saveClientVersionInfo(clientVersionInfo).local();
        return clientVersionInfo;
    }

    @Override
    public List<DeviceUpgradeConfig> getDeviceUpgradeInfos() throws VideoGoNetSDKException {
        DeviceUpgradeInfoResp response = mConfigurationApi.getDeviceUpgradeInfos().execute();
        List<DeviceUpgradeConfig> upgradeConfigs = response.upgradeInfos;
        // The list is saved as returned and replaces the whole local upgrade table.
        SystemConfigRepository.saveDeviceUpgradeInfos(upgradeConfigs).local();
        return upgradeConfigs;
    }

    @Override
    public NoticeConfigInfo getUpdateConfigInfo() throws VideoGoNetSDKException {
        // Requests notices for this package id and the value of Config.INSTANCE.getIntl(). The
        // result is returned without being stored.
        NoticeConfigResp response = mConfigurationApi.getUpdateInfo(CustomManager.INSTANCE.get
                (CustomConfigEnum.PACKAGE_ID), Config.INSTANCE.getIntl()).execute();
        return response.noticeConfigInfo;
    }

    @Override
    public P2PConfigInfo getP2PConfigInfo() throws VideoGoNetSDKException {
        P2PConfigInfoResp response = mConfigurationApi.getP2PConfigInfo().execute();
        if (response != null) {
            // Builds a new record instead of storing the response. It is stamped with the current
            // wall-clock time as its refresh time, alongside the server's expire time, ticket and
            // secret, and then saved locally.
            P2PConfigInfo p2PConfigInfo = new P2PConfigInfo();
            p2PConfigInfo.setRefreshTime(System.currentTimeMillis());
            p2PConfigInfo.setExpireTime(response.expireTime);
            p2PConfigInfo.setTicket(response.ticket);
            p2PConfigInfo.setSecret(response.secret);
            SystemConfigRepository.saveP2PConfigInfo(p2PConfigInfo).local();
            return p2PConfigInfo;
        }
        return null;
    }

    @Override
    public SmsLinkInfo getSmsLinkInfo(int id) throws VideoGoNetSDKException {
        SmsLinkInfoResp response = mConfigurationApi.getSmsLinkInfo(id).execute();
        SmsLinkInfoResp.LinkInfo linkInfo = response.linkInfo;
        if (linkInfo != null) {
            // SMS links are returned but not saved here. The id comes from the argument, and only
            // linkTo is taken from the response.
            SmsLinkInfo smsLinkInfo = new SmsLinkInfo();
            smsLinkInfo.setId(id);
            smsLinkInfo.setLinkTo(linkInfo.linkTo);
            return smsLinkInfo;
        }
        return null;
    }

    @Override
    public SystemConfigInfo getSystemConfig() throws VideoGoNetSDKException {
        // Fails fast with code 99994, before any request is sent, when no session id is held
        // locally.
        if (TextUtils.isEmpty(LocalInfo.getInstance().getSessionID())) {
            throw new VideoGoNetSDKException("Session\u4e3a\u7a7a", 99994);
        }
        SystemConfigInfoResp response = mConfigurationApi.getSystemConfigInfo().execute();
        SystemConfigInfo systemConfigInfo = response.systemConfigInfo;
        // Only a config with a non-empty push address is saved, so an incomplete response does not
        // overwrite the stored one. It is still returned to the caller either way.
        if (systemConfigInfo != null && !TextUtils.isEmpty(systemConfigInfo.getPushAddr())) {
            SystemConfigRepository.saveSystemConfig(systemConfigInfo).local();
        }
        return systemConfigInfo;
    }

    @Unimplemented
    @Override
    public void saveClientVersionInfo(ClientVersionInfo clientVersionInfo) {

    }

    @Unimplemented
    @Override
    public void saveDeviceUpgradeInfos(List<DeviceUpgradeConfig> deviceUpgradeConfigs) {

    }

    @Unimplemented
    @Override
    public void saveSystemConfig(SystemConfigInfo systemConfig) {

    }

    @Unimplemented
    @Override
    public void saveP2PConfigInfo(P2PConfigInfo configInfo) {

    }

    @Unimplemented
    @Override
    public void saveSmsLinkInfo(SmsLinkInfo smsLinkInfo) {

    }
}
