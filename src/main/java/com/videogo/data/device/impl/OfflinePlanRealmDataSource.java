/*
 * Stores device offline plans in the Realm database and reads them back by serial. Unlike the
 * other local sources here, each method wraps its work in a DbProcess passed to execute() for
 * reads or executeTransaction() for writes, building an OfflinePlanInfoDao on the session it is
 * given. setOfflinePlan persists either the plan it receives or one built from its arguments, and
 * returns what it saved.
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
import com.videogo.data.device.OfflinePlanDataSource;
import com.videogo.model.v3.device.OfflinePlanInfo;
import com.videogo.model.v3.device.OfflinePlanInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflinePlanRealmDataSource extends DbDataSource implements OfflinePlanDataSource {

    public OfflinePlanRealmDataSource(BaseRepository dataRepo) {
        super(dataRepo);
    }

    @Override
    public OfflinePlanInfo getOfflinePlan(final String deviceSerial) {
        // The DbProcess receives the session to use, and its return value becomes the result of
        // execute().
        return execute(new DbProcess<OfflinePlanInfo>() {
            @Override
            public OfflinePlanInfo process(DbSession dbSession) {
                // A new dao is bound to each session handed in, so no dao outlives its session.
                OfflinePlanInfoDao offlinePlanInfoDao = new OfflinePlanInfoDao(dbSession);
                return offlinePlanInfoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Sessions use the Realm named by RealmManager.getRealmName(false).
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveOfflinePlan(final OfflinePlanInfo offlinePlanInfo) {
        // The insert runs inside executeTransaction; process returns null only because DbProcess
        // needs a value for its Void type.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                OfflinePlanInfoDao offlinePlanInfoDao = new OfflinePlanInfoDao(dbSession);
                offlinePlanInfoDao.insertOrUpdate(offlinePlanInfo);
                return null;
            }
        });
    }

    @Override
    public OfflinePlanInfo setOfflinePlan(@PreResult OfflinePlanInfo offlinePlanInfo, final String deviceSerial, final String onlineBeginTime, final String onlineEndTime,
                                          final String onlineWeek, final int enablePlan, final String extInfo) {
        OfflinePlanInfo rsp = offlinePlanInfo;
        // With no plan passed in, one is built from the arguments: e.g. serial "S1", begin
        // "08:00", end "20:00", week "1,2,3", enablePlan 1 gives a plan with those five fields
        // set.
        if (rsp == null) {
            rsp = new OfflinePlanInfo();
            rsp.setDeviceSerial(deviceSerial);
            rsp.setOnlineBeginTime(onlineBeginTime);
            rsp.setOnlineEndTime(onlineEndTime);
            rsp.setOnlineWeek(onlineWeek);
            rsp.setEnablePlan(enablePlan);
        }
        // Either way the plan is saved through saveOfflinePlan, which opens its own transaction,
        // and the saved object is returned.
        saveOfflinePlan(rsp);
        return rsp;
    }


    @Override
    public Map<String, OfflinePlanInfo> getOfflinePlan(final List<String> deviceSerials) {
        // All the batch work runs inside one DbProcess, so the query and the map are built on a
        // single session.
        return execute(new DbProcess<Map<String, OfflinePlanInfo>>() {
            @Override
            public Map<String, OfflinePlanInfo> process(DbSession dbSession) {
                Map<String, OfflinePlanInfo> map = new HashMap<>();
                // Null or empty input returns an empty map without touching the dao, so the result
                // is never null.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<OfflinePlanInfo, String> offlinePlanInfoDao = new OfflinePlanInfoDao(dbSession);
                    // An IN query over the serials; each row lands in the map under its own
                    // deviceSerial, and serials without a row are absent.
                    List<OfflinePlanInfo> list = offlinePlanInfoDao.select(new Query()
                            .in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (OfflinePlanInfo offlinePlanInfo : list) {
                        map.put(offlinePlanInfo.getDeviceSerial(), offlinePlanInfo);
                    }
                }
                return map;
            }
        });
    }

    @Override
    public void saveOfflinePlan(final List<OfflinePlanInfo> offlinePlanInfos) {
        // The whole list is written in a single transaction through insertOrUpdate.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                OfflinePlanInfoDao offlinePlanInfoDao = new OfflinePlanInfoDao(dbSession);
                offlinePlanInfoDao.insertOrUpdate(offlinePlanInfos);
                return null;
            }
        });
    }
}
