/*
 * Reads and writes gray configuration records in a local Realm store through DAO objects. Each
 * public call wraps its work in a DbProcess callback. Reads pass that callback to the inherited
 * execute and writes pass it to executeTransaction, and both get their session from newSession.
 * Records are matched on the integer grayType column, which comes from each GrayConfigType's key.
 * Read failures are printed and turned into null or an empty list rather than thrown.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.configuration.GrayConfigDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigInfoDao;
import com.videogo.model.v3.configuration.GrayConfigType;

import java.util.ArrayList;
import java.util.List;

public class GrayConfigRealmDataSource extends DbDataSource implements GrayConfigDataSource {

    public GrayConfigRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public GrayConfigInfo getGrayConfig(final GrayConfigType grayType) {
        return execute(new DbProcess<GrayConfigInfo>() {
            @Override
            public GrayConfigInfo process(DbSession session) {
                // A null grayType throws inside this try and is caught, so it yields null like any
                // other query error. Callers cannot tell a read failure from a missing record.
                try {
                    return new GrayConfigInfoDao(session)
                            .selectOne(new Query().equalTo("grayType", grayType.key));
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Sessions open on the realm named by getRealmName(false). The user gray config store
        // passes the same argument, while the system config store passes true.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveGrayConfig(final GrayConfigInfo grayConfig) {
        // Unlike the reads, a failure here is not caught in this class and reaches the caller.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new GrayConfigInfoDao(session).insertOrUpdate(grayConfig);
                return null;
            }
        });
    }

    @Override
    public List<GrayConfigInfo> getGrayConfig(final GrayConfigType[] grayTypes) {
        return execute(new DbProcess<List<GrayConfigInfo>>() {
            @Override
            public List<GrayConfigInfo> process(DbSession session) {
                try {
                    // A null or empty array skips the query and falls through to the empty list.
                    // For example, types with keys 3 and 7 become the Integer array {3, 7} for a
                    // single IN query on grayType.
                    if (grayTypes != null && grayTypes.length > 0) {
                        Integer[] integers = new Integer[grayTypes.length];
                        for (int i = 0; i < grayTypes.length; i++) {
                            integers[i] = grayTypes[i].key;
                        }
                        return new GrayConfigInfoDao(session)
                                .select(new Query().in("grayType", integers));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Also reached when the query throws, so an error gives the caller an empty list
                // instead of an exception.
                return new ArrayList<>();
            }
        });
    }

    @Override
    public void saveGrayConfig(final List<GrayConfigInfo> grayConfigs) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new GrayConfigInfoDao(session).insertOrUpdate(grayConfigs);
                return null;
            }
        });
    }
}
