/*
 * Fetches P2P and system configuration from the server with synchronous ConfigurationApi calls.
 * Each usable result is written into the local store through SystemConfigRepository's local() path
 * before it is returned. getSystemConfig requires a non-empty session from LocalInfo and throws
 * DorreLixException with code 99994 without one. Both save methods have empty bodies.
 */
package com.dorrelix.common.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.data.SystemConfigDataSource;
import com.dorrelix.common.data.SystemConfigRepository;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.api.ConfigurationApi;
import com.dorrelix.common.http.bean.configuration.P2PConfigInfoResp;
import com.dorrelix.common.http.bean.configuration.SystemConfigInfoResp;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.common.model.configuration.P2PConfigInfo;
import com.dorrelix.common.model.configuration.SystemConfigInfo;
import com.videogo.util.LocalInfo;

/**
 * description: 获取系统配置信息
 *
 */
public class SystemConfigRemoteDataSource extends BaseDataSource implements SystemConfigDataSource {

    private static final String TAG = SystemConfigRemoteDataSource.class.getSimpleName();

    private ConfigurationApi mConfigurationApi;

    public SystemConfigRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mConfigurationApi = RetrofitFactory.createV3().create(ConfigurationApi.class);
    }

    @Override
    public P2PConfigInfo getP2PConfigInfo() throws DorreLixException {
        P2PConfigInfoResp resp = mConfigurationApi.getP2PConfigInfo().execute();
        // A null response returns null and saves nothing.
        if (resp != null) {
            P2PConfigInfo p2pconfigInfo = new P2PConfigInfo();
            // refreshTime is stamped with the device clock in milliseconds at fetch time.
            // expireTime, ticket and secret are copied from the response as they are.
            p2pconfigInfo.setRefreshTime(System.currentTimeMillis());
            p2pconfigInfo.setExpireTime(resp.expireTime);
            p2pconfigInfo.setTicket(resp.ticket);
            p2pconfigInfo.setSecret(resp.secret);
            // The new record is saved locally before it is returned.
            SystemConfigRepository.saveP2PConfigInfo(p2pconfigInfo).local();
            return p2pconfigInfo;
        }
        return null;
    }

    @Override
    public SystemConfigInfo getSystemConfig() throws DorreLixException {
        // The session check runs before any network call, so no request is sent while the session
        // is empty.
        if (TextUtils.isEmpty(LocalInfo.getInstance().getSession())) {
            // session为空时
            throw new DorreLixException("Session为空", 99994);
        }
        SystemConfigInfoResp resp = mConfigurationApi.getSystemConfigInfo().execute();
        SystemConfigInfo systemConfigInfo = resp.systemConfigInfo;
        // Only a config with a non-empty push address is saved locally. The fetched object is
        // returned either way, including null or one without a push address.
        if (!(systemConfigInfo == null || TextUtils.isEmpty(systemConfigInfo.getPushAddr()))) {
            SystemConfigRepository.saveSystemConfig(systemConfigInfo).local();
        }
        return systemConfigInfo;
    }

    @Unimplemented
    @Override
    public void saveSystemConfig(SystemConfigInfo systemConfig) {
    }

    @Unimplemented
    @Override
    public void saveP2PConfigInfo(P2PConfigInfo p2PConfigInfo) {

    }
}
