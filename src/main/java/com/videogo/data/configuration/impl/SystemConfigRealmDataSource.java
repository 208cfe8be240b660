/*
 * Keeps system configuration in a local Realm store: client version info, device upgrade configs,
 * the P2P config, SMS link info and the system config record. Each read runs a DAO query inside a
 * DbProcess passed to execute. Each save runs inside executeTransaction, and both kinds use
 * sessions from newSession. The client version, upgrade list and SMS link saves empty their table
 * first, so afterwards the table holds only what was just written. The P2P and system config saves
 * only insert or update. Client config and update notice lookups are not served from this store
 * and return null.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.configuration.SystemConfigDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.ClientConfigInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.ClientVersionInfoDao;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.configuration.DeviceUpgradeConfigDao;
import com.videogo.model.v3.configuration.NoticeConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfoDao;
import com.videogo.model.v3.configuration.SmsLinkInfo;
import com.videogo.model.v3.configuration.SmsLinkInfoDao;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.configuration.SystemConfigInfoDao;

import java.util.List;

public class SystemConfigRealmDataSource extends DbDataSource implements SystemConfigDataSource {

    public SystemConfigRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Unimplemented
    @Override
    public ClientConfigInfo getClientConfigInfo(String configKey) {
        return null;
    }

    @Override
    public ClientVersionInfo checkClientConfigVersion() {
        return execute(new DbProcess<ClientVersionInfo>() {
            @Override
            public ClientVersionInfo process(DbSession session) {
                // Reads without a filter. saveClientVersionInfo truncates before inserting one
                // object, so after a save through this class the table holds just that row.
                return new ClientVersionInfoDao(session).selectOne();
            }
        });
    }

    @Override
    public List<DeviceUpgradeConfig> getDeviceUpgradeInfos() {
        return execute(new DbProcess<List<DeviceUpgradeConfig>>() {
            @Override
            public List<DeviceUpgradeConfig> process(DbSession session) {
                // Returns the whole table, which saveDeviceUpgradeInfos replaces as a set on each
                // call.
                return new DeviceUpgradeConfigDao(session).select();
            }
        });
    }

    @Unimplemented
    @Override
    public NoticeConfigInfo getUpdateConfigInfo() throws VideoGoNetSDKException {
        return null;
    }

    @Override
    public P2PConfigInfo getP2PConfigInfo() {
        return execute(new DbProcess<P2PConfigInfo>() {
            @Override
            public P2PConfigInfo process(DbSession session) {
                // Reads with no filter and returns the row the DAO yields, as written by
                // saveP2PConfigInfo.
                return new P2PConfigInfoDao(session).selectOne();
            }
        });
    }

    @Override
    public SmsLinkInfo getSmsLinkInfo(final int id) {
        return execute(new DbProcess<SmsLinkInfo>() {
            @Override
            public SmsLinkInfo process(DbSession session) {
                // Matches on the id column. saveSmsLinkInfo truncates before each insert, so only
                // the last saved id can match. For example, saving id 5 and then id 6 means a
                // lookup for 5 finds no row.
                return new SmsLinkInfoDao(session)
                        .selectOne(new Query().equalTo("id", id));
            }
        });
    }

    @Override
    public SystemConfigInfo getSystemConfig() {
        return execute(new DbProcess<SystemConfigInfo>() {
            @Override
            public SystemConfigInfo process(DbSession session) {
                // Reads the system config record with no filter, as written by saveSystemConfig.
                return new SystemConfigInfoDao(session).selectOne();
            }
        });
    }

    @Override
    public DbSession newSession() {
        // The gray config sources pass false, but this store opens its sessions on the realm named
        // by getRealmName(true).
        return new RealmSession(RealmManager.getRealmName(true));
    }

    @Override
    public void saveClientVersionInfo(final ClientVersionInfo clientVersionInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                ClientVersionInfoDao dao = new ClientVersionInfoDao(session);
                // The truncate runs before the insert inside the same callback, so the old version
                // row is gone by the time the new one is written.
                dao.truncate();
                dao.insertOrUpdate(clientVersionInfo);
                return null;
            }
        });
    }

    @Override
    public void saveDeviceUpgradeInfos(final List<DeviceUpgradeConfig> deviceUpgradeConfigs) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                DeviceUpgradeConfigDao dao = new DeviceUpgradeConfigDao(session);
                // Replaces the whole upgrade list, so configs missing from the new list disappear.
                // An empty list leaves the table empty.
                dao.truncate();
                dao.insertOrUpdate(deviceUpgradeConfigs);
                return null;
            }
        });
    }

    @Override
    public void saveP2PConfigInfo(final P2PConfigInfo configInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // No truncate here, so earlier rows stay unless insertOrUpdate matches them.
                new P2PConfigInfoDao(session).insertOrUpdate(configInfo);
                return null;
            }
        });
    }

    @Override
    public void saveSmsLinkInfo(final SmsLinkInfo smsLinkInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                SmsLinkInfoDao dao = new SmsLinkInfoDao(session);
                // Keeps only one SMS link at a time, which is why lookups for earlier ids stop
                // matching.
                dao.truncate();
                dao.insertOrUpdate(smsLinkInfo);
                return null;
            }
        });
    }

    @Override
    public void saveSystemConfig(final SystemConfigInfo systemConfig) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Saved without truncating, the same way as the P2P config.
                new SystemConfigInfoDao(session).insertOrUpdate(systemConfig);
                return null;
            }
        });
    }
}
