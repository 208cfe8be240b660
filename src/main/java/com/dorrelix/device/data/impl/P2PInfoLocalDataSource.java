/*
 * Reads and writes per-device P2P server lists in the device Realm, with rows looked up by device
 * serial. The batch read returns a map keyed by serial, and the writes insert or update whole
 * DorreLixDeviceP2PInfo rows. familyId is accepted but not used in any query, so rows are shared
 * across families.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.device.data.DeviceRealmModule;
import com.dorrelix.device.data.P2PInfoDataSource;
import com.dorrelix.device.db.BaseDBDataSource;
import com.dorrelix.device.model.DorreLixDeviceP2PInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P2PInfoLocalDataSource extends BaseDBDataSource implements P2PInfoDataSource {
    public P2PInfoLocalDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    @DbHandle
    public List<EZIoTP2PServerInfo> getP2PInfo(long familyId, String deviceSerial) {
        // Selects the single row with this serial and returns its server list, or null when no row
        // exists.
        DorreLixDeviceP2PInfo deviceP2PInfo = getDbSession().dao(DorreLixDeviceP2PInfo.class)
            .selectOne(new Query()
                .equalTo("deviceSerial", deviceSerial));
        if (deviceP2PInfo != null) {
            return deviceP2PInfo.getServerInfos();
        }
        return null;
    }

    @Override
    @DbHandle
    public Map<String, List<EZIoTP2PServerInfo>> getP2PInfo(long familyId, List<String> deviceSerials) {
        Map<String, List<EZIoTP2PServerInfo>> deviceP2PInfos = new HashMap<>();
        // A null or empty serial list returns an empty map without opening a query.
        if (deviceSerials != null && deviceSerials.size() > 0) {
            List<DorreLixDeviceP2PInfo> select = getDbSession().dao(DorreLixDeviceP2PInfo.class)
                .select(new Query()
                    .in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
            for (DorreLixDeviceP2PInfo deviceStatusExtInfo : select) {
                deviceP2PInfos.put(deviceStatusExtInfo.getDeviceSerial(), deviceStatusExtInfo.getServerInfos());
            }
        }

        return deviceP2PInfos;
    }

    @Override
    public DbSession newSession() {
        // Every session opens the device Realm with DeviceRealmModule, so DorreLixDeviceP2PInfo must
        // belong to that module.
        return new RealmSession(RealmManager.getRealmName(false), new DeviceRealmModule());
    }

    @Override
    @DbHandle(transaction = true)
    public void saveP2PInfo(long familyId, DorreLixDeviceP2PInfo deviceP2PInfo) {
        // The write methods are marked @DbHandle(transaction = true) and hand the rows to
        // insertOrUpdate, one row or a whole list per call.
        getDbSession().dao(DorreLixDeviceP2PInfo.class)
            .insertOrUpdate(deviceP2PInfo);
    }

    @Override
    @DbHandle(transaction = true)
    public void saveP2PInfo(long familyId, List<DorreLixDeviceP2PInfo> deviceP2PInfos) {
        getDbSession().dao(DorreLixDeviceP2PInfo.class)
            .insertOrUpdate(deviceP2PInfos);
    }
}
