/*
 * Caches devices' defence schedules in Realm in two independent shapes, DefenceScheduleInfo and
 * DeviceDefenceScheduleV2. Each shape has its own DAO, a single and a batch read, and a single and
 * a batch upsert. Reads pass a DbProcess to execute and writes pass one to executeTransaction, on
 * sessions opened by newSession. setDefenceSchedule either stores the schedule it is handed or
 * builds one from separate fields, then saves it and returns it. Saving one shape never touches
 * the other, so a device can have a record in one store and none in the other.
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
import com.videogo.data.device.DefenceScheduleDataSource;
import com.videogo.model.v3.device.DefenceScheduleInfo;
import com.videogo.model.v3.device.DefenceScheduleInfoDao;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2Dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefenceScheduleRealmDataSource extends DbDataSource implements DefenceScheduleDataSource {
    public DefenceScheduleRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DefenceScheduleInfo getDefenceSchedule(final String deviceSerial) {
        return execute(new DbProcess<DefenceScheduleInfo>() {
            @Override
            public DefenceScheduleInfo process(DbSession dbSession) {
                // Looks up by serial alone, so a device is expected to hold at most one schedule
                // of this shape.
                return new DefenceScheduleInfoDao(dbSession).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DeviceDefenceScheduleV2 getDefenceScheduleV2(final String deviceSerial) {
        return execute(new DbProcess<DeviceDefenceScheduleV2>() {
            @Override
            public DeviceDefenceScheduleV2 process(DbSession dbSession) {
                // Same lookup against the V2 store, which is separate from the DefenceScheduleInfo
                // store.
                return new DeviceDefenceScheduleV2Dao(dbSession).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveDefenceSchedule(final DefenceScheduleInfo defenceScheduleInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DefenceScheduleInfoDao(dbSession).insertOrUpdate(defenceScheduleInfo);
                return null;
            }
        });
    }

    @Override
    public void saveDefenceScheduleV2(final DeviceDefenceScheduleV2 defenceScheduleInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DeviceDefenceScheduleV2Dao(dbSession).insertOrUpdate(defenceScheduleInfo);
                return null;
            }
        });
    }

    @Override
    public DefenceScheduleInfo setDefenceSchedule(@PreResult DefenceScheduleInfo defenceScheduleInfo, String deviceSerial, String defenceStartTime, String defenceStopTime, String defencePeriod, int defencePlanEnable) {
        if (defenceScheduleInfo == null) {
            defenceScheduleInfo = new DefenceScheduleInfo();
            defenceScheduleInfo.setDeviceSerial(deviceSerial);
            defenceScheduleInfo.setDefenceStartTime(defenceStartTime);
            defenceScheduleInfo.setDefenceStopTime(defenceStopTime);
            defenceScheduleInfo.setDefencePeriod(defencePeriod);
            defenceScheduleInfo.setDefencePlanEnable(defencePlanEnable);
        }

        // Saved through saveDefenceSchedule, so an existing record for the serial is updated
        // rather than added again, and the caller gets back the object that was stored.
        saveDefenceSchedule(defenceScheduleInfo);

        return defenceScheduleInfo;
    }

    @Override
    public Map<String, DefenceScheduleInfo> getDefenceSchedule(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DefenceScheduleInfo>>() {
            @Override
            public Map<String, DefenceScheduleInfo> process(DbSession dbSession) {
                Map<String, DefenceScheduleInfo> map = new HashMap<>();
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DefenceScheduleInfo, String> dao = new DefenceScheduleInfoDao(dbSession);
                    List<DefenceScheduleInfo> devices = dao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));

                    for (DefenceScheduleInfo device : devices) {
                        map.put(device.getDeviceSerial(), device);
                    }
                }
                return map;
            }
        });
    }

    @Override
    public Map<String, DeviceDefenceScheduleV2> getDefenceScheduleV2(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DeviceDefenceScheduleV2>>() {
            @Override
            public Map<String, DeviceDefenceScheduleV2> process(DbSession dbSession) {
                Map<String, DeviceDefenceScheduleV2> map = new HashMap<>();
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceDefenceScheduleV2, String> dao = new DeviceDefenceScheduleV2Dao(dbSession);
                    List<DeviceDefenceScheduleV2> devices = dao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));

                    for (DeviceDefenceScheduleV2 device : devices) {
                        map.put(device.getDeviceSerial(), device);
                    }
                }
                return map;
            }
        });
    }

    @Override
    public void saveDefenceSchedule(final List<DefenceScheduleInfo> defenceScheduleInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DefenceScheduleInfoDao(dbSession).insertOrUpdate(defenceScheduleInfos);
                return null;
            }
        });
    }

    @Override
    public void saveDefenceScheduleV2(final List<DeviceDefenceScheduleV2> defenceScheduleInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DeviceDefenceScheduleV2Dao(dbSession).insertOrUpdate(defenceScheduleInfos);
                return null;
            }
        });
    }
}
