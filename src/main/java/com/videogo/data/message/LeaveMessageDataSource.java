/*
 * Declares the leave-message operations as an interface. @DataSource names
 * LeaveMessageRemoteDataSource as the remote implementation, and each @Method marks an operation
 * as either a read (the default) or a WRITE that changes state.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.message.impl.LeaveMessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.LeaveMessage;

import java.util.List;

@DataSource(remote = LeaveMessageRemoteDataSource.class)
public interface LeaveMessageDataSource {

    @Method(MethodType.WRITE)
    void deleteLeaveMessage(String deviceSerial,String leaveMailId) throws VideoGoNetSDKException;

    /**
     * Same name as the single delete above, but the ID list comes first and the serial second, so
     * argument order decides which overload is called.
     */
    @Method(MethodType.WRITE)
    void deleteLeaveMessage(List<String> emailIds,String deviceSerial)throws VideoGoNetSDKException;

    /**
     * Takes the message ID before the device serial, the reverse of the list overload below, where
     * deviceSerial comes first.
     */
    @Method
    LeaveMessage getLeaveMessage(String leaveMessageId,String deviceSerial)throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveLeaveMessage(LeaveMessage leaveMessage)throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void setLeaveMessageRead(String leaveMessageId, String deviceSerial)throws VideoGoNetSDKException;

    @Method
    List<LeaveMessage> getLeaveMessage(String deviceSerial, int offset, int limit, String time)throws VideoGoNetSDKException;

    /**
     * Here limit comes before offset, the opposite of the four-argument overload above. Swapping
     * them silently changes paging.
     */
    @Method
    List<LeaveMessage> getLeaveMessage(String uuid, int type, String startTime, int limit, int offset, String endTime)throws VideoGoNetSDKException;

    @Method
    List<LeaveMessage> getLastOneLeaveMessage(int size,String deviceSerial)throws VideoGoNetSDKException;

    @Method(value = MethodType.WRITE)
    void setAllLeaveMessageRead(int limitTime,String deviceSerial)throws VideoGoNetSDKException;

    @Method
    String getUpLoadTicket(String deviceSerial, int messageType) throws VideoGoNetSDKException;

}
