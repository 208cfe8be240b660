/*
 * Keeps device secret-key records in the local Realm database, looked up and stored by device
 * serial. Each method is marked @DbHandle and uses getDbSession() for the session, and the two
 * saves are flagged as transactions.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.DeviceSecretDataSource;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceSecretRealmDataSource extends DbDataSource implements DeviceSecretDataSource {

    public DeviceSecretRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @DbHandle
    @Override
    public Map<String, DeviceSecretKeyInfo> getSecretKeyInfo(final List<String> deviceSerials) {
        Map<String, DeviceSecretKeyInfo> datas = new HashMap<>();
        // A null or empty list returns an empty map without running a query.
        if (deviceSerials != null && deviceSerials.size() > 0) {
            List<DeviceSecretKeyInfo> files = getDbSession().dao(DeviceSecretKeyInfo.class)
                    .select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
            for (DeviceSecretKeyInfo info : files) {
                // Rows are keyed by their serial; if two rows share a serial, the later one
                // overwrites the earlier.
                datas.put(info.getDeviceSerial(), info);
            }
        }
        return datas;
    }

    @DbHandle(transaction = true)
    @Override
    public void saveSecretKeyInfo(List<DeviceSecretKeyInfo> infos) {
        getDbSession().dao(DeviceSecretKeyInfo.class).insertOrUpdate(infos);
    }

    @DbHandle(transaction = true)
    @Override
    public void saveSecretKeyInfo(DeviceSecretKeyInfo info) {
        getDbSession().dao(DeviceSecretKeyInfo.class).insertOrUpdate(info);
    }
}
