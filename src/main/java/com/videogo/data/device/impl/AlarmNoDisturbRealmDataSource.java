/*
 * Stores alarm no-disturb records for each device in a local Realm database, keyed by device
 * serial, as the local side of AlarmNoDisturbDataSource. Reads go through execute and writes
 * through executeTransaction. newSession() opens sessions on the realm that
 * RealmManager.getRealmName(false) names. Lookups return one stored record or a map of records by
 * serial. Saves write whole records, while configAlarmNoDisturb changes only the enable flag of a
 * record that is already stored.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.AlarmNoDisturbDataSource;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmNoDisturbRealmDataSource extends DbDataSource implements AlarmNoDisturbDataSource {

    public AlarmNoDisturbRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public void configAlarmNoDisturb(final String deviceSerial, final int enable) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The record is read through getAlarmNoDisturb, which runs its own query. If no
                // record is stored for the serial, nothing is written, so this method never
                // creates a new entry.
                AlarmNoDisturbInfo nodsiturbInfo = getAlarmNoDisturb(deviceSerial);
                if (nodsiturbInfo != null) {
                    nodsiturbInfo.setEnable(enable);
                    // The changed record is written with the transaction's session, so it commits
                    // or rolls back with this transaction.
                    new AlarmNoDisturbInfoDao(session).insertOrUpdate(nodsiturbInfo);
                }
                return null;
            }
        });
    }

    @Override
    public AlarmNoDisturbInfo getAlarmNoDisturb(final String deviceSerial) {
        return execute(new DbProcess<AlarmNoDisturbInfo>() {
            @Override
            public AlarmNoDisturbInfo process(DbSession session) {
                AlarmNoDisturbInfo alarmNoDisturbInfo = new AlarmNoDisturbInfoDao(session)
                        .selectOne(new Query()
                                .equalTo("deviceSerial", deviceSerial));
                return alarmNoDisturbInfo;
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveAlarmNoDisturb(final AlarmNoDisturbInfo alarmNoDisturbInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new AlarmNoDisturbInfoDao(session).insertOrUpdate(alarmNoDisturbInfo);
                return null;
            }
        });
    }

    @Override
    public Map<String, AlarmNoDisturbInfo> getAlarmNoDisturb(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, AlarmNoDisturbInfo>>() {
            @Override
            public Map<String, AlarmNoDisturbInfo> process(DbSession session) {
                Map<String, AlarmNoDisturbInfo> alarmNoDisturbInfos = new HashMap<>();
                // A null or empty serial list returns an empty map without running a query.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    // All the serials go into a single IN query.
                    List<AlarmNoDisturbInfo> infos = new AlarmNoDisturbInfoDao(session).select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (AlarmNoDisturbInfo ninfo : infos) {
                        // The map is keyed by each record's own serial. If two rows share a
                        // serial, the later one replaces the earlier.
                        alarmNoDisturbInfos.put(ninfo.getDeviceSerial(), ninfo);
                    }
                }
                return alarmNoDisturbInfos;
            }
        });
    }

    @Override
    public void saveAlarmNoDisturb(final List<AlarmNoDisturbInfo> alarmNoDisturbInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new AlarmNoDisturbInfoDao(session).insertOrUpdate(alarmNoDisturbInfos);
                return null;
            }
        });
    }
}
