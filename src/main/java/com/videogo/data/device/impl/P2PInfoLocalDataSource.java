/*
 * Keeps each device's list of P2P server entries in the Realm database, wrapped in a DeviceP2PInfo
 * row keyed by device serial. Getters unwrap that row and return only its server list, singly or
 * in a map by serial. Session handling goes through getDbSession(), with @DbHandle(transaction =
 * true) on the save methods.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.P2PInfoDataSource;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.P2PServerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P2PInfoLocalDataSource extends DbDataSource implements P2PInfoDataSource {

    public P2PInfoLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @DbHandle
    @Override
    public List<P2PServerInfo> getP2PInfo(String deviceSerial) {
        // Finds the stored wrapper row for this serial.
        DeviceP2PInfo p2PInfo = getDbSession().dao(DeviceP2PInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
        // If no row is stored, the method gives null instead of an empty list, so callers must
        // check for null.
        if (p2PInfo != null) {
            return p2PInfo.getServerInfos();
        }
        return null;
    }

    @Override
    public DbSession newSession() {
        // Sessions open the Realm from RealmManager.getRealmName(false).
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @DbHandle(transaction = true)
    public void saveP2PInfo(DeviceP2PInfo p2PInfo) {
        getDbSession().dao(DeviceP2PInfo.class).insertOrUpdate(p2PInfo);
    }

    @Override
    @DbHandle(transaction = true)
    public void saveP2PInfo(List<DeviceP2PInfo> p2PInfos) {
        getDbSession().dao(DeviceP2PInfo.class).insertOrUpdate(p2PInfos);
    }

    @Override
    @DbHandle
    public Map<String, List<P2PServerInfo>> getP2PInfo(List<String> deviceSerial) {
        // Stays empty when the serial list is null or empty, since the query is skipped.
        Map<String, List<P2PServerInfo>> map = new HashMap<>();
        if (deviceSerial != null && deviceSerial.size() > 0) {
            List<DeviceP2PInfo> list = getDbSession().dao(DeviceP2PInfo.class)
                    .select(new Query().in("deviceSerial",
                            deviceSerial.toArray(new String[deviceSerial.size()])));
            for (DeviceP2PInfo p2PInfo : list) {
                // Only the server list is put in the map; a serial with no stored row has no key
                // in the result.
                map.put(p2PInfo.getDeviceSerial(), p2PInfo.getServerInfos());
            }
        }
        return map;
    }
}
