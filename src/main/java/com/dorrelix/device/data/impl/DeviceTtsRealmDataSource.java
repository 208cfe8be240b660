/*
 * Keeps device TTS info records in a local Realm store, looked up by device serial. Methods marked
 * @DbHandle take their session from getDbSession, and the save methods set transaction = true for
 * writes. newSession builds that session from RealmManager.getRealmName(false) and a
 * DeviceRealmModule.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.device.data.DeviceRealmModule;
import com.dorrelix.device.data.DeviceTtsDataSource;
import com.dorrelix.device.db.BaseDBDataSource;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceTtsRealmDataSource extends BaseDBDataSource implements DeviceTtsDataSource {
    public DeviceTtsRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @DbHandle
    @Override
    public Map<String, DorreLixDeviceTtsInfo> getTtsInfo(List<String> deviceSerials) {
        // For null or empty input no query runs and an empty map, never null, is returned.
        Map<String, DorreLixDeviceTtsInfo> infoMap = new HashMap<>();
        if (deviceSerials != null && deviceSerials.size() > 0) {
            // One in() query covers all requested serials. Serials with no stored record get no
            // map entry.
            List<DorreLixDeviceTtsInfo> secretKeyInfoList = getDbSession().dao(DorreLixDeviceTtsInfo.class)
                    .select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
            for (DorreLixDeviceTtsInfo ttsInfo : secretKeyInfoList) {
                // Records are keyed by their stored serial, so if two shared a serial the later
                // one would win.
                infoMap.put(ttsInfo.getDeviceSerial(), ttsInfo);
            }
        }

        return infoMap;
    }

    @Override
    public DbSession newSession() {
        // The realm name has no "device" argument here, matching the secret-key source rather than
        // the connection-info one.
        return new RealmSession(RealmManager.getRealmName(false), new DeviceRealmModule());
    }

    @DbHandle(transaction = true)
    @Override
    public void saveTtsInfo(DorreLixDeviceTtsInfo ttsInfo) {
        // insertOrUpdate replaces a stored record with the same key instead of adding another.
        getDbSession().dao(DorreLixDeviceTtsInfo.class).insertOrUpdate(ttsInfo);
    }

    @DbHandle(transaction = true)
    @Override
    public void saveTtsInfo(List<DorreLixDeviceTtsInfo> ttsInfos) {
        // The whole list is written in one insertOrUpdate call under the requested transaction.
        getDbSession().dao(DorreLixDeviceTtsInfo.class).insertOrUpdate(ttsInfos);
    }
}
