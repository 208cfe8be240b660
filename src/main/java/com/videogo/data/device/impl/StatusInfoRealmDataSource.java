/*
 * Caches basic device status records in the local Realm database, one lookup key per device
 * serial. Lookups run through execute and writes through executeTransaction, both on a session
 * from newSession for the realm given by RealmManager.getRealmName(false). Single and list saves
 * call the DAO's insertOrUpdate. updateEncryptInfo edits the stored record's encryption fields
 * within one transaction and returns the password it was given. The list lookup returns a map
 * keyed by serial.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.StatusInfoDataSource;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceStatusInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusInfoRealmDataSource extends DbDataSource implements StatusInfoDataSource {

    public StatusInfoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DeviceStatusInfo getStatusInfo(final String deviceSerials) {
        return execute(new DbProcess<DeviceStatusInfo>() {
            @Override
            public DeviceStatusInfo process(DbSession session) {
                // Matches on the serial alone and returns at most the single record selectOne
                // yields.
                return new DeviceStatusInfoDao(session).selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerials));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveStatusInfo(final DeviceStatusInfo deviceSwitchInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                 new DeviceStatusInfoDao(session).insertOrUpdate(deviceSwitchInfo);
                 return null;
            }
        });
    }

    @Override
    public String updateEncryptInfo(@PreResult final String encryptPwd, final String deviceSerial, final int enable, final String salt, final String validateCode, final String checkCode) {
        return executeTransaction(new DbProcess<String>() {
            @Override
            public String process(DbSession session) {
                BaseDao<DeviceStatusInfo, String> dao = new DeviceStatusInfoDao(session);
                DeviceStatusInfo statusInfo = dao.selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial));
                // With no stored record for the serial nothing is written, but the password is
                // still returned.
                if (statusInfo != null) {
                    // An enable value of 2 only replaces the stored password and leaves the
                    // encryption flag alone. Any other value, such as 0 or 1, is written as the
                    // flag and leaves the password unchanged.
                    if (enable == 2) {
                        statusInfo.setEncryptPwd(encryptPwd);
                    } else {
                        statusInfo.setIsEncrypt(enable);
                    }
                    // Written back inside the same transaction as the lookup, so the edited record
                    // is what gets stored.
                    dao.insertOrUpdate(statusInfo);
                }

                return encryptPwd;
            }
        });
    }

    @Override
    public Map<String, DeviceStatusInfo> getStatusInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DeviceStatusInfo>>() {
            @Override
            public Map<String, DeviceStatusInfo> process(DbSession session) {
                Map<String, DeviceStatusInfo> deviceStatusInfoMap = new HashMap<>();
                // A null or empty list gives an empty map and runs no query.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                    List<DeviceStatusInfo> deviceStatusInfos = deviceStatusInfoDao.select(new Query()
                            .in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (DeviceStatusInfo item : deviceStatusInfos) {
                        // Keyed by serial. Serials without a stored record are absent, so get() on
                        // them returns null.
                        deviceStatusInfoMap.put(item.getDeviceSerial(), item);
                    }
                }
                return deviceStatusInfoMap;
            }
        });
    }

    @Override
    public void saveStatusInfo(final List<DeviceStatusInfo> deviceSwitchInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The whole list is written inside one executeTransaction call rather than one
                // transaction per record.
                new DeviceStatusInfoDao(session).insertOrUpdate(deviceSwitchInfos);
                return null;
            }
        });
    }
}
