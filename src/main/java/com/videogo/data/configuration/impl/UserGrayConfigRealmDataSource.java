/*
 * Stores the user's gray config record in a local Realm store, on the realm named by
 * getRealmName(false) like the gray config source. The read runs selectOne with no filter inside
 * execute. The save runs insertOrUpdate inside executeTransaction, and both use sessions from
 * newSession.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.configuration.UserGrayConfigDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;
import com.videogo.model.v3.configuration.UserGrayConfigInfoDao;

public class UserGrayConfigRealmDataSource extends DbDataSource
        implements UserGrayConfigDataSource {

    public UserGrayConfigRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public UserGrayConfigInfo getUserGrayConfigInfo() {
        return execute(new DbProcess<UserGrayConfigInfo>() {
            @Override
            public UserGrayConfigInfo process(DbSession session) {
                // The method takes no argument, so there is no key to match on and the DAO picks
                // the row returned.
                return new UserGrayConfigInfoDao(session).selectOne();
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveUserGrayConfigInfo(final UserGrayConfigInfo userGrayConfigInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Saved without truncating first, unlike the client version and upgrade list saves
                // in the system config store.
                new UserGrayConfigInfoDao(session).insertOrUpdate(userGrayConfigInfo);
                return null;
            }
        });
    }

}
