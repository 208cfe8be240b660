/*
 * Implements the alarm-message data source by turning each method into one request on an
 * AlarmMessageApi client built from the V3 Retrofit factory. Each method calls execute on the call
 * it gets back. Where a method has a result, it returns one field of the response object, such as
 * alarms, data, tagInfo, icons or setOrExpired. The general alarm list pages by a last-time value
 * with a fixed page size. Flow-analysis messages page by offset and limit instead.
 */
package com.videogo.message.http.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.message.AlarmMessageListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.message.http.api.AlarmMessageApi;
import com.videogo.message.http.bean.AlarmTagInfoListResp;
import com.videogo.message.http.bean.CommitHumenDetectionResultResp;
import com.videogo.message.http.bean.LoopMessage;
import com.videogo.message.http.bean.LoopMessageResp;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.message.http.bean.NotifyCountResp;
import com.videogo.message.http.data.MyAlarmMessageDataSource;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.AlarmTagInfo;

import java.util.List;

public class MyAlarmMessageRemoteDataSource extends BaseDataSource implements MyAlarmMessageDataSource {
    /**
     * Page size shared by both getAlarmMessage overloads. getLastAlarmMessage asks for 1 instead.
     */
    public static final int ALARM_MESSAGE_PAGE_SIZE = 15;
    public AlarmMessageApi mAlarmMessageApi;

    public MyAlarmMessageRemoteDataSource(BaseRepository repository) {
        super(repository);
        // Created once in the constructor and reused by every method of this instance.
        mAlarmMessageApi = RetrofitFactory.createV3().create(AlarmMessageApi.class);
    }

    @Override
    public boolean commitHumenDetectionResult(String alarmId, int result) throws VideoGoNetSDKException {
        CommitHumenDetectionResultResp resp = mAlarmMessageApi.commitHumenDetectionResult(alarmId, result)
                                                              .execute();
        // The returned boolean is taken from the response's setOrExpired field.
        return resp.setOrExpired;
    }

    @Override
    public void deleteAlarmMessage(List<String> alarmIds) throws VideoGoNetSDKException {
        // The ids are sent as one comma-separated string, so ["a1", "b2"] becomes "a1,b2". An
        // empty list becomes an empty string.
        mAlarmMessageApi.deleteAlarmMessage(TextUtils.join(",", alarmIds))
                        .execute();
    }

    @Override
    public void deleteAllAlarm() throws VideoGoNetSDKException {
        mAlarmMessageApi.deleteAllAlarm()
                        .execute();
    }

    @Override
    public List<AlarmMessage> getAlarmMessage(String lastTime) throws VideoGoNetSDKException {
        // The leading -1 and trailing "" are fixed. Only the last time varies, and each call
        // returns one page of 15.
        AlarmMessageListResp resp = mAlarmMessageApi.getAlarmMessageList(-1, lastTime,
                                                                         ALARM_MESSAGE_PAGE_SIZE, "")
                                                    .execute();
        return resp.alarms;
    }

    @Override
    public List<AlarmTagInfo> getAlarmTagInfoList() throws VideoGoNetSDKException {
        AlarmTagInfoListResp resp = mAlarmMessageApi.getAlarmTagInfoList()
                                                    .execute();
        // Only the response's tagInfo list is returned.
        return resp.tagInfo;
    }

    @Override
    public List<AlarmMessage> getFlowAnalysisMessage(int offset, int limit) throws VideoGoNetSDKException {
        AlarmMessageListResp resp = mAlarmMessageApi.getFlowAnalysisMessage(offset, limit)
                                                    .execute();
        // Flow-analysis results are read from the data field of the same response type, not from
        // the alarms field that the other list calls use.
        return resp.data;
    }

    @Override
    public List<AlarmMessage> getLastAlarmMessage() throws VideoGoNetSDKException {
        // Uses the same endpoint as getAlarmMessage, but with an empty last time and a page size
        // of 1, so at most one message is requested.
        AlarmMessageListResp resp = mAlarmMessageApi.getAlarmMessageList(-1, "", 1, "")
                                                    .execute();
        return resp.alarms;
    }

    @Override
    public List<LoopMessage> getLoopMessage() throws VideoGoNetSDKException {
        LoopMessageResp loopMessageResp = mAlarmMessageApi.getLoopMessage()
                                                          .execute();
        return loopMessageResp.data;
    }

    @Override
    public List<NotifyCount> getNotifyCount() throws VideoGoNetSDKException {
        NotifyCountResp resp = mAlarmMessageApi.getNotifyCount()
                                               .execute();
        // The counts are read from the response's icons field.
        return resp.icons;
    }

    @Override
    public void setAlarmMessageRead(String alarmId) throws VideoGoNetSDKException {
        mAlarmMessageApi.setAlarmMessageRead(alarmId)
                        .execute();
    }

    @Override
    public void setAllAlarmMessageRead() throws VideoGoNetSDKException {
        mAlarmMessageApi.setAllAlarmMessageRead()
                        .execute();
    }

    @Override
    public void setFlowAnalysisRead(int messageType, String messageId) throws VideoGoNetSDKException {
        mAlarmMessageApi.setFlowAnalysisRead(messageType, messageId)
                        .execute();
    }

    @Override
    public void setReadsAlarms(String alarmIds) throws VideoGoNetSDKException {
        // Unlike deleteAlarmMessage(List), this method takes the ids already joined into one
        // string and sends it unchanged.
        mAlarmMessageApi.setReadsAlarms(alarmIds)
                        .execute();
    }

    @Override
    public void deleteAlarmMessage(String alarmId) throws VideoGoNetSDKException {
        // This overload sends a single id directly, without joining. It therefore makes the same
        // API call that the list overload makes for a one-element list.
        mAlarmMessageApi.deleteAlarmMessage(alarmId)
                        .execute();
    }

    @Override
    public List<AlarmMessage> getAlarmMessage(String lastTime, String deviceSerial, String alarmStart, String alarmEnd, int alarmType) throws VideoGoNetSDKException {
        // A separate API overload that filters by device, time range and type. The final 0 (the
        // offset) is fixed.
        AlarmMessageListResp resp = mAlarmMessageApi.getAlarmMessageList(-1, lastTime,
                                                                         ALARM_MESSAGE_PAGE_SIZE, deviceSerial, alarmStart, alarmEnd,
                                                                         alarmType, 0)
                                                    .execute();
        return resp.alarms;
    }

}
