/*
 * Fetches messages from a remote HTTP API and keeps the local message and message-type stores in
 * step with what the server returns. Every network call goes through mMsgApi and runs
 * synchronously with execute(). Results are then written through the repositories' local()
 * sources. Unread totals and newest-message changes are posted on the default EventBus.
 * getMsgInfos keeps two separate paging cursors on a type's record, the list time and the select
 * list time, and picks one by whether a start or end id was given. Delete and read actions send
 * ids grouped by sub type to the type's post URL, and they touch local storage only after
 * execute() returns.
 */
package com.videogo.data.message.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.message.MsgDataSource;
import com.videogo.data.message.MsgRepository;
import com.videogo.data.message.MsgTypeRepository;
import com.videogo.eventbus.MsgNewsEvent;
import com.videogo.eventbus.MsgUnreadEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MsgApi;
import com.videogo.http.bean.v3.message.MsgInfosResp;
import com.videogo.http.bean.v3.message.MsgSpInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.message.MsgActionData;
import com.dorrelix.message.http.bean.MsgIdInfo;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgSpInfo;
import com.videogo.model.v3.message.MsgSpInfoUpdate;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.model.v3.message.MsgTypeInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgRemoteDataSource extends BaseDataSource implements MsgDataSource {
    public static final String TAG = "MsgRemoteDataSource";
    /**
     * Built once per instance from the v3 Retrofit factory; each remote call in this class goes
     * through it.
     */
    public MsgApi mMsgApi = RetrofitFactory.createV3().create(MsgApi.class);

    public MsgRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Unimplemented
    @Override
    public void saveMsgInfo(int type, MsgInfo msgInfo) {

    }

    @Unimplemented
    @Override
    public void saveMsgInfos(int type, List<MsgInfo> msgInfoList) {

    }

    /**
     * The type's local record supplies the post URL. Without that record the request has no
     * target, so the method throws before any network call. Local rows are deleted only after the
     * server call returns.
     */
    @Override
    public void deleteMsgInfos(int type, List<MsgInfo> msgInfoList) throws VideoGoNetSDKException {
        MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local();
        if (msgTypeInfo == null) {
            throw new VideoGoNetSDKException("本地参数错误", 99994);
        } else {
            MsgActionData actionData = new MsgActionData();
            actionData.action = "delete";
            actionData.data = getMsgIdInfos(msgInfoList);
            mMsgApi.msgInfosAction(msgTypeInfo.getPostUrl(), actionData).execute();
            MsgRepository.deleteMsgInfos(type, msgInfoList).local();
        }
    }

    @Override
    public MsgInfo getMsgInfo(int messageType, String msgId) throws VideoGoNetSDKException {
        List<MsgInfo> infos = mMsgApi.getMsgInfo(messageType, msgId).execute().message;
        // Only the first returned message is used; a missing or empty list gives null.
        if (infos != null && infos.size() > 0) {
            MsgInfo msgInfo = infos.get(0);
            // The return value of getExtStr is discarded here, as it is for each message in
            // getMsgInfos.
            msgInfo.getExtStr();
            // messageType is looked up as a sub type, and the owning type from that record keys
            // the message and picks the type record to update. State 0 adds 1 to the unread count
            // and any other state adds 0. If the sub type is unknown, the message is returned
            // unkeyed and no event is sent.
            MsgSubTypeInfo typeInfo = MsgTypeRepository.getMsgSubTypeInfo(messageType).local();
            if (typeInfo != null) {
                msgInfo.generateKey(typeInfo.getType());
                sendMsgNewsEvent(typeInfo.getType(), msgInfo.getState() == 0 ? 1 : 0, msgInfo);
            }
            return msgInfo;
        }
        return null;
    }

    @Unimplemented
    @Override
    public void saveSelectMsgInfos(int type, List<MsgInfo> msgInfoList) {

    }

    @Unimplemented
    @Override
    public void saveSelectMsgInfo(int type, MsgInfo msgInfo) {

    }

    @Override
    public List<MsgInfo> getMsgInfos(int msgType, String startId, String endId, long time, int limit) throws VideoGoNetSDKException {
        MsgTypeInfo typeInfo = MsgTypeRepository.getMsgTypeInfo(msgType).local();
        if (typeInfo == null) {
            throw new VideoGoNetSDKException("本地参数错误", 99994);
        } else {
            // A non-empty start or end id means a bounded (select) fetch, which pages with the
            // select list time; otherwise the main list time is used.
            boolean before = !TextUtils.isEmpty(startId) || !TextUtils.isEmpty(endId);
            long listTime = before ? typeInfo.getSelectListTime() : typeInfo.getListTime();
            // A time of 0 forces a fetch from the top. Otherwise a stored cursor wins, and the
            // caller's time is used only when none is stored. Example: stored 0 with time 1700
            // gives 1700; stored 1650 with time 1700 gives 1650.
            if (time == 0L) {
                listTime = 0L;
            } else if (listTime == 0L) {
                listTime = time;
            }

            MsgInfosResp resp = mMsgApi.getMsgInfos(typeInfo.getListUrl(), startId, endId, listTime, limit).execute();
            LogUtil.d(TAG, "msgInfosResp timestamp:" + resp.timestamp);
            List<MsgInfo> msgInfos = resp.message;
            if (msgInfos != null) {
                // Sorts newest first: a larger getTime comes before a smaller one, and equal times
                // compare as 0.
                Collections.sort(msgInfos, new Comparator<MsgInfo>() {
                    @Override
                    public int compare(MsgInfo msgInfo2, MsgInfo that) {
                        return msgInfo2.getTime() < that.getTime() ? 1 : (msgInfo2.getTime() == that.getTime() ? 0 : -1);
                    }
                });
            }

            if (!before) {
                // The server timestamp becomes the next page cursor only while hasNext is true. 0
                // marks the list as exhausted, so the next call starts from the top.
                typeInfo.setListTime(resp.hasNext ? resp.timestamp : 0L);
                // On a fetch from the top, the stored messages of this type's sub types are
                // cleared and type news is requested asynchronously, so the page saved below
                // replaces them.
                if (listTime == 0L) {
                    MsgTypeRepository.deleteMsgSubTypes(msgType).local();
                    MsgTypeRepository.getMsgTypeNews(GlobalVariable.OBLATIX_MSG_NEWSURLS.get()).asyncRemote(null);
                }

                if (msgInfos != null) {
                    int unread = 0;

                    MsgInfo msgInfo;
                    for (Iterator<MsgInfo> iterator = msgInfos.iterator(); iterator.hasNext(); ) {
                        msgInfo = iterator.next();
                        // Each message is keyed with msgType, and messages in state 0 are counted
                        // as unread.
                        msgInfo.generateKey(msgType);
                        msgInfo.getExtStr();
                        if (msgInfo.getState() == 0) {
                            ++unread;
                        }
                    }

                    MsgRepository.saveMsgInfos(msgType, msgInfos).local();
                    // Only a first page rewrites the type's summary counters.
                    if (listTime == 0L) {
                        if (!typeInfo.isNoMessageAbility() && msgInfos.size() > 0) {
                            // The counted unread number is stored only when the page is shorter
                            // than limit, meaning the server sent everything. On a full page the
                            // stored count is kept. Example: limit 20 with 7 messages, 3 of them
                            // unread, sets unread to 3.
                            if (msgInfos.size() < limit) {
                                typeInfo.setUnread(unread);
                            }

                            // Read back from the local store after the save above, so it reflects
                            // the rows just written.
                            typeInfo.setNewestMsgInfo(MsgRepository.getNewestMsgInfo(msgType).local());
                        } else {
                            // Types without message ability, or an empty first page, reset unread
                            // to 0 and clear the newest message.
                            typeInfo.setUnread(0);
                            typeInfo.setNewestMsgInfo(null);
                        }

                        // Saved before posting so that listeners reading the store see the new
                        // values; MsgUnreadEvent carries the sum over all types.
                        MsgTypeRepository.saveMsgTypeInfo(typeInfo).local();
                        EventBus.getDefault().post(new MsgNewsEvent(msgType, typeInfo.getUnread(), typeInfo.isNoMessageAbility(), typeInfo.getNewestMsgInfo()));
                        EventBus.getDefault().post(new MsgUnreadEvent(MsgTypeRepository.getMsgTypeUnreads().local()));
                    }
                }

                // Saves again so the cursor set above persists even when no messages came back.
                // saveSelectMsgInfos is then called with null for this type, the same call the
                // select branch makes on a fetch from the top.
                MsgTypeRepository.saveMsgTypeInfo(typeInfo).local();
                MsgRepository.saveSelectMsgInfos(msgType, null).local();
            } else {
                // Same cursor rule as the main list, kept in the separate select list time.
                typeInfo.setSelectListTime(resp.hasNext ? resp.timestamp : 0L);
                if (listTime == 0L) {
                    MsgRepository.saveSelectMsgInfos(msgType, null).local();
                }

                if (msgInfos != null) {
                    MsgInfo msgInfo;
                    // The loop's update clause calls getExtStr on each message after its key is
                    // generated, including the last one.
                    for (Iterator<MsgInfo> iterator = msgInfos.iterator(); iterator.hasNext(); msgInfo.getExtStr()) {
                        msgInfo = iterator.next();
                        msgInfo.generateKey(msgType);
                    }

                    MsgRepository.saveSelectMsgInfos(msgType, msgInfos).local();
                }

                MsgTypeRepository.saveMsgTypeInfo(typeInfo).local();
            }

            // Returns the sorted list, or null when the response held none; in that case only the
            // cursor changes were saved.
            return msgInfos;
        }
    }

    @Unimplemented
    @Override
    public MsgInfo getNewestMsgInfo(int type) {
        return null;
    }

    @Unimplemented
    @Override
    public MsgInfo getSelectMsgInfo(int type, String msgId) {
        return null;
    }

    @Override
    public MsgSpInfo getMsgSpInfo(int msgType) throws VideoGoNetSDKException {
        // The empty string and 0 are passed as they stand. The response's display, link, link tip
        // and service code are copied into a new model for msgType, which is cached locally before
        // it is returned.
        MsgSpInfoResp msgInfosResp = mMsgApi.getMsgSpInfo(msgType, "", 0).execute();
        MsgSpInfo msgSpInfo = new MsgSpInfo();
        msgSpInfo.setType(msgType);
        msgSpInfo.setDisplay(msgInfosResp.display);
        msgSpInfo.setLink(msgInfosResp.link);
        msgSpInfo.setLinkTip(msgInfosResp.linkTip);
        msgSpInfo.setServiceCode(msgInfosResp.serviceCode);
        MsgRepository.saveMsgSpInfo(msgSpInfo).local();
        return msgSpInfo;
    }

    @Unimplemented
    @Override
    public void saveMsgSpInfo(MsgSpInfo msgSpInfo) {

    }

    /**
     * Same flow as deleteMsgInfos with the action "read"; local messages are marked read only
     * after the server call returns.
     */
    @Override
    public void readMsgInfos(int type, List<MsgInfo> msgInfoList) throws VideoGoNetSDKException {
        MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local();
        if (msgTypeInfo == null) {
            throw new VideoGoNetSDKException("本地参数错误", 99994);
        } else {
            MsgActionData actionData = new MsgActionData();
            actionData.action = "read";
            actionData.data = getMsgIdInfos(msgInfoList);
            mMsgApi.msgInfosAction(msgTypeInfo.getPostUrl(), actionData).execute();
            MsgRepository.readMsgInfos(type, msgInfoList).local();
        }
    }

    @Override
    public void updateMsgSpInfo(MsgSpInfoUpdate msgSpInfoUpdate) throws VideoGoNetSDKException {
        // Passes the update's fields straight to the API; no local state changes.
        mMsgApi.updateMsgSpInfo(msgSpInfoUpdate.count, msgSpInfoUpdate.close, msgSpInfoUpdate.serviceCode, msgSpInfoUpdate.subSerial, msgSpInfoUpdate.channelNo).execute();
    }

    /** Groups message ids by their sub type. */
    private List<MsgIdInfo> getMsgIdInfos(List<MsgInfo> msgInfoList) {
        // Result order follows HashMap iteration, not input order, and duplicate ids are kept.
        // Example: a (sub 5), b (sub 7), c (sub 5) give entries 5 → [a, c] and 7 → [b]. Empty
        // input gives an empty list.
        Map<Integer, List<String>> map = new HashMap();

        List<String> msgIds;
        for (MsgInfo msgInfo : msgInfoList) {
            msgIds = map.get(msgInfo.getSubType());
            if (msgIds == null) {
                msgIds = new ArrayList();
            }

            msgIds.add(msgInfo.getMsgId());
            map.put(msgInfo.getSubType(), msgIds);
        }

        List<MsgIdInfo> msgIdInfoList = new ArrayList();

        for (Map.Entry<Integer, List<String>> entry : map.entrySet()) {
            MsgIdInfo msgIdInfo = new MsgIdInfo();
            msgIdInfo.subType = entry.getKey();
            msgIdInfo.ids = entry.getValue();
            msgIdInfoList.add(msgIdInfo);
        }

        return msgIdInfoList;
    }

    /**
     * Adds unreadNum to the stored count and replaces the newest message only when none is stored
     * or msgInfo is later. Types without message ability are reset to 0 and null instead. The
     * record is saved before both events are posted, and nothing happens when the type is unknown
     * locally.
     */
    private void sendMsgNewsEvent(int type, int unreadNum, MsgInfo msgInfo) {
        MsgTypeInfo typeInfo = MsgTypeRepository.getMsgTypeInfo(type).local();
        if (typeInfo != null) {
            if (!typeInfo.isNoMessageAbility()) {
                typeInfo.setUnread(typeInfo.getUnread() + unreadNum);
                if (typeInfo.getNewestMsgInfo() == null || msgInfo != null && msgInfo.getTime() > typeInfo.getNewestMsgInfo().getTime()) {
                    typeInfo.setNewestMsgInfo(msgInfo);
                }
            } else {
                typeInfo.setUnread(0);
                typeInfo.setNewestMsgInfo(null);
            }

            MsgTypeRepository.saveMsgTypeInfo(typeInfo).local();
            EventBus.getDefault().post(new MsgNewsEvent(type, typeInfo.getUnread(), typeInfo.isNoMessageAbility(), typeInfo.getNewestMsgInfo()));
            EventBus.getDefault().post(new MsgUnreadEvent(MsgTypeRepository.getMsgTypeUnreads().local()));
        }
    }

    private String getSubTypeList(Integer[] subTypes) {
        // Joins with commas and no spaces, e.g. {3, 8, 12} gives "3,8,12"; an empty array gives
        // "".
        StringBuffer stringBuffer = new StringBuffer();

        for(int i = 0; i < subTypes.length; ++i) {
            if (i != 0) {
                stringBuffer.append(",");
            }

            stringBuffer.append(subTypes[i]);
        }

        return stringBuffer.toString();
    }
}
