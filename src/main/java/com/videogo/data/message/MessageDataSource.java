/*
 * Declares remote-only message queries served by MessageRemoteDataSource: paged push messages,
 * latest push messages, recent messages, notification counts and a single alarm by id, all able to
 * throw VideoGoNetSDKException.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.message.impl.MessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.model.v3.message.RecentMessage;

import java.util.List;

@DataSource(remote = MessageRemoteDataSource.class)
public interface MessageDataSource {

    /**
     * pingNum is a boxed Integer, unlike offset and msgType, so callers can pass null.
     */
    @Method
    List<PushMessage> getPushMessage(int offset, int msgType, Integer pingNum) throws VideoGoNetSDKException;

    @Method
    List<RecentMessage> getRecentMessage() throws VideoGoNetSDKException;

    /**
     * Takes the same msgType and nullable pingNum pair as getPushMessage, but no offset.
     */
    @Method
    List<PushMessage> getLastPushMessage(int msgType, Integer pingNum) throws VideoGoNetSDKException;

    @Method
    List<NotifyCount> getNotifyCount() throws VideoGoNetSDKException;

    @Method
    AlarmMessage getAlarmById(String deviceSerial, int queryFor403, String alarmId) throws VideoGoNetSDKException;
}
