/*
 * Stores message types and sub types in a Realm database named through RealmManager from
 * "msg_data", and answers type-level queries from it. Writes go through executeTransaction and
 * reads through execute. Each one gets a DbProcess that builds a DAO on the session it is handed,
 * and newSession decides which database and module that session opens. Sub types link to types by
 * their type field, and getMsgTypeSubTypes turns that link into the array used to pick messages
 * when a type's sub types are listed, deleted or read. Deleting or reading a type's messages also
 * resets its counters and posts MsgNewsEvent and MsgUnreadEvent.
 */
package com.videogo.data.message.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.message.MessageRealmModule;
import com.videogo.data.message.MsgTypeDataSource;
import com.videogo.eventbus.MsgNewsEvent;
import com.videogo.eventbus.MsgUnreadEvent;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgInfoDao;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.model.v3.message.MsgSubTypeInfoDao;
import com.videogo.model.v3.message.MsgTypeInfo;
import com.videogo.model.v3.message.MsgTypeInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgTypeRealmDataSource extends DbDataSource implements MsgTypeDataSource {

    public MsgTypeRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Unimplemented
    @Override
    public void getMsgTypeNews(List<String> urls) {

    }

    /**
     * Writes one type record with insertOrUpdate inside its own transaction, so a single call is
     * never part of a larger write.
     */
    @Override
    public void saveMsgTypeInfo(MsgTypeInfo msgTypeInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new MsgTypeInfoDao(session).insertOrUpdate(msgTypeInfo);
                return null;
            }
        });
    }

    /**
     * Replaces the whole table: truncate and insert run in one transaction. A null or empty list
     * leaves the stored types as they were and does not clear them.
     */
    @Override
    public void saveMsgTypeInfos(List<MsgTypeInfo> msgTypeInfoList) {

        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (msgTypeInfoList != null && !msgTypeInfoList.isEmpty()) {
                    BaseDao<MsgTypeInfo, Integer> dao = new MsgTypeInfoDao(session);
                    dao.truncate();
                    dao.insertOrUpdate(msgTypeInfoList);
                }
                return null;
            }
        });
    }

    @Override
    public void deleteMsgType(MsgTypeInfo msgTypeInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new MsgTypeInfoDao(session).delete(msgTypeInfo);
                return null;
            }
        });
    }

    /**
     * Writes one sub-type record with insertOrUpdate in its own transaction.
     */
    @Override
    public void saveMsgSubTypeInfo(MsgSubTypeInfo msgSubTypeInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new MsgSubTypeInfoDao(session).insertOrUpdate(msgSubTypeInfo);
                return null;
            }
        });
    }

    /**
     * Same replace-all rule as saveMsgTypeInfos, applied to the sub-type table.
     */
    @Override
    public void saveMsgSubTypeInfos(List<MsgSubTypeInfo> msgSubTypeInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (msgSubTypeInfos != null && !msgSubTypeInfos.isEmpty()) {
                    BaseDao dao = new MsgSubTypeInfoDao(session);
                    dao.truncate();
                    dao.insertOrUpdate(msgSubTypeInfos);
                }
                return null;
            }
        });
    }

    /**
     * Returns the selectOne result as is, so callers must handle a missing record; getMsgInfo in
     * the remote source checks it for null.
     */
    @Override
    public MsgSubTypeInfo getMsgSubTypeInfo(final int subType) {
        return execute(new DbProcess<MsgSubTypeInfo>() {
            @Override
            public MsgSubTypeInfo process(DbSession session) {
                return new MsgSubTypeInfoDao(session).selectOne(new Query().equalTo("subType", subType));
            }
        });
    }

    @Override
    public List<MsgSubTypeInfo> getMsgSubTypeInfos() {
        return execute(new DbProcess<List<MsgSubTypeInfo>>() {
            @Override
            public List<MsgSubTypeInfo> process(DbSession session) {
                return new MsgSubTypeInfoDao(session).select();
            }
        });
    }

    /**
     * Returns null, not an empty list, when the type has no sub types; otherwise it selects
     * records whose subType is in that array.
     */
    @Override
    public List<MsgSubTypeInfo> getMsgSubTypeInfos(final int type) {
        Integer[] subTypes = getMsgTypeSubTypes(type);
        return subTypes == null || subTypes.length == 0 ? null : execute(new DbProcess<List<MsgSubTypeInfo>>() {
            @Override
            public List<MsgSubTypeInfo> process(DbSession session) {
                return new MsgSubTypeInfoDao(session).select(new Query().in("subType", subTypes));
            }
        });
    }

    @Override
    public MsgTypeInfo getMsgTypeInfo(final int type) {
        return execute(new DbProcess<MsgTypeInfo>() {
            @Override
            public MsgTypeInfo process(DbSession session) {
                return new MsgTypeInfoDao(session).selectOne(new Query().equalTo("type", type));
            }
        });
    }

    /**
     * Results are sorted on the index field, so callers get types in that stored order.
     */
    @Override
    public List<MsgTypeInfo> getMsgTypeInfos() {
        return execute(new DbProcess<List<MsgTypeInfo>>() {
            @Override
            public List<MsgTypeInfo> process(DbSession session) {
                return new MsgTypeInfoDao(session).select(new Query().sort("index", true));
            }
        });
    }

    /**
     * Matches the type field of sub-type records, which is the link getMsgTypeSubTypes relies on.
     */
    @Override
    public List<MsgSubTypeInfo> getMsgTypeSubTypeInfos(final int type) {
        return execute(new DbProcess<List<MsgSubTypeInfo>>() {
            @Override
            public List<MsgSubTypeInfo> process(DbSession session) {
                return new MsgSubTypeInfoDao(session).select(new Query().equalTo("type", type));
            }
        });
    }

    @Override
    public Integer[] getMsgTypeSubTypes(int type) {
        List<MsgSubTypeInfo> msgSubTypeInfos = getMsgTypeSubTypeInfos(type);
        Integer[] subTypes = new Integer[msgSubTypeInfos.size()];

        for(int i = 0; i < msgSubTypeInfos.size(); ++i) {
            subTypes[i] = msgSubTypeInfos.get(i).getSubType();
        }

        return subTypes;
    }

    @Override
    public List<String> getMsgTypeSummaryUrls(int type) {
        List<String> OBLATIX_MSG_TYPEURLS = new ArrayList<>();
        MsgTypeInfo typeInfo = getMsgTypeInfo(type);
        if (typeInfo != null && !TextUtils.isEmpty(typeInfo.getSummaryUrl())) {
            OBLATIX_MSG_TYPEURLS.add(typeInfo.getSummaryUrl());
        }

        return OBLATIX_MSG_TYPEURLS;
    }

    @Override
    public int getMsgTypeUnreads() {
        List<MsgTypeInfo> typeInfos = getMsgTypeInfos();
        int unread = 0;
        if (typeInfos != null) {
            for (MsgTypeInfo typeInfo : typeInfos) {
                unread += typeInfo.getUnread();
            }
        }
        return unread;
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false, "msg_data"), new MessageRealmModule());
    }

    @Override
    public void deleteMsgSubTypes(final int type) {
        final Integer[] subTypes = getMsgTypeSubTypes(type);
        if (subTypes != null && subTypes.length != 0) {
            try {
                executeTransaction(new DbProcess<Void>() {
                    @Override
                    public Void process(DbSession session) {
                        BaseDao<MsgInfo, String> msgInfoDao = new MsgInfoDao(session);
                        msgInfoDao.delete(msgInfoDao.select(new Query().in("subType", subTypes)));
                        BaseDao<MsgTypeInfo, Integer> msgTypeInfoDao = new MsgTypeInfoDao(session);
                        MsgTypeInfo msgTypeInfo = msgTypeInfoDao.selectOne(new Query().equalTo("type", type));
                        if (msgTypeInfo != null) {
                            msgTypeInfo.setUnread(0);
                            msgTypeInfo.setNewestMsgInfo(null);
                            msgTypeInfoDao.insertOrUpdate(msgTypeInfo);
                            EventBus.getDefault().post(new MsgNewsEvent(msgTypeInfo.getType(), 0, msgTypeInfo.isNoMessageAbility(), null));
                        }
                        return null;
                    }
                });
            } finally {
                EventBus.getDefault().post(new MsgUnreadEvent(getMsgTypeUnreads()));
            }
        }
    }

    @Override
    public void readMsgSubTypes(final int type) {
        final Integer[] subTypes = getMsgTypeSubTypes(type);
        if (subTypes != null && subTypes.length != 0) {
            try {
                executeTransaction(new DbProcess<Void>() {
                    @Override
                    public Void process(DbSession session) {
                        BaseDao<MsgInfo, String> msgInfoDao = new MsgInfoDao(session);
                        List<MsgInfo> msgInfoList = msgInfoDao.select(new Query().in("subType", subTypes));

                        for (MsgInfo msgInfo : msgInfoList) {
                            msgInfo.setState(1);
                        }

                        msgInfoDao.insertOrUpdate(msgInfoList);
                        MsgTypeInfo msgTypeInfo = new MsgTypeInfoDao(session).selectOne(new Query().equalTo("type", type));
                        if (msgTypeInfo != null) {
                            msgTypeInfo.setUnread(0);
                            new MsgTypeInfoDao(session).insertOrUpdate(msgTypeInfo);
                            EventBus.getDefault().post(new MsgNewsEvent(msgTypeInfo.getType(), 0, msgTypeInfo.isNoMessageAbility(), msgTypeInfo.getNewestMsgInfo()));
                        }
                        return null;
                    }
                });
            } finally {
                EventBus.getDefault().post(new MsgUnreadEvent(getMsgTypeUnreads()));
            }
        }
    }
}
