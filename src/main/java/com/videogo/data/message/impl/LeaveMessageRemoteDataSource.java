/*
 * Remote source for device leave messages, which lists, fetches, saves, marks read and deletes
 * them through the v3 message HTTP API. Each method maps its arguments onto one MessageApi call,
 * runs it synchronously with execute() and, where it returns data, takes a single field from the
 * reply. Saving needs a write ticket from getUpLoadTicket, which is a separate call the caller
 * makes.
 */
package com.videogo.data.message.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.message.LeaveMessageDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MessageApi;
import com.videogo.http.bean.v3.message.LeaveMessageListResp;
import com.videogo.http.bean.v3.message.LeaveMessageResp;
import com.videogo.http.bean.v3.message.UpLoadTicketResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.message.LeaveMessage;

import java.util.List;

public class LeaveMessageRemoteDataSource extends BaseDataSource implements LeaveMessageDataSource {
    public static final String TAG = "LeaveMessageRemoteDataSource";
    /**
     * Page size for both paged list queries; getLastOneLeaveMessage uses 1 instead.
     */
    public static final int LEAVE_MESSAGE_PAGE_SIZE = 15;
    public MessageApi mMessageApi = RetrofitFactory.createV3().create(MessageApi.class);

    public LeaveMessageRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<LeaveMessage> getLeaveMessage(String startId, int queryType, String queryValue, int direction, int channelNum, String deviceSerial) throws VideoGoNetSDKException {
        // The leading 0 is sent by every list request in this class. startId and direction say
        // where a page begins and which way it runs, while queryType and queryValue narrow the
        // results.
        return mMessageApi.getLeaveMessageList(0, startId, queryType, queryValue, LEAVE_MESSAGE_PAGE_SIZE, direction, channelNum, deviceSerial).execute().leaves;
    }

    @Override
    public List<LeaveMessage> getLeaveMessage(String startId, int direction, int channelNum, String deviceSerial) throws VideoGoNetSDKException {
        // Same list request as above, using the overload without the query type and value.
        return mMessageApi.getLeaveMessageList(0, startId, LEAVE_MESSAGE_PAGE_SIZE, direction, channelNum, deviceSerial).execute().leaves;
    }

    @Override
    public List<LeaveMessage> getLastOneLeaveMessage(int channelNum, String deviceSerial) throws VideoGoNetSDKException {
        // An empty startId, a page size of 1 and direction 1 ask for a single-entry page, which is
        // returned as a list.
        return mMessageApi.getLeaveMessageList(0,"",1,1,channelNum,deviceSerial).execute().leaves;
    }

    @Override
    public String getUpLoadTicket(String senderType,int contentType) throws VideoGoNetSDKException {
        // Returns only the writeTicket field of the reply.
        return mMessageApi.getUpLoadTicket(senderType,contentType).execute().writeTicket;
    }

    @Override
    public void saveLeaveMessage(LeaveMessage leaveMessage) throws VideoGoNetSDKException {
        // A null message sends nothing and raises no error. Otherwise nine of its fields are
        // passed one by one.
        if (leaveMessage != null) {
            mMessageApi.saveLeaveMessage(leaveMessage.getMessageId(),leaveMessage.getDeviceSerial(),leaveMessage.getDuration(),leaveMessage.getContentType(),leaveMessage.getSenderType(),leaveMessage.getSenderName(),leaveMessage.getInteractiveMode(),leaveMessage.getTextMessage(),leaveMessage.getGroupId()).execute();
        }
    }

    @Override
    public void setAllLeaveMessageRead(int channelNum, String deviceSerial) throws VideoGoNetSDKException {
        mMessageApi.setAllLeaveMessageRead(channelNum,deviceSerial).execute();
    }

    @Override
    public void setLeaveMessageRead(String groupId, String messageId) throws VideoGoNetSDKException {
        mMessageApi.setLeaveMessageRead(groupId,messageId).execute();
    }

    @Override
    public void deleteLeaveMessage(String groupId, String messageId) throws VideoGoNetSDKException {
        mMessageApi.deleteLeaveMessage(groupId,messageId).execute();
    }

    @Override
    public LeaveMessage getLeaveMessage(String deviceSerial, String messageId) throws VideoGoNetSDKException {
        return mMessageApi.getLeaveMessage(deviceSerial,messageId).execute().leave;
    }

    @Override
    public void deleteLeaveMessage(List<String> leaveMessageIds, String deviceSerial) throws VideoGoNetSDKException {
        // Ids are joined with commas into one parameter, so ["a","b"] is sent as "a,b" in a single
        // request.
        mMessageApi.deleteLeaveMessage(TextUtils.join(",",leaveMessageIds),deviceSerial).execute();
    }
}
