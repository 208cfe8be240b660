/*
 * Keeps each user's extended device status records in a local Realm store and reads them back by
 * device serial. Each method wraps a DAO call in a DbProcess and passes it, with the session
 * RealmManager.getDbSession(userId) returns, to execute for reads or executeTransaction for
 * writes. Batch reads come back as a map keyed by serial. switchOfflineNotify reads one record and
 * writes it back inside one transaction, and it never creates a record. newSession builds a Realm
 * session from RealmManager.getRealmName(false) and DeviceRealmModule.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.device.data.DeviceRealmModule;
import com.dorrelix.device.data.StatusExtInfoDataSource;
import com.dorrelix.device.db.BaseDBDataSource;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusExtInfoRealmDataSource extends BaseDBDataSource implements StatusExtInfoDataSource {

    public StatusExtInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }


    @Override
    public DorreLixDeviceStatusExtInfo getStatusExtInfo(final long userId, final String deviceSerial) {
        return execute(new DbDataSource.DbProcess<DorreLixDeviceStatusExtInfo>() {
            @Override
            public DorreLixDeviceStatusExtInfo process(DbSession session) {
                DorreLixDeviceStatusExtInfoDao infoDao = new DorreLixDeviceStatusExtInfoDao(session);
                // When no row matches, the caller gets whatever selectOne returns;
                // switchOfflineNotify treats that result as null.
                return infoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        }, RealmManager.getDbSession(userId));
    }

    @Override
    public Map<String, DorreLixDeviceStatusExtInfo> getStatusExtInfo(final long userId, final List<String> deviceSerials) {
        return execute(new DbDataSource.DbProcess<Map<String, DorreLixDeviceStatusExtInfo>>() {
            @Override
            public Map<String, DorreLixDeviceStatusExtInfo> process(DbSession session) {
                Map<String, DorreLixDeviceStatusExtInfo> infoMap = new HashMap<String, DorreLixDeviceStatusExtInfo>();
                // A null or empty list returns an empty map without building a DAO or running a
                // query, so callers never get null.
                if(deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DorreLixDeviceStatusExtInfo, String> infoDao = new DorreLixDeviceStatusExtInfoDao(session);
                    // The in condition takes an array, so the list is copied into one. Serials
                    // with no stored row are left out of the map: asking for ["A","B"] when only A
                    // is stored gives {A=…}.
                    List<DorreLixDeviceStatusExtInfo> infoList = infoDao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for(DorreLixDeviceStatusExtInfo info : infoList) {
                        // If two rows share a serial, the one iterated later replaces the earlier
                        // one in the map.
                        infoMap.put(info.getDeviceSerial(), info);
                    }
                }
                return infoMap;
            }
        }, RealmManager.getDbSession(userId));
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false), new DeviceRealmModule());
    }

    @Override
    public void saveStatusExtInfo(final long userId, final DorreLixDeviceStatusExtInfo statusExtInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The record is inserted, or it replaces the stored one with the same key, so
                // saving the same serial twice leaves one row.
                new DorreLixDeviceStatusExtInfoDao(session).insertOrUpdate(statusExtInfo);
                return null;
            }
        }, RealmManager.getDbSession(userId));
    }

    @Override
    public void saveStatusExtInfo(final long userId, final List<DorreLixDeviceStatusExtInfo> statusExtInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new DorreLixDeviceStatusExtInfoDao(session).insertOrUpdate(statusExtInfos);
                return null;
            }
        }, RealmManager.getDbSession(userId));
    }

    @Override
    public void switchOfflineNotify(final long userId, final String deviceSerial, final int status) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DorreLixDeviceStatusExtInfo, String> statusExtInfoDao = new DorreLixDeviceStatusExtInfoDao(session);
                // The lookup and the write below run in the same transaction, so the change is
                // made to the record just read.
                DorreLixDeviceStatusExtInfo info = statusExtInfoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                // If no record exists for the serial, the new status is dropped rather than
                // creating a bare record.
                if(info != null) {
                    info.setOfflineNotify(status);
                    statusExtInfoDao.insertOrUpdate(info);
                }
                return null;
            }
        }, RealmManager.getDbSession(userId));
    }
}
