/*
 * Keeps device secret key records in a local Realm store, looked up by device serial. Unlike the
 * connection-info source, these methods pass no session explicitly: those marked @DbHandle read
 * the current one from getDbSession, and the save methods set transaction = true. newSession
 * supplies that session from RealmManager.getRealmName(false) and a DeviceRealmModule.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.device.data.DeviceRealmModule;
import com.dorrelix.device.data.DeviceSecretDataSource;
import com.dorrelix.device.db.BaseDBDataSource;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceSecretRealmDataSource extends BaseDBDataSource implements DeviceSecretDataSource {

    public DeviceSecretRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @DbHandle
    @Override
    public Map<String, DorreLixDeviceSecretKeyInfo> getSecretKeyInfo(List<String> deviceSerials) {
        // For null or empty input no query runs and an empty map, not null, is returned.
        Map<String, DorreLixDeviceSecretKeyInfo> infoMap = new HashMap<>();
        if (deviceSerials != null && deviceSerials.size() > 0) {
            // A single in() query covers every requested serial. Serials with no stored record are
            // simply missing from the map.
            List<DorreLixDeviceSecretKeyInfo> secretKeyInfoList = getDbSession().dao(DorreLixDeviceSecretKeyInfo.class)
                    .select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
            for (DorreLixDeviceSecretKeyInfo keyInfo : secretKeyInfoList) {
                // Records are keyed by their stored serial, so a later duplicate would overwrite
                // an earlier one.
                infoMap.put(keyInfo.getDeviceSerial(), keyInfo);
            }
        }

        return infoMap;
    }

    @Override
    public DbSession newSession() {
        // This uses the one-argument getRealmName(false), with no "device" name, unlike
        // ConnectionInfoRealmDataSource.
        return new RealmSession(RealmManager.getRealmName(false), new DeviceRealmModule());
    }

    @DbHandle(transaction = true)
    @Override
    public void saveSecretKeyInfo(DorreLixDeviceSecretKeyInfo secretKeyInfo) {
        // insertOrUpdate replaces a stored record with the same key instead of duplicating it.
        getDbSession().dao(DorreLixDeviceSecretKeyInfo.class).insertOrUpdate(secretKeyInfo);
    }

    @DbHandle(transaction = true)
    @Override
    public void saveSecretKeyInfo(List<DorreLixDeviceSecretKeyInfo> secretKeyInfos) {
        // The whole list is stored in one insertOrUpdate call under the transaction the annotation
        // requests.
        getDbSession().dao(DorreLixDeviceSecretKeyInfo.class).insertOrUpdate(secretKeyInfos);
    }
}
