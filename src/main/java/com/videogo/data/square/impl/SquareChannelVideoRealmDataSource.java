/*
 * Keeps SquareVideo rows grouped by channel code in the session that newSession opens, which here
 * is a CacheSession. Reads filter on the channelCode field. Writes upsert the given list inside a
 * transaction, so rows from earlier pages or other channels stay in place.
 */
package com.videogo.data.square.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.CacheSession;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.videogo.data.square.SquareChannelVideoDataSource;
import com.videogo.http.bean.square.SquareChannelVideoListResp;
import com.videogo.model.v3.square.SquareVideo;
import com.videogo.model.v3.square.SquareVideoDao;

import java.util.List;

public class SquareChannelVideoRealmDataSource extends DbDataSource implements SquareChannelVideoDataSource {
    public SquareChannelVideoRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<SquareVideo> getSquareChannelVideoList(String channelCode) {
        return executeTransaction(new DbProcess<List<SquareVideo>>() {
            @Override
            public List<SquareVideo> process(DbSession session) {
                // Matching uses the channelCode value that the remote source stamps on each record
                // before saving, so videos saved without it are not returned here.
                Query query = new Query().equalTo("channelCode", channelCode);
                return new SquareVideoDao(session).select(query);
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new CacheSession();
    }

    @Override
    public void saveSquareChannelVideoList(List<SquareVideo> squareVideos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // This is an upsert only and nothing is cleared first, so successive pages of the
                // same channel build up under one channel code.
                new SquareVideoDao(session).insertOrUpdate(squareVideos);
                return null;
            }
        });
    }

    @Override
    public SquareChannelVideoListResp getSquareChannelVideoList(String channelCode, int pageStart, int pageSize) {
        return null;
    }
}
