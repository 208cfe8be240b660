/*
 * Declares the message-info operations for a data source annotated with MsgRealmDataSource as
 * local and MsgRemoteDataSource as remote. Reads carry a plain @Method annotation and writes are
 * marked MethodType.WRITE. Only the sp-info reads and updates, the single-message and message-list
 * reads, and the read-state and delete writes declare VideoGoNetSDKException. Callers of those
 * must handle that checked exception.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.message.impl.MsgRealmDataSource;
import com.videogo.data.message.impl.MsgRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgSpInfo;
import com.videogo.model.v3.message.MsgSpInfoUpdate;

import java.util.List;

/**
 * Names both implementations by class literal, so renaming either implementation class requires
 * updating this annotation.
 */
@DataSource(local = MsgRealmDataSource.class, remote = MsgRemoteDataSource.class)
public interface MsgDataSource {
    /**
     * 获取选中的消息信息
     */
    @Method
    MsgInfo getSelectMsgInfo(int channelType, String msgType);

    /**
     * 获取最新的一条消息
     *
     * @param channelType 频道
     * @return 最新的消息
     */
    @Method
    MsgInfo getNewestMsgInfo(int channelType);

    /**
     * 获取msg sp信息
     */
    @Method
    MsgSpInfo getMsgSpInfo(int channelType) throws VideoGoNetSDKException;

    /**
     * Looks up a single message by channelType and msgId. Unlike the selection and newest-message
     * reads above, it declares VideoGoNetSDKException, so callers must catch or rethrow it.
     */
    @Method
    MsgInfo getMsgInfo(int channelType, String msgId) throws VideoGoNetSDKException;

    /**
     * 获取消息信息
     *
     * @param channelType 频道
     * @param msgType     消息类型
     * @param endTime     结束时间
     */
    @Method
    List<MsgInfo> getMsgInfos(int channelType, String msgType, String DevID, long endTime, int maxDay) throws VideoGoNetSDKException;

    /**
     * 保存选中的信息
     */
    @Method(MethodType.WRITE)
    void saveSelectMsgInfo(int channelType, MsgInfo msgInfo);


    /**
     * 保存选中的信息
     */
    @Method(MethodType.WRITE)
    void saveSelectMsgInfos(int channelType, List<MsgInfo> cloudMessageInfos);

    /**
     * 保存消息
     */
    @Method(MethodType.WRITE)
    void saveMsgInfo(int channelType, MsgInfo msgInfo);

    /**
     * 保存消息
     *
     * @param channelType 频道
     * @param msgInfos    消息信息
     */
    @Method(MethodType.WRITE)
    void saveMsgInfos(int channelType, List<MsgInfo> msgInfos);

    /**
     * 保存spInfo
     */
    @Method(MethodType.WRITE)
    void saveMsgSpInfo(MsgSpInfo msgSpInfo);

    /**
     * 将消息更新为已读
     */
    @Method(MethodType.WRITE)
    void readMsgInfos(int channelType, List<MsgInfo> cloudMessageInfos) throws VideoGoNetSDKException;

    /**
     * 删除消息
     */
    @Method(MethodType.WRITE)
    void deleteMsgInfos(int channelType, List<MsgInfo> cloudMessageInfos) throws VideoGoNetSDKException;

    /**
     * 更新spInfo
     */
    @Method(MethodType.WRITE)
    void updateMsgSpInfo(MsgSpInfoUpdate request) throws VideoGoNetSDKException;
}
