/*
 * Local Realm cache of GrayConfigInfo records, looked up by the grayType field that holds each
 * GrayConfigType's key. newSession opens the non-global realm built without a family id. Reads run
 * through execute and turn any error into null or an empty list instead of throwing. Writes run
 * through executeTransaction with insertOrUpdate, for one record or a whole list.
 */
package com.dorrelix.common.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.GrayConfigDataSource;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.common.model.configuration.GrayConfigInfo;
import com.dorrelix.common.model.configuration.GrayConfigInfoDao;
import com.dorrelix.common.model.configuration.GrayConfigType;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 灰度版本数据缓存
 *
 */
public class GrayConfigRealmDataSource extends DbDataSource implements GrayConfigDataSource {

    public GrayConfigRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }


    @Override
    public GrayConfigInfo getGrayConfig(final GrayConfigType grayType) {
        // Any throwable is printed and yields null, so a caller sees the same result for a missing
        // record and a failed read.
        return this.execute(new DbProcess<GrayConfigInfo>() {
            @Override
            public GrayConfigInfo process(DbSession dbSession) {
                try {
                    GrayConfigInfoDao grayConfigInfoDao = new GrayConfigInfoDao(dbSession);
                    return grayConfigInfoDao.selectOne(new Query().equalTo("grayType", grayType.key));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public List<GrayConfigInfo> getGrayConfig(final List<GrayConfigType> list) {
        return this.execute(new DbProcess<List<GrayConfigInfo>>() {
            @Override
            public List<GrayConfigInfo> process(DbSession dbSession) {
                try {
                    // A null or empty request list skips the query and returns an empty list, and
                    // so does any failure.
                    if (list != null && list.size() > 0) {
                        // Enum keys are copied into an Integer array for the in() query. For
                        // example, two types with keys 3 and 5 give [3, 5].
                        Integer[] grayTypes = new Integer[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            grayTypes[i] = list.get(i).key;
                        }
                        GrayConfigInfoDao grayConfigInfoDao = new GrayConfigInfoDao(dbSession);
                        return grayConfigInfoDao.select(new Query().in("grayType", grayTypes));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }
        });
    }

    @Override
    public DbSession newSession() {
        // No family id is passed, so the name resolves to plain "realm" rather than a per-family
        // file.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveGrayConfig(final GrayConfigInfo grayConfigInfo) {
        // The record is added or replaced by insertOrUpdate inside executeTransaction. The process
        // returns null because there is no result to hand back.
        this.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                GrayConfigInfoDao grayConfigInfoDao = new GrayConfigInfoDao(dbSession);
                grayConfigInfoDao.insertOrUpdate(grayConfigInfo);
                return null;
            }
        });
    }

    @Override
    public void saveGrayConfig(final List<GrayConfigInfo> grayConfigInfos) {
        this.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                GrayConfigInfoDao grayConfigInfoDao = new GrayConfigInfoDao(dbSession);
                // The whole list goes to insertOrUpdate in a single executeTransaction call rather
                // than one call per record.
                grayConfigInfoDao.insertOrUpdate(grayConfigInfos);
                return null;
            }
        });
    }

}
