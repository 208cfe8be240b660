/*
 * Stores each device's Weixin info in a Realm database and looks records up by device serial.
 * Single and batch reads run through execute, saves run through executeTransaction, and every
 * session comes from newSession. The batch read returns a map keyed by serial, holding one record
 * per device.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.WeixinInfoDataSource;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import com.videogo.model.v3.device.DeviceWeixinInfoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeixinInfoRealmDataSource extends DbDataSource implements WeixinInfoDataSource {

    public WeixinInfoRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DbSession newSession() {
        // Opens the Realm named by getRealmName(false), the same database used by the other local
        // sources here.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public DeviceWeixinInfo getWeixinInfo(final String deviceSerial) {
        return execute(new DbProcess<DeviceWeixinInfo>() {
            @Override
            public DeviceWeixinInfo process(DbSession session) {
                BaseDao<DeviceWeixinInfo, String> weixinInfoDao = new DeviceWeixinInfoDao(session);
                // Takes a single record matching the serial through selectOne.
                return weixinInfoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public void saveWeixinInfo(final DeviceWeixinInfo weixinInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceWeixinInfo, String> weixinInfoDao = new DeviceWeixinInfoDao(session);
                // Single-record upsert inside a transaction.
                weixinInfoDao.insertOrUpdate(weixinInfo);
                return null;
            }
        });
    }

    @Override
    public Map<String , DeviceWeixinInfo> getWeixinInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String , DeviceWeixinInfo>>() {
            @Override
            public Map<String, DeviceWeixinInfo> process(DbSession session) {
                Map<String , DeviceWeixinInfo> weixinInfos = new HashMap<>();
                // Null or empty input returns an empty map without querying.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceWeixinInfo , String> weixinInfoDao = new DeviceWeixinInfoDao(session);
                    List<DeviceWeixinInfo> weixinInfoLists = weixinInfoDao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (DeviceWeixinInfo info : weixinInfoLists) {
                        // put keeps one record per serial. If two rows share a serial, the one
                        // later in the result replaces the earlier.
                        weixinInfos.put(info.getDeviceSerial(), info);
                    }
                }
                return weixinInfos;
            }
        });
    }

    @Override
    public void saveWeixinInfo(final List<DeviceWeixinInfo> weixinInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceWeixinInfo, String> weixinInfoDao = new DeviceWeixinInfoDao(session);
                // All records are upserted together in one transaction.
                weixinInfoDao.insertOrUpdate(weixinInfos);
                return null;
            }
        });
    }
}
