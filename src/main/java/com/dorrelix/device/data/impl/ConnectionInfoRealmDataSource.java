/*
 * Stores and reads per-device connection info in a local Realm database, looked up by device
 * serial. Each method wraps its DAO work in an anonymous DbProcess and hands it to the base class:
 * reads go through execute and writes through executeTransaction. Every getter and save call
 * passes a session that RealmManager.getDbSession returns for the given user id, the device realm
 * name and a new DeviceRealmModule. newSession builds a separate session that takes no user id.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.device.data.ConnectionInfoDataSource;
import com.dorrelix.device.data.DeviceRealmModule;
import com.dorrelix.device.db.BaseDBDataSource;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionInfoRealmDataSource extends BaseDBDataSource implements ConnectionInfoDataSource {
    public ConnectionInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DorreLixDeviceConnectionInfo getConnectionInfo(final long userId, final String deviceSerial) {
        // Java evaluates the session argument before execute runs, so a session is fetched on
        // every call and arrives in process as dbSession.
        return execute(new DbDataSource.DbProcess<DorreLixDeviceConnectionInfo>() {
            @Override
            public DorreLixDeviceConnectionInfo process(DbSession dbSession) {
                DorreLixDeviceConnectionInfoDao dao = new DorreLixDeviceConnectionInfoDao(dbSession);
                // The query matches on the deviceSerial field, and the DAO's result is returned
                // unchanged, so callers must handle whatever selectOne yields for a serial that is
                // not stored.
                return dao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        }, RealmManager.getDbSession(userId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public Map<String, DorreLixDeviceConnectionInfo> getConnectionInfo(final long userId, final List<String> deviceSerials) {
        return execute(new DbDataSource.DbProcess<Map<String, DorreLixDeviceConnectionInfo>>() {
            @Override
            public Map<String, DorreLixDeviceConnectionInfo> process(DbSession dbSession) {
                // For a null or empty serial list no query runs and an empty map is returned,
                // never null.
                Map<String, DorreLixDeviceConnectionInfo> infoMap = new HashMap<>();
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DorreLixDeviceConnectionInfo, String> dao = new DorreLixDeviceConnectionInfoDao(dbSession);
                    // The list is copied into an array for one in() query. For example ["A1","B2"]
                    // matches rows with either serial, and a serial with no stored row simply has
                    // no entry in the map.
                    List<DorreLixDeviceConnectionInfo> infoList = dao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (DorreLixDeviceConnectionInfo info : infoList) {
                        // The map is keyed by each row's stored serial, so if two rows shared a
                        // serial the later one in the list would replace the earlier.
                        infoMap.put(info.getDeviceSerial(), info);
                    }
                }
                return infoMap;
            }
        }, RealmManager.getDbSession(userId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public DbSession newSession() {
        // The realm name comes from RealmManager.getRealmName(false, "device"), not from a user
        // id, unlike the per-call sessions the other methods pass to execute.
        return new RealmSession(RealmManager.getRealmName(false, "device"), new DeviceRealmModule());
    }

    @Override
    public void saveConnectionInfo(final long userId, final DorreLixDeviceConnectionInfo connectionInfo) {
        // executeTransaction runs the write inside a transaction, and insertOrUpdate replaces a
        // stored record with the same key instead of adding a second one.
        executeTransaction(new DbDataSource.DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DorreLixDeviceConnectionInfoDao(dbSession).insertOrUpdate(connectionInfo);
                return null;
            }
        }, RealmManager.getDbSession(userId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void saveConnectionInfo(final long userId, final List<DorreLixDeviceConnectionInfo> connectionInfos) {
        executeTransaction(new DbDataSource.DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                // The whole list is written through a single insertOrUpdate call within one
                // transaction.
                new DorreLixDeviceConnectionInfoDao(dbSession).insertOrUpdate(connectionInfos);
                return null;
            }
        }, RealmManager.getDbSession(userId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }
}
