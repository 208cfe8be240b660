/*
 * Local store for one P2P config record and one system config record. Each read calls selectOne
 * with no query on its DAO, so each table is treated as holding a single row. Writes use
 * insertOrUpdate inside executeTransaction. newSession builds the global name with module
 * "common", so the family id plays no part.
 */
package com.dorrelix.common.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.CommonRealmModule;
import com.dorrelix.common.data.SystemConfigDataSource;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.common.model.configuration.P2PConfigInfo;
import com.dorrelix.common.model.configuration.P2PConfigInfoDao;
import com.dorrelix.common.model.configuration.SystemConfigInfo;
import com.dorrelix.common.model.configuration.SystemConfigInfoDao;

/**
 * Reads and writes the global "oblatix.common.realm" using the CommonRealmModule schema.
 */
public class SystemConfigRealmDataSource extends DbDataSource implements SystemConfigDataSource {

    public SystemConfigRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public P2PConfigInfo getP2PConfigInfo() {
        // No try/catch surrounds the DAO call, unlike the gray-config reads, so any error it
        // throws is not turned into null here.
        return this.execute(new DbProcess<P2PConfigInfo>() {
            @Override
            public P2PConfigInfo process(DbSession dbSession) {
                P2PConfigInfoDao p2PConfigInfoDao = new P2PConfigInfoDao(dbSession);
                return  p2PConfigInfoDao.selectOne();
            }
        });
    }

    @Override
    public SystemConfigInfo getSystemConfig() {
        return this.execute(new DbProcess<SystemConfigInfo>() {
            @Override
            public SystemConfigInfo process(DbSession dbSession) {
                SystemConfigInfoDao systemConfigInfoDao = new SystemConfigInfoDao(dbSession);
                return systemConfigInfoDao.selectOne();
            }
        });
    }

    @Override
    public DbSession newSession() {
        // This resolves to "oblatix.common.realm", shared across families.
        return new RealmSession(RealmManager.getRealmName(true, "common"), new CommonRealmModule());
    }

    @Override
    public void saveP2PConfigInfo(final P2PConfigInfo p2PConfigInfo) {
        this.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                P2PConfigInfoDao p2PConfigInfoDao = new P2PConfigInfoDao(dbSession);
                // This write goes through the dedicated P2PConfigInfoDao.
                p2PConfigInfoDao.insertOrUpdate(p2PConfigInfo);
                return null;
            }
        });
    }

    @Override
    public void saveSystemConfig(final SystemConfigInfo systemConfig) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                // This uses the session's generic dao(SystemConfigInfo.class) rather than
                // SystemConfigInfoDao, but it also ends in insertOrUpdate within the transaction.
                dbSession.dao(SystemConfigInfo.class).insertOrUpdate(systemConfig);
                return null;
            }
        });
    }
}
