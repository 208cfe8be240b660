/*
 * Stores and reads per-device Wi-Fi info in a local Realm database, looked up by device serial.
 * Reads go through execute and writes through executeTransaction, each handing a DbProcess
 * callback a DbSession. newSession builds that session on the realm named by
 * RealmManager.getRealmName(false). Every callback creates a fresh DeviceWifiInfoDao on the
 * session it receives, so no DAO outlives a single call.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.WifiInfoDataSource;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.model.v3.device.DeviceWifiInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiInfoRealmDataSource extends DbDataSource implements WifiInfoDataSource{
    public WifiInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DeviceWifiInfo getWifiInfo(final String deviceSerial) {
        return execute(new DbProcess<DeviceWifiInfo>() {
            @Override
            public DeviceWifiInfo process(DbSession session) {
                // selectOne looks for the one record whose deviceSerial field equals the given
                // serial.
                return new DeviceWifiInfoDao(session).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DbSession newSession() {
        // A new RealmSession is built on each call, always on the realm name returned for false,
        // the same name the door-lock realm source uses.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveWifiInfo(final DeviceWifiInfo wifiInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The write runs inside executeTransaction rather than execute, so it is made
                // within a transaction.
                new DeviceWifiInfoDao(session).insertOrUpdate(wifiInfo);
                return null;
            }
        });
    }

    @Override
    public Map<String, DeviceWifiInfo> getWifiInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DeviceWifiInfo>>() {
            @Override
            public Map<String, DeviceWifiInfo> process(DbSession session) {
                Map<String, DeviceWifiInfo> res = new HashMap<>();
                // A null or empty list returns an empty map before any query is built, so the
                // in-query below never gets an empty array.
                if(deviceSerials == null || deviceSerials.size() <= 0){
                    return res;
                }
                BaseDao<DeviceWifiInfo, String> baseDao = new DeviceWifiInfoDao(session);
                // A single in-query fetches every listed serial at once. Serials with no stored
                // record are simply missing from the map; for example, ["A","B"] with only A
                // stored gives {A=record}.
                List<DeviceWifiInfo> deviceWifiInfos = baseDao.select(new Query().in("deviceSerial", deviceSerials
                        .toArray(new String[deviceSerials.size()])));
                for(DeviceWifiInfo deviceWifiInfo : deviceWifiInfos){
                    // Entries are keyed by each record's own serial, so if two records shared a
                    // serial the later one would replace the earlier.
                    res.put(deviceWifiInfo.getDeviceSerial(), deviceWifiInfo);
                }
                return res;
            }
        });
    }

    @Override
    public void saveWifiInfo(final List<DeviceWifiInfo> wifiInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The whole list goes to insertOrUpdate inside one executeTransaction call.
                new DeviceWifiInfoDao(session).insertOrUpdate(wifiInfos);
                return null;
            }
        });
    }
}
