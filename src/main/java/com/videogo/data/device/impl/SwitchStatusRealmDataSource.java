/*
 * Stores device switch states in a Realm database and groups them by device serial when they are
 * read back. Reads run through execute and writes run through executeTransaction, each on a
 * session from newSession. The single-serial read goes through the batch read. switchStatus does
 * not contact any device; it builds one record from the serial and type, upserts it, and reports
 * success.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.SwitchStatusDataSource;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfoDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchStatusRealmDataSource extends DbDataSource implements SwitchStatusDataSource {

    public SwitchStatusRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DbSession newSession() {
        // Each session opens the Realm named by getRealmName(false), so every read and write in
        // this class hits that same database.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public List<DeviceSwitchStatusInfo> getSwitchStatus(String deviceSerial) {
        // Returns null when the device has no stored rows, because the batch map only gets keys
        // for serials that matched.
        return getSwitchStatus(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public void saveSwitchStatus(final DeviceSwitchStatusInfo statusInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceSwitchStatusInfo , String> switchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                // The upsert runs inside a transaction, so the write is committed as a unit.
                switchStatusInfoDao.insertOrUpdate(statusInfo);
                return null;
            }
        });
    }

    @Override
    public boolean switchStatus(String deviceSerial, int channelNo, int enable, int enumType) {
        // Only the serial and type identify the record. enable is turned into a boolean where 1 is
        // true and any other value, such as 0 or 2, is false.
        DeviceSwitchStatusInfo statusInfo = new DeviceSwitchStatusInfo(deviceSerial, enumType);
        statusInfo.setEnable(enable == 1);
        saveSwitchStatus(statusInfo);
        // Returns true on every path, since the local write gives no result to check.
        return true;
    }

    @Override
    public Map<String , List<DeviceSwitchStatusInfo>> getSwitchStatus(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, List<DeviceSwitchStatusInfo>>>() {
            @Override
            public Map<String, List<DeviceSwitchStatusInfo>> process(DbSession session) {
                Map<String, List<DeviceSwitchStatusInfo>> realmStatusInfos = new HashMap<>();
                // A null or empty list skips the query and returns an empty map, never null.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceSwitchStatusInfo , String> switchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                    // 获取本地的设备开关状态列表
                    List<DeviceSwitchStatusInfo> localStatusInfos = switchStatusInfoDao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    // Groups rows by serial. Rows (A,t1), (A,t2) and (B,t1) give {A:[t1,t2],
                    // B:[t1]}. A requested serial with no rows gets no key.
                    for (DeviceSwitchStatusInfo statusInfo : localStatusInfos) {
                        List<DeviceSwitchStatusInfo> deviceStatusInfos = realmStatusInfos.get(statusInfo.getDeviceSerial());
                        if (deviceStatusInfos == null) {
                            // The assignment inside put stores the new list and also keeps it in
                            // deviceStatusInfos, so the add below goes into the map's list.
                            realmStatusInfos.put(statusInfo.getDeviceSerial(), deviceStatusInfos = new ArrayList<>());
                        }
                        deviceStatusInfos.add(statusInfo);
                    }
                }
                return realmStatusInfos;
            }
        });
    }

    @Override
    public void saveSwitchStatus(final List<DeviceSwitchStatusInfo> statusInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceSwitchStatusInfo , String> switchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                // All records are upserted in one transaction rather than one transaction each.
                switchStatusInfoDao.insertOrUpdate(statusInfos);
                return null;
            }
        });
    }
}
