package com.videogo.data.message.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.message.AlarmMessageDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MessageApi;
import com.videogo.http.bean.v3.message.AlarmMessageListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.message.AlarmMessage;

import java.util.List;

public class AlarmMessageRemoteDataSource extends BaseDataSource implements AlarmMessageDataSource {

    public static final String TAG = "AlarmMessageRemoteDataSource";
    public static final int ALARM_MESSAGE_PAGE_SIZE = 15;
    public MessageApi mMessageApi = RetrofitFactory.createV3().create(MessageApi.class);

    public AlarmMessageRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<AlarmMessage> advancedAlarmExtLogs(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode, String extension) throws VideoGoNetSDKException {
        // Pages hold a fixed 15 alarms. A null extension is passed through as is; the five-argument
        // overload sends an empty string instead.
        return mMessageApi.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, -1, offset, ALARM_MESSAGE_PAGE_SIZE, tagCode, extension).execute().alarms;
    }

    @Override
    public List<AlarmMessage> queryDeviceAlarmInfo(String deviceSerial, int channelNum, int offset, int pageSize) throws VideoGoNetSDKException {
        // Device and channel are sent as one id joined by an underscore, e.g. serial "X" and
        // channel 2 give "X_2". offset and pageSize fill the offset and limit slots.
        return mMessageApi.advancedAlarmExtLogs(deviceSerial + "_" + channelNum, "", -1, -1, offset, pageSize, "", "").execute().alarms;
    }

    @Override
    public List<AlarmMessage> advancedAlarmExtLogs(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode) throws VideoGoNetSDKException {
        // Same request as the six-argument overload, with extension sent as an empty string.
        return mMessageApi.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, -1, offset, ALARM_MESSAGE_PAGE_SIZE, tagCode, "").execute().alarms;
    }

}
