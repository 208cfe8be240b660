/*
 * Keeps device dormancy records in the local Realm database, keyed by device serial. Single
 * lookups use an equality query, while batch lookups use an IN query whose rows are gathered into
 * a map by serial. Saves, for one record or a list, go through insertOrUpdate inside a
 * transaction. Each method reaches the database through getDbSession() under @DbHandle.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.DormancyInfoDataSource;
import com.videogo.model.v3.device.DeviceDormancyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DormancyInfoLocalDataSource extends DbDataSource implements DormancyInfoDataSource {

    public DormancyInfoLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Uses the same Realm name, getRealmName(false), as the other local device sources in this
        // package.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @DbHandle
    @Override
    public DeviceDormancyInfo getDormancyInfo(String deviceSerial) {
        // Matches the record whose deviceSerial equals the argument; a serial with no row gives
        // whatever selectOne returns when nothing matches.
        return getDbSession().dao(DeviceDormancyInfo.class)
                .selectOne(new Query().equalTo("deviceSerial", deviceSerial));
    }

    @DbHandle(transaction = true)
    @Override
    public void saveDormancyInfo(DeviceDormancyInfo info) {
        getDbSession().dao(DeviceDormancyInfo.class).insertOrUpdate(info);
    }

    @DbHandle
    @Override
    public Map<String, DeviceDormancyInfo> getDormancyInfo(List<String> deviceSerials) {
        Map<String, DeviceDormancyInfo> datas = new HashMap<>();
        // Null or empty input returns an empty map without touching the database.
        if (deviceSerials != null && deviceSerials.size() > 0) {
            List<DeviceDormancyInfo> mDormancyInfos = getDbSession().dao(DeviceDormancyInfo.class)
                    .select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
            for (DeviceDormancyInfo mDormancyInfo : mDormancyInfos) {
                // Rows are keyed by serial, so a serial absent from storage is just missing from
                // the map.
                datas.put(mDormancyInfo.getDeviceSerial(), mDormancyInfo);
            }
        }
        return datas;
    }

    @DbHandle(transaction = true)
    @Override
    public void saveDormancyInfo(List<DeviceDormancyInfo> infos) {
        // List counterpart of the single save, written in one transaction.
        getDbSession().dao(DeviceDormancyInfo.class).insertOrUpdate(infos);
    }

}
