/*
 * Stores the square feature's cached data in a Realm session, using one DAO per entity: shared
 * videos, recommend banners and videos, video channels, channel data and topics. Reads go through
 * execute and writes through executeTransaction, and each wraps its work in a DbProcess callback
 * that receives the session. Lists that the remote source numbers with an index field are read
 * back sorted ascending by that index, which restores the server's order. The banner, channel,
 * channel-data and topic saves truncate and reinsert only when the new list is non-empty, so a
 * null or empty list keeps the previous cache.
 */
package com.videogo.data.square.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.square.SquareDataSource;
import com.videogo.model.square.RecommendBannerInfo;
import com.videogo.model.square.RecommendBannerInfoDao;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.RecommendVideoInfoDao;
import com.videogo.model.square.SquareShareInfo;
import com.videogo.model.square.SquareShareInfoDao;
import com.videogo.model.square.SquareVideoRecommendData;
import com.videogo.model.square.VideoChannelData;
import com.videogo.model.square.VideoChannelDataDao;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.model.square.VideoChannelInfoDao;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareChannelDao;
import com.videogo.restful.bean.resp.square.SquareTopic;
import com.videogo.restful.bean.resp.square.SquareTopicDao;

import java.util.List;

public class SquareRealmDataSource extends DbDataSource implements SquareDataSource {
    public SquareRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Unimplemented
    @Override
    public List<SquareShareInfo> getSquareShareList(int pageStart, int pageSize) {
        return null;
    }

    @Override
    public List<SquareShareInfo> getSquareShareList() {
        // Returns every cached share row with no sort applied, so the order is whatever the DAO's
        // plain select yields.
        return execute(new DbProcess<List<SquareShareInfo>>() {
            @Override
            public List<SquareShareInfo> process(DbSession session) {
                BaseDao<SquareShareInfo, String> dao = new SquareShareInfoDao(session);
                List<SquareShareInfo> list = dao.select();
                return list;
            }
        });
    }

    @Override
    public void saveSquareShareList(List<SquareShareInfo> records) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // A null or empty list does nothing. There is no truncate here because clearing is
                // a separate call: the remote source clears on page 0 and then appends later pages
                // with this method.
                if (records != null && !records.isEmpty()) {
                    BaseDao<SquareShareInfo, String> dao = new SquareShareInfoDao(session);
                    dao.insertOrUpdate(records);
                }
                return null;
            }
        });
    }

    @Override
    public void clearSquareShareList() {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<SquareShareInfo, String> dao = new SquareShareInfoDao(session);
                // Removes every share row. The remote source calls this before saving the first
                // page of a fresh load.
                dao.truncate();
                return null;
            }
        });
    }

    @Unimplemented
    @Override
    public boolean checkSquareShare() {
        return false;
    }

    @Unimplemented
    @Override
    public void cancelSquareShare(String id) {

    }

    @Override
    public void deleteSquareShare(final String id) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<SquareShareInfo, String> dao = new SquareShareInfoDao(session);
                // Rows are matched on videoId. Every row with that videoId is deleted, and if
                // nothing matches, nothing is deleted.
                Query query = new Query().equalTo("videoId", id);
                List<SquareShareInfo> squareShareInfos = dao.select(query);
                dao.delete(squareShareInfos);
                return null;
            }
        });
    }

    @Override
    public void saveSquareShare(SquareShareInfo record) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<SquareShareInfo, String> dao = new SquareShareInfoDao(session);
                // Upserts one share row, replacing any stored row that has the same key.
                dao.insertOrUpdate(record);
                return null;
            }
        });
    }

    @Override
    public List<RecommendBannerInfo> getRecommendBannerInfo() {
        return execute(new DbProcess<List<RecommendBannerInfo>>() {
            @Override
            public List<RecommendBannerInfo> process(DbSession session) {
                // Ascending index gives back the order the remote source assigned. For example,
                // banners numbered 0, 1, 2 come back as 0, 1, 2 however they were stored.
                Query query = new Query().sort("index", true);
                RecommendBannerInfoDao dao = new RecommendBannerInfoDao(session);
                return dao.select(query);
            }
        });
    }

    @Override
    public List<RecommendVideoInfo> getRecommendVideoInfo(String channelId) {
        return execute(new DbProcess<List<RecommendVideoInfo>>() {
            @Override
            public List<RecommendVideoInfo> process(DbSession session) {
                // Passing "0" selects the recommend-feed rows. The remote source also tags channel
                // videos with their own channel id, and those come back when that id is passed.
                Query query = new Query().equalTo("channelId", channelId).sort("index", true);
                RecommendVideoInfoDao dao = new RecommendVideoInfoDao(session);
                return dao.select(query);
            }
        });
    }

    @Override
    public void saveRecommendBannerInfo(List<RecommendBannerInfo> recommendBannerInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Truncate and insert share one transaction. A null or empty list skips both
                // steps, so the old banners stay cached.
                if (recommendBannerInfos != null && !recommendBannerInfos.isEmpty()) {
                    new RecommendBannerInfoDao(session).truncate();
                    RecommendBannerInfoDao dao = new RecommendBannerInfoDao(session);
                    dao.insertOrUpdate(recommendBannerInfos);
                }
                return null;
            }
        });
    }

    @Override
    public void saveRecommendVideoInfo(List<RecommendVideoInfo> recommendVideoInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (recommendVideoInfos != null && !recommendVideoInfos.isEmpty()) {
                    // Only the recommend-feed rows (channel "0") are replaced; videos stored under
                    // other channel ids are kept.
                    RecommendVideoInfoDao dao = new RecommendVideoInfoDao(session);
                    dao.delete(dao.select(new Query().equalTo("channelId", "0")));
                    // Incoming rows must carry channelId "0", as the remote source sets. A row
                    // with another id would not be removed by the next replace and would pile up.
                    dao.insertOrUpdate(recommendVideoInfos);
                }
                return null;
            }
        });
    }

    @Override
    public List<SquareChannel> getSquareVideoChannel() {
        return execute(new DbProcess<List<SquareChannel>>() {
            @Override
            public List<SquareChannel> process(DbSession session) {
                // Channels come back in the order of their position in the last server list.
                Query query = new Query().sort("index", true);
                return new SquareChannelDao(session).select(query);
            }
        });
    }

    @Override
    public void saveSquareVideoChannel(List<SquareChannel> squareVideoChannels) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Same replace pattern as the banners: truncate and reinsert in one transaction,
                // skipped entirely for a null or empty list.
                if (squareVideoChannels != null && !squareVideoChannels.isEmpty()) {
                    new SquareChannelDao(session).truncate();
                    SquareChannelDao dao = new SquareChannelDao(session);
                    dao.insertOrUpdate(squareVideoChannels);
                }
                return null;
            }
        });
    }

    @Override
    public SquareVideoRecommendData getSquareVideoRecommend(boolean reset, String streamId) {
        // Built purely from the cache, with reset and streamId unused. The feed videos are the
        // rows stored under channel "0", matching the tag the remote source applies.
        SquareVideoRecommendData data = new SquareVideoRecommendData();
        data.banners = getRecommendBannerInfo();
        data.videoes = getRecommendVideoInfo("0");
        return data;
    }

    @Override
    public List<VideoChannelData> getVideoChannelData() {
        return execute(new DbProcess<List<VideoChannelData>>() {
            @Override
            public List<VideoChannelData> process(DbSession session) {
                // Sorted by the per-position index that the remote source assigns to each
                // channel's data.
                Query query = new Query().sort("index", true);
                return new VideoChannelDataDao(session).select(query);
            }
        });
    }

    @Override
    public void saveVideoChannelData(List<VideoChannelData> videoChannelDatas) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Replaces all channel data only when the new list has entries, so a failed or
                // empty fetch leaves the previous data readable.
                if (videoChannelDatas != null && !videoChannelDatas.isEmpty()) {
                    new VideoChannelDataDao(session).truncate();
                    VideoChannelDataDao dao = new VideoChannelDataDao(session);
                    dao.insertOrUpdate(videoChannelDatas);
                }
                return null;
            }
        });
    }

    @Override
    public void saveRecommendVideoInfo(RecommendVideoInfo recommendVideoInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // A null record is skipped. Otherwise the single row is upserted without touching
                // other rows of its channel.
                if (recommendVideoInfo != null) {
                    new RecommendVideoInfoDao(session).insertOrUpdate(recommendVideoInfo);
                }
                return null;
            }
        });
    }

    @Override
    public VideoChannelInfo getVideoChannelInfo(String channelId) {
        return execute(new DbProcess<VideoChannelInfo>() {
            @Override
            public VideoChannelInfo process(DbSession session) {
                Query query = new Query().equalTo("channelId", channelId);
                return new VideoChannelInfoDao(session).selectOne(query);
            }
        });
    }

    @Override
    public void saveVideoChannelData(VideoChannelInfo videoChannelInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // This overload writes a VideoChannelInfo row rather than VideoChannelData. It is
                // a plain upsert with no truncate, so info for other channels stays.
                new VideoChannelInfoDao(session).insertOrUpdate(videoChannelInfo);
                return null;
            }
        });
    }

    @Override
    public List<SquareTopic> getSquareTopicList() {
        return execute(new DbProcess<List<SquareTopic>>() {
            @Override
            public List<SquareTopic> process(DbSession session) {
                // Topics are returned in the order the remote source numbered them.
                Query query = new Query().sort("index", true);
                return new SquareTopicDao(session).select(query);
            }
        });
    }

    @Override
    public void saveSquareTopicList(List<SquareTopic> topicListResp) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // A non-empty list replaces all topics, while a null or empty list keeps the
                // cached ones.
                if (topicListResp != null && !topicListResp.isEmpty()) {
                    new SquareTopicDao(session).truncate();
                    SquareTopicDao dao = new SquareTopicDao(session);
                    dao.insertOrUpdate(topicListResp);
                }
                return null;
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Sessions are Realm-backed and open the database whose name
        // RealmManager.getRealmName(false) returns.
        return new RealmSession(RealmManager.getRealmName(false));
    }
}
