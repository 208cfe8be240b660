/*
 * Stores and reads per-lifecycle key records for the funnel analysis through a Realm session.
 * logBizKey writes one record tagged with the current lifecycle id. getLastBizFlow returns the
 * records of a single earlier lifecycle. removeBizFlow deletes one lifecycle's records once they
 * have been analysed. Writes and deletes run inside transactions, while the read goes through
 * execute.
 */
package com.videogo.log.flow.biz;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.data.db.RealmManager;

import java.util.ArrayList;
import java.util.List;

public class BizFlowLocalDataSource extends DbDataSource implements BizFlowDataSource {

    public BizFlowLocalDataSource(BaseRepository mRepoCallBack) {
        super(mRepoCallBack);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void logBizKey(final int index, final int key) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BizKeyInfo bizKeyInfo = new BizKeyInfo();
                // Rows are tagged with the lifecycle running now, which is what lets
                // getLastBizFlow skip them until a later lifecycle reads them.
                bizKeyInfo.realmSet$lid(OblatixLog.getLifecycleId());
                bizKeyInfo.realmSet$index(index);
                bizKeyInfo.realmSet$key(key);
                // The key is the lid and index joined as text, e.g. lid "abc" and index 7 give
                // "abc7", so insertOrUpdate replaces a row only when both parts match.
                bizKeyInfo.realmSet$primaryKey(bizKeyInfo.realmGet$lid() + index);
                BizKeyInfoDao bizKeyInfoDao = new BizKeyInfoDao(session);
                bizKeyInfoDao.insertOrUpdate(bizKeyInfo);
                return null;
            }
        });
    }

    @Override
    public List<BizKeyInfo> getLastBizFlow() {
        return execute(new DbProcess<List<BizKeyInfo>>() {
            @Override
            public List<BizKeyInfo> process(DbSession session) {
                BizKeyInfoDao bizKeyInfoDao = new BizKeyInfoDao(session);
                // Current-lifecycle rows are excluded, and the rest are ordered by index so the
                // caller can match keys in sequence.
                List<BizKeyInfo> bizKeyInfoList = bizKeyInfoDao.select(new Query().notEqualTo("lid", OblatixLog.getLifecycleId()).sort("index", true));
                List<BizKeyInfo> infoProcessList = new ArrayList<>();
                if (bizKeyInfoList != null && bizKeyInfoList.size() > 0) {
                    // Rows may span several earlier lifecycles; only those sharing the first row's
                    // lid are kept, and the others stay stored for a later call.
                    String lid = bizKeyInfoList.get(0).realmGet$lid();
                    for (BizKeyInfo info : bizKeyInfoList) {
                        if (TextUtils.equals(lid, info.realmGet$lid())) {
                            infoProcessList.add(info);
                        }
                    }
                }
                // A null or empty query result gives an empty list, so the result is never null.
                return infoProcessList;
            }
        });
    }

    @Override
    public void removeBizFlow(final String lid) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<BizKeyInfo, String> bizKeyInfoBaseDao = new BizKeyInfoDao(session);
                // Deletes every row of the given lifecycle in one transaction and leaves other
                // lifecycles untouched.
                bizKeyInfoBaseDao.delete(bizKeyInfoBaseDao.select(new Query().equalTo("lid", lid)));
                return null;
            }
        });
    }
}
