/*
 * Declares the message pages' alarm operations as data-source methods that have only a remote
 * implementation. They read alarm lists (all, filtered, latest and flow analysis), tags, head
 * icons and rolling tips, and they delete alarms, mark them read and commit person-detection
 * results. Each method may throw VideoGoNetSDKException.
 */
package com.videogo.message.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.bean.LoopMessage;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.message.http.data.impl.MyAlarmMessageRemoteDataSource;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.AlarmTagInfo;

import java.util.List;

@DataSource(remote = MyAlarmMessageRemoteDataSource.class)
public interface MyAlarmMessageDataSource {

    @Method
    boolean commitHumenDetectionResult(String alarmId, int isRight) throws VideoGoNetSDKException;

    /**
     * One overload deletes several alarms from a list of ids, the other deletes a single alarm by
     * id.
     */
    @Method
    void deleteAlarmMessage(List<String> alarmIds) throws VideoGoNetSDKException;

    @Method
    void deleteAlarmMessage(String alarmId) throws VideoGoNetSDKException;

    @Method
    void deleteAllAlarm() throws VideoGoNetSDKException;

    /**
     * lastTime is a string cursor; the second overload adds device, time-range and alarm-type
     * filters.
     */
    @Method
    List<AlarmMessage> getAlarmMessage(String lastTime) throws VideoGoNetSDKException;

    @Method
    List<AlarmMessage> getAlarmMessage(String lastTime, String deviceSerial, String alarmStart, String alarmEnd, int alarmType) throws VideoGoNetSDKException;

    @Method
    List<AlarmMessage> getLastAlarmMessage() throws VideoGoNetSDKException;

    @Method
    List<AlarmTagInfo> getAlarmTagInfoList() throws VideoGoNetSDKException;

    /**
     * Paged by offset and limit rather than by time.
     */
    @Method
    List<AlarmMessage> getFlowAnalysisMessage(int offset, int limit) throws VideoGoNetSDKException;

    @Method
    List<NotifyCount> getNotifyCount() throws VideoGoNetSDKException;

    @Method
    List<LoopMessage> getLoopMessage() throws VideoGoNetSDKException;

    @Method
    void setAllAlarmMessageRead() throws VideoGoNetSDKException;

    /**
     * Takes the alarm ids as one string, unlike deleteAlarmMessage, which takes a list.
     */
    @Method
    void setReadsAlarms(String alarmIds) throws VideoGoNetSDKException;

    @Method
    void setAlarmMessageRead(String alarmId) throws VideoGoNetSDKException;

    @Method
    void setFlowAnalysisRead(int messageType, String messageId) throws VideoGoNetSDKException;
}
