/*
 * Reads and writes device face info in the Realm database, one row per device serial. Each method
 * takes its session from getDbSession(). Reads are marked @DbHandle and writes
 * @DbHandle(transaction = true). The batch read collects matching rows into a map keyed by serial.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.FaceInfoDataSource;
import com.videogo.model.v3.device.DeviceFaceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceInfoLocalDataSource extends DbDataSource implements FaceInfoDataSource {

    public FaceInfoLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    @DbHandle
    public DeviceFaceInfo getFaceInfo(String deviceSerial) {
        // Selects one row whose deviceSerial equals the argument.
        return getDbSession().dao(DeviceFaceInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
    }

    @Override
    public DbSession newSession() {
        // Sessions open the Realm named by RealmManager.getRealmName(false), the same call the
        // other local sources here use for their sessions.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @DbHandle(transaction = true)
    public void saveFaceInfo(DeviceFaceInfo faceInfo) {
        getDbSession().dao(DeviceFaceInfo.class).insertOrUpdate(faceInfo);
    }

    @Override
    @DbHandle
    public Map<String, DeviceFaceInfo> getFaceInfo(List<String> deviceSerial) {
        Map<String, DeviceFaceInfo> map = new HashMap<>();
        // A null or empty list skips the query and yields an empty map, so this method never
        // returns null.
        if (deviceSerial != null && deviceSerial.size() > 0) {
            // One IN query covers every requested serial; a serial with no stored row simply has
            // no key in the result, so a caller asking for ["A1","B2"] with only A1 stored gets a
            // one-entry map.
            List<DeviceFaceInfo> list = getDbSession().dao(DeviceFaceInfo.class)
                    .select(new Query().in("deviceSerial",
                            deviceSerial.toArray(new String[deviceSerial.size()])));
            for (DeviceFaceInfo faceInfo : list) {
                map.put(faceInfo.getDeviceSerial(), faceInfo);
            }
        }
        return map;
    }

    @Override
    @DbHandle(transaction = true)
    public void saveFaceInfo(List<DeviceFaceInfo> faceInfos) {
        // Writes the whole list in one transaction, so the batch the remote source caches lands
        // together.
        getDbSession().dao(DeviceFaceInfo.class).insertOrUpdate(faceInfos);
    }
}
