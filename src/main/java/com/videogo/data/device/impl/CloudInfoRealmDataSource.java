/*
 * Caches devices' cloud information in Realm and reads it back either as one record for a serial
 * and channel, or as maps keyed by camera id. Reads go through execute and writes through
 * executeTransaction, each using a DAO built on the session that newSession opens. The
 * single-serial map lookup is simply the list lookup called with a one-element list.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.CloudInfoDataSource;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceCloudInfoDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudInfoRealmDataSource extends DbDataSource implements CloudInfoDataSource {

    public CloudInfoRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DeviceCloudInfo getCloudInfo(final String deviceSerial, final int channelNo) {
        return execute(new DbProcess<DeviceCloudInfo>() {
            @Override
            public DeviceCloudInfo process(DbSession dbSession) {
                // Both conditions must match, so for a device that has records on several channels
                // this returns only the record for the requested channel.
                return new DeviceCloudInfoDao(dbSession).selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveCloudInfo(final DeviceCloudInfo cloudInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DeviceCloudInfoDao(dbSession).insertOrUpdate(cloudInfo);
                return null;
            }
        });
    }

    @Override
    public Map<String, DeviceCloudInfo> getCloudInfo(String deviceSerial) {
        return getCloudInfo(Collections.singletonList(deviceSerial));
    }

    @Override
    public void saveCloudInfo(final List<DeviceCloudInfo> cloudInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                new DeviceCloudInfoDao(dbSession).insertOrUpdate(cloudInfos);
                return null;
            }
        });
    }

    @Override
    public Map<String, DeviceCloudInfo> getCloudInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, DeviceCloudInfo>>() {
            @Override
            public Map<String, DeviceCloudInfo> process(DbSession dbSession) {
                Map<String, DeviceCloudInfo> map = new HashMap<>();
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    BaseDao<DeviceCloudInfo, String> dao = new DeviceCloudInfoDao(dbSession);
                    // Turns the serial list into an array for a single "in" query, so all devices
                    // are read in one select.
                    List<DeviceCloudInfo> devices = dao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));

                    for (DeviceCloudInfo device : devices) {
                        map.put(device.getCameraId(), device);
                    }
                }
                return map;
            }
        });
    }
}
