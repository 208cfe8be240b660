/*
 * Remote source for push messages, recent per-device messages, notification counts and single
 * alarms, all read through the v3 message HTTP API. Each method makes one synchronous Retrofit
 * call and returns one field of the parsed reply.
 */
package com.videogo.data.message.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.message.MessageDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MessageApi;
import com.videogo.http.bean.v3.message.AlarmMessageResp;
import com.videogo.http.bean.v3.message.PushMessageListResp;
import com.videogo.http.bean.v3.message.RecentMessageListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.message.http.bean.NotifyCountResp;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.model.v3.message.RecentMessage;

import java.util.List;

public class MessageRemoteDataSource extends BaseDataSource implements MessageDataSource {
    public static final String TAG = "MessageRemoteDataSource";
    public MessageApi mMessageApi = RetrofitFactory.createV3().create(MessageApi.class);

    public MessageRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<PushMessage> getPushMessage(int offset, int msgType, Integer pingNum) throws VideoGoNetSDKException {
        // A null pingNum picks the API overload without that parameter. Otherwise it is sent as
        // well. Pages hold 10 messages starting at offset, so offset 20 gives the third page.
        return pingNum == null
                ? mMessageApi.getPushMessageList(offset, 10, msgType).execute().pushMsgInfos
                : mMessageApi.getPushMessageList(offset, 10, msgType, pingNum).execute().pushMsgInfos;
    }

    @Override
    public List<RecentMessage> getRecentMessage() throws VideoGoNetSDKException {
        return mMessageApi.getRecentMessageList().execute().deviceMsgs;
    }

    @Override
    public List<PushMessage> getLastPushMessage(int msgType, Integer pingNum) throws VideoGoNetSDKException {
        // Offset 0 and limit 1 ask for only the newest message. The pingNum choice works as in
        // getPushMessage.
        return pingNum == null
                ? mMessageApi.getPushMessageList(0,1,msgType).execute().pushMsgInfos
                : mMessageApi.getPushMessageList(0,1,msgType,pingNum).execute().pushMsgInfos;
    }

    @Override
    public List<NotifyCount> getNotifyCount() throws VideoGoNetSDKException {
        // Counts come back in the icons field of the reply.
        return mMessageApi.getNotifyCount().execute().icons;
    }

    @Override
    public AlarmMessage getAlarmById(String deviceSerial, int queryFor403, String alarmId) throws VideoGoNetSDKException {
        // deviceSerial, queryFor403 and alarmId are passed unchanged, and the single alarm field
        // of the reply is returned.
        return mMessageApi.getAlarmById(deviceSerial, queryFor403, alarmId).execute().alarm;
    }
}
