/*
 * Declares the message-type and sub-type data operations: reads of type lists, single types,
 * sub-types, summary URLs and unread counts, plus writes that save, delete or mark sub-types read.
 * The @DataSource annotation pairs the interface with a local and a remote implementation class.
 * Each operation carries @Method, and MethodType.WRITE is set on the seven that change data.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.message.impl.MsgTypeRealmDataSource;
import com.videogo.data.message.impl.MsgTypeRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.model.v3.message.MsgTypeInfo;

import java.util.List;

@DataSource(
        local = MsgTypeRealmDataSource.class,
        remote = MsgTypeRemoteDataSource.class
)
public interface MsgTypeDataSource {

    /**
     * Only this read and getMsgTypeNews declare VideoGoNetSDKException; the other reads declare no
     * checked exception, so callers need no try block for them.
     */
    @Method
    List<MsgTypeInfo> getMsgTypeInfos() throws VideoGoNetSDKException;

    @Method
    MsgTypeInfo getMsgTypeInfo(final int msgType);

    @Method
    List<MsgSubTypeInfo> getMsgSubTypeInfos();

    @Method
    List<MsgSubTypeInfo> getMsgSubTypeInfos(int msgType);

    @Method
    MsgSubTypeInfo getMsgSubTypeInfo(final int msgSubType);

    @Method
    Integer[] getMsgTypeSubTypes(int msgType);

    @Method
    List<MsgSubTypeInfo> getMsgTypeSubTypeInfos(final int msgType);

    @Method
    List<String> getMsgTypeSummaryUrls(int msgType);

    @Method
    int getMsgTypeUnreads();

    /**
     * Returns void, so whatever is fetched for the given news ids cannot come back through the
     * return value.
     */
    @Method
    void getMsgTypeNews(final List<String> newsIds) throws VideoGoNetSDKException;

    @Method(value = MethodType.WRITE)
    void deleteMsgType(final MsgTypeInfo info);

    @Method(value = MethodType.WRITE)
    void deleteMsgSubTypes(final int msgType) throws VideoGoNetSDKException;

    @Method(value = MethodType.WRITE)
    void readMsgSubTypes(final int msgType) throws VideoGoNetSDKException;

    @Method(value = MethodType.WRITE)
    void saveMsgTypeInfos(final List<MsgTypeInfo> infos);

    @Method(value = MethodType.WRITE)
    void saveMsgTypeInfo(final MsgTypeInfo info);

    @Method(value = MethodType.WRITE)
    void saveMsgSubTypeInfos(final List<MsgSubTypeInfo> infos);

    @Method(value = MethodType.WRITE)
    void saveMsgSubTypeInfo(final MsgSubTypeInfo info);

}
