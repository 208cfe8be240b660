/*
 * Caches per-device connection information in Realm and reads it back singly or as a map keyed by
 * serial. Reads pass a DbProcess to execute and writes pass one to executeTransaction, each
 * creating a DeviceConnectionInfoDao on the session it receives. newSession opens that session by
 * realm name.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.ConnectionInfoDataSource;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceConnectionInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionInfoRealmDataSource extends DbDataSource implements ConnectionInfoDataSource {
    public ConnectionInfoRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DeviceConnectionInfo getConnectionInfo(final String deviceSerial) {
        return execute(new DbProcess<DeviceConnectionInfo>() {
            @Override
            public DeviceConnectionInfo process(DbSession dbSession) {
                // Queries on serial only, so one connection record per device is expected;
                // selectOne decides what comes back if more than one matches.
                return new DeviceConnectionInfoDao(dbSession).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveConnectionInfo(final DeviceConnectionInfo connectionInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DeviceConnectionInfoDao(dbSession).insertOrUpdate(connectionInfo);
                return null;
            }
        });
    }

    @Override
    public Map<String, DeviceConnectionInfo> getConnectionInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DeviceConnectionInfo>>() {
            @Override
            public Map<String, DeviceConnectionInfo> process(DbSession dbSession) {
                Map<String, DeviceConnectionInfo> map = new HashMap<>();
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceConnectionInfo, String> dao = new DeviceConnectionInfoDao(dbSession);
                    List<DeviceConnectionInfo> devices = dao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));

                    for (DeviceConnectionInfo device : devices) {
                        map.put(device.getDeviceSerial(), device);
                    }
                }
                return map;
            }
        });
    }

    @Override
    public void saveConnectionInfo(final List<DeviceConnectionInfo> connectionInfos) {
        // Upserts the whole list in one DbProcess, which is how the remote fetch caches a batch of
        // devices.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DeviceConnectionInfoDao(dbSession).insertOrUpdate(connectionInfos);
                return null;
            }
        });
    }
}
