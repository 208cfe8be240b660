/*
 * Reads and writes alarm value-added service records in the local Realm database. Reads run
 * through execute and writes through executeTransaction. Each call hands over a DbProcess that
 * builds an AlarmValueAddedInfoDao on the session it receives. The switch, alarm-sending,
 * motion-detect and trustee methods do no work here, and the getters among them return null.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.DeviceAlarmDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;
import com.videogo.model.v3.alarm.AlarmTrusteeShip;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.alarm.AlarmValueAddedInfoDao;
import com.videogo.model.v3.alarm.TrusteeDeviceStatus;

import java.util.List;

public class DeviceAlarmRealmDataSource extends DbDataSource implements DeviceAlarmDataSource {

    public DeviceAlarmRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Sessions for this source open the Realm whose name comes from
        // RealmManager.getRealmName(false).
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public void setSwitchEnableReq(String deviceSerial, int channelNo, int type, int enable) throws VideoGoNetSDKException {

    }

    @Unimplemented
    @Override
    public void sendDeviceAlarm(String deviceSerial, int movementChannelNo, int playMute) {

    }

    @Override
    public List<AlarmValueAddedInfo> getAlarmValueAddedService() {
        // Plain read with no transaction. It returns every stored value-added record, with no
        // filtering by device or channel.
        return execute(new DbProcess<List<AlarmValueAddedInfo>>() {
            @Override
            public List<AlarmValueAddedInfo> process(DbSession session) {
                AlarmValueAddedInfoDao dao = new AlarmValueAddedInfoDao(session);
                return dao.select();
            }
        });
    }

    @Override
    public void saveAlarmValueAddedService(final List<AlarmValueAddedInfo> infos) {
        // The batch goes through executeTransaction so the whole insertOrUpdate runs in one
        // transaction. The DbProcess returns null because there is no result to hand back.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                AlarmValueAddedInfoDao dao = new AlarmValueAddedInfoDao(session);
                dao.insertOrUpdate(infos);
                return null;
            }
        });
    }

    @Override
    public AlarmValueAddedInfo getAlarmValueAddedService(final String deviceSerial, final int channelNo, final String valueAddedTypeCode) {
        return execute(new DbProcess<AlarmValueAddedInfo>() {
            @Override
            public AlarmValueAddedInfo process(DbSession session) {
                AlarmValueAddedInfoDao dao = new AlarmValueAddedInfoDao(session);
                Query query = new Query();
                // All three fields must match, so the lookup selects one service type on one
                // channel of one device. For example, serial A1, channel 1 and a given type code
                // pick out that single record.
                query.equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo)
                        .equalTo("valueAddedTypeCode", valueAddedTypeCode);
                return dao.selectOne(query);
            }
        });
    }

    @Override
    public void saveAlarmValueAddedService(final AlarmValueAddedInfo info) {
        // Single-record counterpart of the batch save, also run inside a transaction.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                AlarmValueAddedInfoDao dao = new AlarmValueAddedInfoDao(session);
                dao.insertOrUpdate(info);
                return null;
            }
        });
    }

    @Unimplemented
    @Override
    public AlarmMotionDetectAreaInfo getAlarmMotionDetectInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Returns null for any input.
        return null;
    }

    @Override
    public void saveAlarmMotionDetectArea(String deviceSerial, int channelNo, int alarmSensitivity, int enable, String areaName, String motionArea) {

    }

    @Unimplemented
    @Override
    public List<AlarmTrusteeShip> getAlarmTrusteeShip() throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public TrusteeDeviceStatus getUserWatchOverStatus() throws VideoGoNetSDKException {
        return null;
    }

}
