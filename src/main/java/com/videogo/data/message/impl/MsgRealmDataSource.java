package com.videogo.data.message.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.message.MessageRealmModule;
import com.videogo.data.message.MsgDataSource;
import com.videogo.data.message.MsgTypeRepository;
import com.videogo.eventbus.MsgNewsEvent;
import com.videogo.eventbus.MsgUnreadEvent;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgInfoDao;
import com.videogo.model.v3.message.MsgSpInfo;
import com.videogo.model.v3.message.MsgSpInfoDao;
import com.videogo.model.v3.message.MsgSpInfoUpdate;
import com.videogo.model.v3.message.MsgTypeInfo;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgRealmDataSource extends DbDataSource implements MsgDataSource {
    public static final String TAG = "MsgRealmDataSource";

    /**
     * Static, so it is shared by every instance. Keyed by msgType; it holds the in-memory
     * selection lists that getSelectMsgInfo reads instead of the database.
     */
    public static Map<Integer, List<MsgInfo>> sSelectMsgInfos = new HashMap<>();

    public MsgRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Each session opens the realm named for "msg_data" with MessageRealmModule's schema.
        return new RealmSession(RealmManager.getRealmName(false, "msg_data"), new MessageRealmModule());
    }

    @Override
    public MsgInfo getMsgInfo(final int msgType,final String msgId) {
        return execute(new DbProcess<MsgInfo>() {
            @Override
            public MsgInfo process(DbSession session) {
                // Lookup is by the combined key from generateKey, so msgType and msgId must both
                // match the stored row.
                MsgInfo result = new MsgInfoDao(session).selectOne(new Query().equalTo("key", MsgInfo.generateKey(msgType,msgId)));
                if (result != null) {
                    // getExt is read while the session is still open.
                    result.getExt();
                }
                return result;
            }
        });
    }

    @Override
    public MsgSpInfo getMsgSpInfo(final int msgType) {
        return execute(new DbProcess<MsgSpInfo>() {
            @Override
            public MsgSpInfo process(DbSession session) {
                return new MsgSpInfoDao(session).selectOne(new Query().equalTo("type", Integer.valueOf(msgType)));
            }
        });
    }

    @Override
    public List<MsgInfo> getMsgInfos(int msgType, String deviceSerial, String sysFormsCodes, long time, int limit) {
        // Sub-types come from the local type repository. With none, no query runs and an empty
        // list is returned.
        final Integer[] subTypes = MsgTypeRepository.getMsgTypeSubTypes(msgType).local();
        if (subTypes == null || subTypes.length == 0) {
            return new ArrayList<>();
        }
        return execute(new DbProcess<List<MsgInfo>>() {
            @Override
            public List<MsgInfo> process(DbSession session) {
                Query query = new Query().in("subType", subTypes);
                // A time of 0 means no upper time bound.
                if(time != 0) {
                    query.lessThan("time", time);
                    LogUtil.d(TAG, "getMsgInfos endTime " + EZDateFormat.format("yyyy-MM-dd HH:mm:ss", time));
                }
                if(!TextUtils.isEmpty(deviceSerial)) {
                    // deviceSerial may list several serials, e.g. "A,B" matches either A or B.
                    query.in("deviceSerial", deviceSerial.split(","));
                }
                // Newest first, ties broken by msgId descending, at most limit rows.
                List<MsgInfo> msgInfos = new MsgInfoDao(session).select(query.sort("time", false).sort("msgId", false), limit);
                for(int i = 0; i < msgInfos.size();i++){
                    MsgInfo msgInfo = msgInfos.get(i);
                    // Rows at or after the time bound are also dropped here, so the result never
                    // holds them.
                    if (time != 0 && time <= msgInfo.getTime()){
                        LogUtil.d(TAG,"getMsgInfos remove msgId:"+msgInfo.getMsgId()+", time:"+msgInfo.getTimeStr());
                        msgInfos.remove(i);
                        // the next element has shifted into this index
                        i--;
                    }else {
                        msgInfo.getExt();
                    }

                }
                return msgInfos;
            }
        });
    }

    @Override
    public MsgInfo getNewestMsgInfo(int msgType) {
        // Unlike getMsgInfos, no sub-types gives null rather than an empty list.
        final Integer[] subTypes = MsgTypeRepository.getMsgTypeSubTypes(msgType).local();
        if (subTypes == null || subTypes.length == 0) {
            return null;
        }
        return execute(new DbProcess<MsgInfo>() {
            @Override
            public MsgInfo process(DbSession session) {
                List<MsgInfo> msgInfos = new MsgInfoDao(session).select(new Query().in("subType", subTypes).sort("time", false).sort("msgId", false), 1);
                MsgInfo result = msgInfos.size() > 0 ? msgInfos.get(0) : null;
                if (result != null) {
                    result.getExt();
                }
                return result;
            }
        });
    }

    @Override
    public MsgInfo getSelectMsgInfo(int msgType,String msgId) {
        // Reads only the in-memory selection, never the database.
        List<MsgInfo> msgInfos = sSelectMsgInfos.get(msgType);
        if (msgInfos != null) {
            for (MsgInfo info : msgInfos) {
                if (TextUtils.equals(info.getMsgId(), msgId)) {
                    info.getExt();
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public void saveMsgInfo(final int msgType,final MsgInfo msgInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The old row is read before overwriting so a change from unread (state 0) can be
                // detected.
                MsgInfo oldInfo = getMsgInfo(msgType, msgInfo.getMsgId());
                MsgInfo sub = msgInfo;
                sub.setExt(msgInfo.getExt());
                new MsgInfoDao(session).insertOrUpdate(msgInfo);
                // Also refreshes the copy held in the in-memory selection, if one is cached.
                saveSelectMsgInfo(msgType, msgInfo);
                // a previously unread message has been read
                if (oldInfo != null && oldInfo.getState() == 0 && msgInfo.getState() != 0) {
                    sendMsgNewsEvent(oldInfo.getSubType(), 1);
                }
                return null;
            }
        });
    }

    @Override
    public void saveMsgSpInfo(final MsgSpInfo msgSpInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new MsgSpInfoDao(session).insertOrUpdate(msgSpInfo);
                return null;
            }
        });
    }

    @Override
    public void saveMsgInfos(int msgType,final List<MsgInfo> msgInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new MsgInfoDao(session).insertOrUpdate(msgInfos);
                return null;
            }
        });
    }

    @Override
    public void saveSelectMsgInfo(int msgType,MsgInfo msgInfo) {
        // Only replaces an entry with the same msgId, keeping its position. Nothing is added when
        // the id or list is absent.
        List<MsgInfo> msgInfos = sSelectMsgInfos.get(msgType);
        if (msgInfos != null) {
            for (int i = 0; i < msgInfos.size(); i++) {
                if (TextUtils.equals(msgInfos.get(i).getMsgId(), msgInfo.getMsgId())) {
                    msgInfos.remove(i);
                    msgInfos.add(i, msgInfo);
                    break;
                }
            }
        }
    }

    @Override
    public void saveSelectMsgInfos(int msgType,List<MsgInfo> msgInfos) {
        // A null list clears the selection for this type. Otherwise the list is appended, or
        // stored by reference so the caller's list becomes the cache.
        if (msgInfos == null) {
            sSelectMsgInfos.remove(msgType);
        } else {
            List<MsgInfo> infos = sSelectMsgInfos.get(msgType);
            if (infos != null) {
                infos.addAll(msgInfos);
                msgInfos = infos;
            }
            sSelectMsgInfos.put(msgType, msgInfos);
        }
    }

    @Override
    public void deleteMsgInfos(final int msgType,final List<MsgInfo> msgInfos) {
        // A null or empty list does nothing and posts no event.
        if (msgInfos != null && !msgInfos.isEmpty()) {
            int sum = 0;
            // The cached newest message is cleared first if it is being deleted, so the event
            // below can pick a new one.
            deleteNewestMsgInfo(msgType, msgInfos);
            for (MsgInfo msgInfo : msgInfos) {
                // Unread messages are counted before deletion so the unread total drops by that
                // many.
                if (msgInfo.getState() == 0) {
                    sum += 1;
                }
            }
            try {
                executeTransaction(new DbProcess<Void>() {
                    @Override
                    public Void process(DbSession session) {
                        new MsgInfoDao(session).delete(msgInfos);
                        return null;
                    }
                });
            } finally {
                // Runs in finally, so counts and events are updated even if the delete throws.
                sendMsgNewsEvent(msgType, sum);
            }
        }
    }

    @Override
    public void readMsgInfos(int msgType,final List<MsgInfo> msgInfos) {
        if (msgInfos != null && !msgInfos.isEmpty()) {
            int sum = 0;
            for (int i = 0; i < msgInfos.size(); i++) {
                MsgInfo info = msgInfos.get(i);
                // Items are marked read in place before saving. E.g. 3 items with 2 unread lower
                // the unread total by 2.
                if (info.getState() == 0) {
                    sum += 1;
                    info.setState(1);
                }
            }
            try {
                executeTransaction(new DbProcess<Void>() {
                    @Override
                    public Void process(DbSession session) {
                        new MsgInfoDao(session).insertOrUpdate(msgInfos);
                        return null;
                    }
                });
            } finally {
                // Runs in finally, so the event goes out even if saving throws.
                sendMsgNewsEvent(msgType,sum);
            }
        }
    }

    @Override
    @Unimplemented
    public void updateMsgSpInfo(MsgSpInfoUpdate msgSpInfoUpdate) {

    }

    private void sendMsgNewsEvent(int msgType, int readSum) {
        // With no stored type info, nothing is saved and no event is posted.
        MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(msgType).local();
        if(msgTypeInfo != null){
            if (!msgTypeInfo.isNoMessageAbility()) {
                // Clamped at 0, e.g. unread 1 with readSum 3 becomes 0.
                msgTypeInfo.setUnread(Math.max(0, msgTypeInfo.getUnread() - readSum));

                MsgInfo newInfo = getNewestMsgInfo(msgType);
                // The cached newest is replaced only when absent or strictly older than the
                // database's newest.
                if (msgTypeInfo.getNewestMsgInfo() == null) {
                    msgTypeInfo.setNewestMsgInfo(newInfo);
                } else if (null != newInfo && newInfo.getTime() > msgTypeInfo.getNewestMsgInfo().getTime()) {
                    msgTypeInfo.setNewestMsgInfo(newInfo);
                }
            } else {
                // Types without message ability always report zero unread and no newest message.
                msgTypeInfo.setUnread(0);
                msgTypeInfo.setNewestMsgInfo(null);
            }
            MsgTypeRepository.saveMsgTypeInfo(msgTypeInfo).local();
            MsgNewsEvent msgNewsEvent = new MsgNewsEvent(msgType, msgTypeInfo.getUnread(), msgTypeInfo.isNoMessageAbility(), msgTypeInfo.getNewestMsgInfo());
            // The per-type event is posted first, then the overall unread totals.
            EventBus.getDefault().post(msgNewsEvent);
            EventBus.getDefault().post(new MsgUnreadEvent(MsgTypeRepository.getMsgTypeUnreads().local()));
        }
    }

    private void deleteNewestMsgInfo(int msgType, List<MsgInfo> msgInfos) {
        MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(msgType).local();
        if (msgTypeInfo != null && msgTypeInfo.getNewestMsgInfo() != null) {
            for (MsgInfo info : msgInfos) {
                // Matched by msgId only; the first match clears it and stops.
                if (TextUtils.equals(info.getMsgId(), msgTypeInfo.getNewestMsgInfo().getMsgId())) {
                    msgTypeInfo.setNewestMsgInfo(null);
                    MsgTypeRepository.saveMsgTypeInfo(msgTypeInfo).local();
                    break;
                }
            }
        }
    }
}
