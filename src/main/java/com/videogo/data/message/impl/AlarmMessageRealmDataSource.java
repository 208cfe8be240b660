/*
 * Local alarm message source that a repository reaches through its DbDataSource base and the
 * AlarmMessageDataSource interface. Every method here returns null without querying anything.
 */
package com.videogo.data.message.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.videogo.data.message.AlarmMessageDataSource;
import com.videogo.model.v3.message.AlarmMessage;

import java.util.List;

public class AlarmMessageRealmDataSource extends DbDataSource implements AlarmMessageDataSource{

    public AlarmMessageRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Callers get null instead of a session, so code built on this source has no session to
        // work with.
        return null;
    }

    @Override
    public List<AlarmMessage> advancedAlarmExtLogs(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode) {
        return null;
    }

    @Override
    public List<AlarmMessage> advancedAlarmExtLogs(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode, String extension) {
        return null;
    }

    @Override
    public List<AlarmMessage> queryDeviceAlarmInfo(String deviceSerial, int channelNum, int offset, int pageSize) {
        return null;
    }
}
