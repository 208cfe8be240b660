/*
 * Keeps device WiFi records in a local Realm store and reads them back by device serial, one at a
 * time or in batches. Unlike the status store, it extends DbDataSource directly and takes no user
 * id. It calls execute for reads and executeTransaction for writes without passing a session. Each
 * call wraps a DorreLixDeviceWifiInfoDao operation in a DbProcess. newSession opens the Realm
 * named by RealmManager.getRealmName(false) with DeviceRealmModule.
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
import com.dorrelix.device.data.WifiInfoDataSource;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;
import com.dorrelix.device.model.DorreLixDeviceWifiInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiInfoRealmDataSource extends DbDataSource implements WifiInfoDataSource {

    public WifiInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DorreLixDeviceWifiInfo getWifiInfo(final String deviceSerial) {
        return execute(new DbProcess<DorreLixDeviceWifiInfo>() {
            @Override
            public DorreLixDeviceWifiInfo process(DbSession session) {
                DorreLixDeviceWifiInfoDao wifiInfoDao = new DorreLixDeviceWifiInfoDao(session);
                // Matches on the deviceSerial field. When nothing matches, the caller gets
                // whatever selectOne returns.
                return wifiInfoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public Map<String, DorreLixDeviceWifiInfo> getWifiInfo(final List<String> deviceSerials) {
        return execute(new DbDataSource.DbProcess<Map<String, DorreLixDeviceWifiInfo>>() {
            @Override
            public Map<String, DorreLixDeviceWifiInfo> process(DbSession session) {
                Map<String, DorreLixDeviceWifiInfo> infoMap = new HashMap<String, DorreLixDeviceWifiInfo>();
                // A null or empty list skips the query and returns an empty map, never null.
                if(deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DorreLixDeviceWifiInfo, String> wifiInfoDao = new DorreLixDeviceWifiInfoDao(session);
                    // Serials with no stored row are missing from the result, so callers must
                    // expect fewer entries than they asked for.
                    List<DorreLixDeviceWifiInfo> deviceWifiInfos = wifiInfoDao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for(DorreLixDeviceWifiInfo info : deviceWifiInfos) {
                        // Rows are keyed by their own deviceSerial. A repeated serial keeps the
                        // last row iterated.
                        infoMap.put(info.getDeviceSerial(), info);
                    }
                }
                return infoMap;
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Uses the same Realm name and module as the status store, so both kinds of record live in
        // one Realm.
        return new RealmSession(RealmManager.getRealmName(false), new DeviceRealmModule());
    }

    @Override
    public void saveWifiInfo(final DorreLixDeviceWifiInfo wifiInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Inserts the record, or replaces the stored one with the same key.
                new DorreLixDeviceWifiInfoDao(session).insertOrUpdate(wifiInfo);
                return null;
            }
        });
    }

    @Override
    public void saveWifiInfo(final List<DorreLixDeviceWifiInfo> wifiInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The whole list is written in one transaction.
                new DorreLixDeviceWifiInfoDao(session).insertOrUpdate(wifiInfos);
                return null;
            }
        });
    }

}
