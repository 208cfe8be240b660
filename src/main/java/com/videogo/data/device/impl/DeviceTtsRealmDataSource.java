/*
 * Stores text-to-speech info per device in the local Realm database. It is read back as a map
 * keyed by serial and written with insertOrUpdate. Each method runs under @DbHandle on
 * getDbSession(), and the saves set transaction = true.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.DeviceTtsDataSource;
import com.videogo.model.v3.device.DeviceTtsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceTtsRealmDataSource extends DbDataSource implements DeviceTtsDataSource {

    public DeviceTtsRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @DbHandle
    @Override
    public Map<String, DeviceTtsInfo> getTtsInfo(List<String> deviceSerials) {
        Map<String, DeviceTtsInfo> datas = new HashMap<>();
        // Null or empty input yields an empty map and no query.
        if (deviceSerials != null && deviceSerials.size() > 0) {
            List<DeviceTtsInfo> files = getDbSession().dao(DeviceTtsInfo.class)
                    .select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
            for (DeviceTtsInfo info : files) {
                // Keyed by serial, so a duplicate serial overwrites the earlier entry.
                datas.put(info.getDeviceSerial(), info);
            }
        }
        return datas;
    }

    @DbHandle(transaction = true)
    @Override
    public void saveTtsInfo(List<DeviceTtsInfo> infos) {
        // Batch write inside one transaction.
        getDbSession().dao(DeviceTtsInfo.class).insertOrUpdate(infos);
    }

    @DbHandle(transaction = true)
    @Override
    public void saveTtsInfo(DeviceTtsInfo info) {
        getDbSession().dao(DeviceTtsInfo.class).insertOrUpdate(info);
    }

}
