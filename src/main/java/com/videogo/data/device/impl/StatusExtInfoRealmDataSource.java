/*
 * Stores extended device status records in the local Realm database, one lookup key per device
 * serial. Reads use execute and writes use executeTransaction. Each runs a DbProcess on a session
 * that newSession opens for the realm from RealmManager.getRealmName(false). Besides the single
 * and list lookups and saves, switchOfflineNotify edits the offline-notify setting of a record
 * that is already stored. The list lookup returns a map keyed by serial, matching the serials the
 * remote source copies in from response keys before saving.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.StatusExtInfoDataSource;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusExtInfoRealmDataSource extends DbDataSource implements StatusExtInfoDataSource {

    public StatusExtInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DeviceStatusExtInfo getStatusExtInfo(final String deviceSerial) {
        return execute(new DbProcess<DeviceStatusExtInfo>() {
            @Override
            public DeviceStatusExtInfo process(DbSession session) {
                // Records are matched by serial alone, with no channel involved, unlike the share
                // and sensitivity stores.
                return new DeviceStatusExtInfoDao(session).selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveStatusExtInfo(final DeviceStatusExtInfo deviceStatusExtInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new DeviceStatusExtInfoDao(session).insertOrUpdate(deviceStatusExtInfo);
                return null;
            }
        });
    }

    @Override
    public void switchOfflineNotify(final String deviceSerial, final int enable) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The lookup and the write run in the same transaction, so the update applies to
                // the record exactly as it was read there.
                BaseDao<DeviceStatusExtInfo, String> dao = new DeviceStatusExtInfoDao(session);
                DeviceStatusExtInfo statusExtInfo = dao.selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial));
                // When no record exists for the serial, nothing is created and the call has no
                // effect. The setting is only cached for devices whose status was already stored.
                if (statusExtInfo != null) {
                    statusExtInfo.setOfflineNotify(enable);
                    dao.insertOrUpdate(statusExtInfo);
                }
                return null;
            }
        });
    }

    @Override
    public Map<String, DeviceStatusExtInfo> getStatusExtInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DeviceStatusExtInfo>>() {
            @Override
            public Map<String, DeviceStatusExtInfo> process(DbSession session) {
                Map<String, DeviceStatusExtInfo> deviceStatusExtInfoMap = new HashMap<>();
                // A null or empty list returns an empty map without querying.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceStatusExtInfo, String> deviceStatusExtInfoDao = new DeviceStatusExtInfoDao(session);
                    List<DeviceStatusExtInfo> deviceStatusExtInfos = deviceStatusExtInfoDao.select(new Query()
                            .in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (DeviceStatusExtInfo item : deviceStatusExtInfos) {
                        // Keyed by serial. A serial with no stored record is simply absent from
                        // the map, so get() on it yields null.
                        deviceStatusExtInfoMap.put(item.getDeviceSerial(), item);
                    }
                }
                return deviceStatusExtInfoMap;
            }
        });
    }

    @Override
    public void saveStatusExtInfo(final List<DeviceStatusExtInfo> deviceStatusExtInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new DeviceStatusExtInfoDao(session).insertOrUpdate(deviceStatusExtInfos);
                return null;
            }
        });
    }
}
