/*
 * Keeps a device's clock entries in the local Realm database through ClockInfoDao. Every write
 * wraps its DAO call in a DbProcess passed to the inherited executeTransaction, and the one read
 * passes its query to execute. Each DbProcess builds a fresh DAO on the session it is given, and
 * newSession supplies that session by realm name.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.ClockInfoDataSource;
import com.videogo.model.v3.device.ClockInfo;
import com.videogo.model.v3.device.ClockInfoDao;

import java.util.List;

public class ClockInfoRealmDataSource extends DbDataSource implements ClockInfoDataSource{
    public ClockInfoRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    /**
     * Locally, adding and editing are the same operation: both forward to saveClockInfo, whose
     * insertOrUpdate updates an entry that is already stored instead of treating it as new.
     */
    @Override
    public void addClockInfo(ClockInfo clockInfo) {
        saveClockInfo(clockInfo);
    }

    @Override
    public void deleteClockInfo(final ClockInfo clockInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new ClockInfoDao(dbSession).delete(clockInfo);
                return null;
            }
        });
    }

    /**
     * Matches on deviceSerial alone, so every stored entry for that device is returned; the remote
     * source writes this field into each fetched entry before caching so that they are found here.
     */
    @Override
    public List<ClockInfo> getClockInfo(final String deviceSerial) {
        return execute(new DbProcess<List<ClockInfo>>() {
            @Override
            public List<ClockInfo> process(DbSession dbSession) {
                return new ClockInfoDao(dbSession).select(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveClockInfo(final ClockInfo clockInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new ClockInfoDao(dbSession).insertOrUpdate(clockInfo);
                return null;
            }
        });
    }

    @Override
    public void setClockInfo(ClockInfo clockInfo) {
        saveClockInfo(clockInfo);
    }

    @Override
    public void saveClockInfo(final List<ClockInfo> clockInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new ClockInfoDao(dbSession).insertOrUpdate(clockInfos);
                return null;
            }
        });
    }
}
