/*
 * Keeps friend records in a local cache store. Each operation wraps its DAO work in a DbProcess
 * and hands it to execute or executeTransaction from DbDataSource, and newSession supplies the
 * CacheSession type those processes run against. Reads return every FriendInfo the DAO selects,
 * and writes insert or update one record or a whole list.
 */
package com.videogo.data.friend.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.CacheSession;
import com.oblatix.dranevo.db.DbSession;
import com.videogo.data.friend.FriendDataSource;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

/**
 * FriendLocalDataSource
 * 好友数据缓存层
 */
public class FriendLocalDataSource extends DbDataSource implements FriendDataSource {

    public FriendLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<FriendInfo> getFriendInfo() {
        return execute(new DbProcess<List<FriendInfo>>() {

            @Override
            public List<FriendInfo> process(DbSession session) {
                // Read-only, so it runs through execute rather than inside a transaction.
                return session.dao(FriendInfo.class).select(null);
            }
        });
    }

    @Override
    public void saveFriendInfo(final FriendInfo friendInfo) {
        executeTransaction(new DbProcess<Void>() {

            @Override
            public Void process(DbSession session) {
                session.dao(FriendInfo.class).insertOrUpdate(friendInfo);
                return null;
            }
        });
    }

    @Override
    public void saveFriendInfo(final List<FriendInfo> friendInfos) {
        executeTransaction(new DbProcess<Void>() {

            @Override
            public Void process(DbSession session) {
                // The whole list goes to one insertOrUpdate call inside a single transaction.
                session.dao(FriendInfo.class).insertOrUpdate(friendInfos);
                return null;
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Returns a fresh CacheSession on each call.
        return new CacheSession();
    }
}
