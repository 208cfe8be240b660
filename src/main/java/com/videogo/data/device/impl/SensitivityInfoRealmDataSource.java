/*
 * Keeps sensitivity settings for each device and channel in the local Realm database. Reads go
 * through execute and writes through executeTransaction, both from DbDataSource. Each one runs a
 * DbProcess callback on a session that newSession opens for the realm named by
 * RealmManager.getRealmName(false). The single-item and list saves both call the DAO's
 * insertOrUpdate, and setSensitivityInfo reuses the single-item save.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.SensitivityInfoDataSource;
import com.videogo.model.v3.device.SensitivityInfo;
import com.videogo.model.v3.device.SensitivityInfoDao;

import java.util.List;

public class SensitivityInfoRealmDataSource extends DbDataSource implements SensitivityInfoDataSource {

    public SensitivityInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<SensitivityInfo> getSensitivityInfo(final String deviceSerial, final int channelNo) {
        return execute(new DbProcess<List<SensitivityInfo>>() {
            @Override
            public List<SensitivityInfo> process(DbSession session) {
                return new SensitivityInfoDao(session).select(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveSensitivityInfo(final List<SensitivityInfo> sensitivityInfos) {
        // The whole list is written inside one executeTransaction call rather than one transaction
        // per record.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new SensitivityInfoDao(session).insertOrUpdate(sensitivityInfos);
                return null;
            }
        });
    }

    @Override
    public void setSensitivityInfo(SensitivityInfo sensitivityInfo) {
        // Locally, setting a value is the same as saving it. Sending the change to the server is
        // done by the remote source's setSensitivityInfo.
        saveSensitivityInfo(sensitivityInfo);
    }

    @Override
    public void saveSensitivityInfo(final SensitivityInfo sensitivityInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new SensitivityInfoDao(session).insertOrUpdate(sensitivityInfo);
                return null;
            }
        });
    }
}
