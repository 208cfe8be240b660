/*
 * Reads and writes BidInfo records in the local Realm database, matching them on the bid field.
 * The remote source stores its results here, through
 * ReactNativeRepository.saveRNBidInfo(...).local(). Each @DbHandle method gets its session from
 * getDbSession(), which is opened by newSession. The two save methods are marked transaction =
 * true, so their writes run inside a transaction.
 */
package com.videogo.data.reactnative.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.reactnative.ReactNativeDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.reactnative.BidInfo;
import com.videogo.model.v3.reactnative.BidVersion;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;

import java.util.List;

public class ReactNativeLocalDataSource extends DbDataSource implements ReactNativeDataSource {

    public ReactNativeLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Opens the realm named by RealmManager.getRealmName(false), the same one
        // ShareRealmDataSource uses.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @DbHandle
    @Override
    public List<BidInfo> getRNBidInfo(List<BidVersion> bidVersionList) {
        // Copies the bids in list order into an array for one IN query. An empty list gives an
        // empty array. A bid with no stored row adds nothing, so the result can be shorter than
        // the input.
        String[] bidArr = new String[bidVersionList.size()];
        for (int i = 0; i < bidVersionList.size(); i++) {
            bidArr[i] = bidVersionList.get(i).bid;
        }
        return getDbSession().dao(BidInfo.class).select(new Query().in("bid", bidArr));
    }

    @DbHandle
    @Override
    public BidInfo getRNBidInfo(BidVersion bidVersion) {
        // Uses an equality match on bid alone, so any other field of the BidVersion is not part of
        // the lookup.
        return getDbSession().dao(BidInfo.class).selectOne(new Query().equalTo("bid", bidVersion.bid));
    }

    @DbHandle(transaction = true)
    @Override
    public void saveRNBidInfo(BidInfo bidInfo) {
        // insertOrUpdate upserts, so the fresh expiry time the remote source sets replaces the one
        // already stored.
        getDbSession().dao(BidInfo.class).insertOrUpdate(bidInfo);
    }

    @DbHandle(transaction = true)
    @Override
    public void saveRNBidInfo(List<BidInfo> bidInfoList) {
        getDbSession().dao(BidInfo.class).insertOrUpdate(bidInfoList);
    }

    @Unimplemented
    @Override
    public List<YSRNModulePakageInfo> getRnPakageConfigration(String key) throws VideoGoNetSDKException {
        return null;
    }
}
