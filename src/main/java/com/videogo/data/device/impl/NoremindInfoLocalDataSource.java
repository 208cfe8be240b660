/*
 * Persists per-device noremind info in the Realm database and reads it back by serial, singly or
 * as a batch. All access goes through getDbSession(). The methods that write carry
 * @DbHandle(transaction = true), and those that only read carry plain @DbHandle. The batch getter
 * turns one IN query into a map keyed by serial.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.NoremindInfoDataSource;
import com.videogo.model.v3.device.DeviceNoremindInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoremindInfoLocalDataSource extends DbDataSource implements NoremindInfoDataSource {

    public NoremindInfoLocalDataSource(BaseRepository dataRepo) {
        super(dataRepo);
    }

    @Override
    @DbHandle
    public DeviceNoremindInfo getNoremindInfo(String deviceSerial) {
        // Matches on deviceSerial and hands back the single row selectOne finds.
        return getDbSession().dao(DeviceNoremindInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
    }

    @Override
    public DbSession newSession() {
        // Opens a RealmSession on the realm name that RealmManager.getRealmName(false) returns.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @DbHandle(transaction = true)
    public void saveNoremindInfo(DeviceNoremindInfo noremindInfo) {
        getDbSession().dao(DeviceNoremindInfo.class).insertOrUpdate(noremindInfo);
    }

    @Override
    @DbHandle
    public Map<String, DeviceNoremindInfo> getNoremindInfo(List<String> deviceSerial) {
        Map<String, DeviceNoremindInfo> map = new HashMap<>();
        // Empty or null input returns the empty map at once, so callers can iterate the result
        // without a null check.
        if (deviceSerial != null && deviceSerial.size() > 0) {
            // Serials are passed to the IN clause as an array sized to the list; requested serials
            // without a stored row are left out of the map.
            List<DeviceNoremindInfo> list = getDbSession().dao(DeviceNoremindInfo.class)
                    .select(new Query().in("deviceSerial",
                            deviceSerial.toArray(new String[deviceSerial.size()])));
            for (DeviceNoremindInfo noremindInfo : list) {
                map.put(noremindInfo.getDeviceSerial(), noremindInfo);
            }
        }
        return map;
    }

    @Override
    @DbHandle(transaction = true)
    public void saveNoremindInfo(List<DeviceNoremindInfo> noremindInfos) {
        // Saves the list in a single transaction, which is how the remote source caches the batch
        // it fetched.
        getDbSession().dao(DeviceNoremindInfo.class).insertOrUpdate(noremindInfos);
    }
}
