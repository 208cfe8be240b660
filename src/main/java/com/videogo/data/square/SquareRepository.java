/*
 * Builds one request object per operation on the square feature's data, and none of them does any
 * work until the caller runs it. Each factory returns an anonymous BaseDataRequest. Its rawLocal
 * creates a new SquareRealmDataSource and its rawRemote creates a new SquareRemoteDataSource, both
 * constructed with the singleton repository. The async methods run their body as a task on
 * mExecutor and pass every listener callback to runOnUiThread, tagging results From.LOCAL or
 * From.REMOTE. The synchronous get, localRemote and remoteLocal methods fix the order in which
 * cache and server are tried, and list reads treat a null or empty list as a miss.
 */
package com.videogo.data.square;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.square.impl.SquareRealmDataSource;
import com.videogo.data.square.impl.SquareRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.square.RecommendBannerInfo;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.SquareShareInfo;
import com.videogo.model.square.SquareVideoRecommendData;
import com.videogo.model.square.VideoChannelData;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareTopic;

import java.util.List;

/**
 * The only state held here is the singleton reference. Every request built below constructs its
 * data sources with getInstance(), so all SquareRealmDataSource and SquareRemoteDataSource objects
 * receive the same repository object.
 */
public class SquareRepository extends BaseRepository {
    /**
     * Set by getInstance. It is volatile so that a thread which sees it non-null outside the lock
     * also sees a fully constructed repository. It is public and writable, so assigning it
     * directly changes the repository that every later request passes to its data sources.
     */
    public static volatile SquareRepository mInstance;

    /**
     * Double-checked lazy creation. The unlocked check skips synchronization once the instance
     * exists. The second check, made while holding the class lock, stops two threads that both saw
     * null from each building a repository.
     */
    public static SquareRepository getInstance() {
        if (mInstance == null) {
            synchronized (SquareRepository.class) {
                if (mInstance == null) {
                    mInstance = new SquareRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored without error. Otherwise the listener is added under clazz on the
     * singleton, which is created here if nothing has requested it yet. The shared T makes the
     * compiler check that the listener matches the class key.
     */
    public static<T> void registerListener(Class<T> clazz,T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Counterpart of registerListener: a null listener is ignored and anything else is removed
     * through the singleton. Calling this before any registration still creates the repository
     * through getInstance().
     */
    public static<T> void unregisterListener(Class<T> clazz,T listener) {
            if (listener != null) {
                getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * Write-only request that saves the given channel list into the local Realm cache. The list
     * reference is captured when the request is built, so the contents at run time are what get
     * saved. get, localRemote and remoteLocal never touch the network; only asyncRemote reaches
     * the inherited remote().
     */
    public static DataRequest<Boolean, Exception> saveVideoChannelData(List<VideoChannelData> videoChannelDatas) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // The save runs inside the executor task, not on the caller's thread. Because the
                // catch takes Exception, a runtime failure inside the Realm save is also reported
                // to onError instead of ending the task silently.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Calls remote(), which defers to the inherited implementation, and discards its
            // value. On success the listener receives null tagged From.REMOTE, never the Boolean
            // that remote() returned.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Flow variant with only a local step. After the save it sends onLocal(true), and
            // onRemote is never called by this request.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // get() goes through remoteLocal(), which for this request only performs the local
            // save. A synchronous get() therefore writes the cache on the calling thread and
            // returns true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // The aBoolean argument is ignored, and a new data source is built on each call. The
            // result is true whenever saveVideoChannelData returns normally; an exception from it
            // propagates to the caller.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveVideoChannelData(videoChannelDatas);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // localRemote and remoteLocal have the same body here, so either order gives a single
            // Realm save followed by true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
    /**
     * Single-item counterpart of the list overload above. Java picks the data source's
     * saveVideoChannelData overload from the static type VideoChannelInfo, so one record is
     * written instead of a list.
     */
    public static DataRequest<Boolean, Exception> saveVideoChannelData(VideoChannelInfo videoChannelInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // On success the listener gets true with From.LOCAL. Any Exception raised while
                // saving the one record is passed to onError instead.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // As in the list version, only onLocal(true) follows a successful save, with no remote
            // step afterwards.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Passes the captured videoChannelInfo to the data source as it was given. No null
            // check happens here, so a null argument reaches saveVideoChannelData.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveVideoChannelData(videoChannelInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
    /**
     * Write-only request for recommended-video records. rawLocal hands the captured list to
     * saveRecommendVideoInfo on a new Realm data source. Nothing here checks the list for null or
     * emptiness before that call.
     */
    public static DataRequest<Boolean, Exception> saveRecommendVideoInfo(List<RecommendVideoInfo> recommendVideoInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Like the other save requests, the value returned by remote() is dropped and the
            // listener receives null tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous get() runs remoteLocal(), which only saves to the cache, so the call
            // returns true or throws whatever the save throws.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveRecommendVideoInfo(recommendVideoInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
    /**
     * Single-record overload. The RecommendVideoInfo argument type selects the matching
     * saveRecommendVideoInfo on the data source.
     */
    public static DataRequest<Boolean, Exception> saveRecommendVideoInfo(RecommendVideoInfo recommendVideoInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // The only step in this flow is local, so onLocal(true) is the last callback on
            // success.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Ignores aBoolean and saves the one captured record through a new
            // SquareRealmDataSource, returning true if no exception occurs.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveRecommendVideoInfo(recommendVideoInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
    /**
     * Write-only request that stores banner records in the local cache through
     * saveRecommendBannerInfo. getRecommendBannerInfo below reads banners through the same data
     * source class and never goes to the server.
     */
    public static DataRequest<Boolean, Exception> saveRecommendBannerInfo(List<RecommendBannerInfo> recommendBannerInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // Executes the banner save on mExecutor. True tagged LOCAL means only that
                // saveRecommendBannerInfo returned without throwing.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // get() runs remoteLocal(), which here is the same single local save as localRemote().
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // A new data source is built for each save, and the list argument is passed on
            // unchanged.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveRecommendBannerInfo(recommendBannerInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
    /**
     * Write-only request that passes the captured SquareChannel list to the Realm data source's
     * saveSquareVideoChannel. getSquareVideoChannel below reads through the data source method of
     * the same name.
     */
    public static DataRequest<Boolean, Exception> saveSquareVideoChannel(List<SquareChannel> squareChannels) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // Runs the channel save on the executor. A listener of null is allowed: the save
                // still happens and only the callbacks are skipped.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // get() resolves to remoteLocal(), which for this request does only the local save.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // The argument is ignored; the data to write is the squareChannels list captured when
            // the request was created.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveSquareVideoChannel(squareChannels);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
    /**
     * Write-only request that caches the given topic list through saveSquareTopicList.
     * getSquareTopicList below reads that cache through the data source method of the same name.
     */
    public static DataRequest<Boolean, Exception> saveSquareTopicList(List<SquareTopic> squareTopics) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Calls the inherited remote() and reports null tagged REMOTE on success. No topic
            // data is sent from this method.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Only onLocal(true) is delivered after the save; this request has no remote step.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Builds a fresh SquareRealmDataSource and writes the captured topics. The true result
            // does not depend on how many topics were saved, including zero.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveSquareTopicList(squareTopics);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Write-only request that caches a single share record through saveSquareShare.
     * deleteSquareShare and clearSquareShareList below remove share records, and
     * getSquareShareList() reads them back from the same kind of data source.
     */
    public static DataRequest<Boolean, Exception> saveSquareShare(SquareShareInfo record) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // On success the listener receives true tagged LOCAL. Any Exception from
                // saveSquareShare goes to onError instead.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous get() performs the local save via remoteLocal() and returns true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Passes the captured record straight to the data source, with no null check here.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveSquareShare(record);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * List version of saveSquareShare: every executing path ends in one saveSquareShareList call
     * on a new Realm data source.
     */
    public static DataRequest<Boolean, Exception> saveSquareShareList(List<SquareShareInfo> records) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // As with the other save requests, the result of remote() is not forwarded, and the
            // listener receives null tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // get() runs remoteLocal(), which for this request only writes the list to the cache.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // The aBoolean parameter plays no part. The captured records list is written, and true
            // comes back once the call returns.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.saveSquareShareList(records);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Read request for the channel list that tries the Realm cache first and goes to the server
     * only when the cache is null or empty. Results from the server are not written back to the
     * cache by this request. Exceptions other than VideoGoNetSDKException are not caught.
     */
    public static DataRequest<List<VideoChannelData>, VideoGoNetSDKException> getVideoChannelData() {
        return new BaseDataRequest<List<VideoChannelData>, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<List<VideoChannelData>, VideoGoNetSDKException> listener) {
                // Example: a cache of 3 channels gives one onResult with those 3, tagged LOCAL,
                // and no network call. A null or empty cache makes rawRemote run. A remote list of
                // 5 is tagged REMOTE. If the remote list is also empty or null, that value is
                // still delivered tagged REMOTE, so a non-null listener gets exactly one result
                // unless something throws.
                mExecutor.execute(() -> {
                    try {
                        List<VideoChannelData> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            // Ends the task, so the network fetch below is skipped whenever the
                            // cache had at least one entry.
                            return;
                        }
                        List<VideoChannelData> remoteData = rawRemote(null);
                        if (remoteData != null && remoteData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        // Reached only when both sources returned null or an empty list. The
                        // remote value is passed on instead of a substitute, so the listener must
                        // accept a null list.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException reaches onError. A runtime exception from
                        // either data source ends the task without any callback.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Delivers whatever the inherited remote() returns, without wrap and without an
            // emptiness check, tagged From.REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<List<VideoChannelData>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<VideoChannelData> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Two steps. onLocal receives the cached list even when it is null or empty, and then
            // rawRemote always runs, so onRemote follows with the server list. If the fetch
            // throws, the listener has already seen onLocal and then gets onError.
            @Override
            public final void asyncGet(AsyncFlowListener<List<VideoChannelData>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<VideoChannelData> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        List<VideoChannelData> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous get() is cache-first here, the reverse of the save requests above, whose
            // get() goes through remoteLocal.
            @Override
            public final List<VideoChannelData> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Same order as asyncGet. Example: cache empty and server returning 2 channels gives
            // those 2. Cache empty and server empty gives the wrapped server value. A
            // VideoGoNetSDKException from the fetch propagates to the caller.
            @Override
            public final List<VideoChannelData> localRemote() throws VideoGoNetSDKException {
                List<VideoChannelData> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                List<VideoChannelData> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // The data argument is ignored, and the channel list is read from the Realm cache on
            // each call.
            @Override
            public final List<VideoChannelData> rawLocal(List<VideoChannelData> data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getVideoChannelData();
            }

            // The data argument is ignored. The list is fetched through a new
            // SquareRemoteDataSource, which may throw VideoGoNetSDKException.
            @Override
            public final List<VideoChannelData> rawRemote(List<VideoChannelData> data) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                return dataSource.getVideoChannelData();
            }

            @Override
            public final List<VideoChannelData> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first. A non-empty remote list wins. A VideoGoNetSDKException from rawRemote
            // propagates at once, because nothing here catches it, so the cache is not consulted
            // on a network failure. Only a null or empty remote result falls back to the cache,
            // which is returned wrapped even when it too is empty.
            @Override
            public final List<VideoChannelData> remoteLocal() throws VideoGoNetSDKException {
                List<VideoChannelData> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                List<VideoChannelData> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }
    /**
     * Lookup of one cached channel by channelId. This request defines no rawRemote, and its async
     * and sync read paths all end in rawLocal. A missing channel therefore yields wrap of null
     * rather than a network fetch. Only asyncRemote reaches the inherited remote().
     */
    public static DataRequest<VideoChannelInfo, Exception> getVideoChannelInfo(String channelId) {
        return new BaseDataRequest<VideoChannelInfo, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<VideoChannelInfo, Exception> listener) {
                // Both branches deliver the same local value tagged LOCAL. The null check only
                // decides whether the task returns early, so a missing channel still produces one
                // onResult carrying null wrapped.
                mExecutor.execute(() -> {
                    try {
                        VideoChannelInfo localData = rawLocal(null);
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<VideoChannelInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        VideoChannelInfo data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Only onLocal is sent. Unlike the list reads above, there is no remote step to follow
            // it.
            @Override
            public final void asyncGet(AsyncFlowListener<VideoChannelInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        VideoChannelInfo localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final VideoChannelInfo get() throws Exception {
                return localRemote();
            }

            // The cache is read once, and its value, null or not, is returned through wrap.
            @Override
            public final VideoChannelInfo localRemote() throws Exception {
                VideoChannelInfo localData = rawLocal(null);
                if (localData != null ) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            // The channelId captured at construction is the lookup key; the data parameter is
            // unused.
            @Override
            public final VideoChannelInfo rawLocal(VideoChannelInfo data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getVideoChannelInfo(channelId);
            }

            @Override
            public final VideoChannelInfo remote() throws Exception {
                return super.remote();
            }

            // Reads only the cache, exactly like localRemote, because this request has no remote
            // source of its own.
            @Override
            public final VideoChannelInfo remoteLocal() throws Exception {
                VideoChannelInfo localData = rawLocal(null);
                if (localData != null ) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Cache-first read of the square topic list, structured like getVideoChannelData. Local and
     * remote lists are tried in the order each method chooses, and a null or empty list counts as
     * a miss.
     */
    public static DataRequest<List<SquareTopic>, VideoGoNetSDKException> getSquareTopicList() {
        return new BaseDataRequest<List<SquareTopic>, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<List<SquareTopic>, VideoGoNetSDKException> listener) {
                // Example: cache holds 4 topics, so onResult gets 4 with LOCAL and the server is
                // not called. Cache empty and server returning 6 gives 6 with REMOTE. Both empty
                // gives the empty or null server value tagged REMOTE.
                mExecutor.execute(() -> {
                    try {
                        List<SquareTopic> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            // Returning here keeps a cache hit from also triggering a remote fetch
                            // in the same task.
                            return;
                        }
                        List<SquareTopic> remoteData = rawRemote(null);
                        if (remoteData != null && remoteData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        // Runtime exceptions from either source are not caught here and produce no
                        // callback. Only the declared VideoGoNetSDKException is forwarded.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<SquareTopic>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareTopic> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Cache value first through onLocal, then an unconditional server fetch through
            // onRemote. Both callbacks can carry null or an empty list, because neither step
            // checks size here.
            @Override
            public final void asyncGet(AsyncFlowListener<List<SquareTopic>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareTopic> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        List<SquareTopic> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous get() is cache-first via localRemote().
            @Override
            public final List<SquareTopic> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Falls through to rawRemote only when the cached list is null or has no elements. In
            // that case the server value is returned even when it is also empty.
            @Override
            public final List<SquareTopic> localRemote() throws VideoGoNetSDKException {
                List<SquareTopic> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                List<SquareTopic> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final List<SquareTopic> rawLocal(List<SquareTopic> data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getSquareTopicList();
            }

            // The server fetch goes through a fresh SquareRemoteDataSource, and its exception type
            // is the one this request declares.
            @Override
            public final List<SquareTopic> rawRemote(List<SquareTopic> data) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                return dataSource.getSquareTopicList();
            }

            @Override
            public final List<SquareTopic> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first. A network exception propagates without a cache fallback. An empty or
            // null server list falls back to the cache, and the cache value is returned whatever
            // its size.
            @Override
            public final List<SquareTopic> remoteLocal() throws VideoGoNetSDKException {
                List<SquareTopic> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                List<SquareTopic> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Read request for recommended video data. It is cache-first like the list reads, but the
     * result is a single object, so only null counts as a miss and there is no size check. isFirst
     * and hardCode are captured at construction and passed unchanged to both the Realm and the
     * remote source.
     */
    public static DataRequest<SquareVideoRecommendData, VideoGoNetSDKException> getSquareVideoRecommend(boolean isFirst, String hardCode) {
        return new BaseDataRequest<SquareVideoRecommendData, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<SquareVideoRecommendData, VideoGoNetSDKException> listener) {
                // Example: a non-null cached object is delivered tagged LOCAL and the server is
                // skipped. A null from the cache triggers rawRemote. A non-null server object is
                // tagged REMOTE, and a null server result is still delivered, as wrap of null,
                // tagged REMOTE.
                mExecutor.execute(() -> {
                    try {
                        SquareVideoRecommendData localData = rawLocal(null);
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        SquareVideoRecommendData remoteData = rawRemote(null);
                        if (remoteData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<SquareVideoRecommendData, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        SquareVideoRecommendData data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // onLocal receives the cached object, possibly null, and the server is then always
            // queried for onRemote. A fetch failure after onLocal arrives as onError.
            @Override
            public final void asyncGet(AsyncFlowListener<SquareVideoRecommendData, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        SquareVideoRecommendData localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        SquareVideoRecommendData remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final SquareVideoRecommendData get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Same order as asyncGet. A non-null cache object returns immediately. Otherwise the
            // server result is returned wrapped whether or not it is null.
            @Override
            public final SquareVideoRecommendData localRemote() throws VideoGoNetSDKException {
                SquareVideoRecommendData localData = rawLocal(null);
                if (localData != null ) {
                    return wrap(localData);
                }
                SquareVideoRecommendData remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Both arguments go to the cache lookup unchanged; the data parameter is ignored.
            @Override
            public final SquareVideoRecommendData rawLocal(SquareVideoRecommendData data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getSquareVideoRecommend(isFirst,hardCode);
            }

            // Uses the same isFirst and hardCode pair as rawLocal, so the cache read and the
            // server request see identical inputs.
            @Override
            public final SquareVideoRecommendData rawRemote(SquareVideoRecommendData data) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                return dataSource.getSquareVideoRecommend(isFirst,hardCode);
            }

            @Override
            public final SquareVideoRecommendData remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first. A VideoGoNetSDKException propagates immediately. Only a null server
            // object leads to the cache read, and that result is returned wrapped even if null.
            @Override
            public final SquareVideoRecommendData remoteLocal() throws VideoGoNetSDKException {
                SquareVideoRecommendData remoteData = rawRemote(null);
                if (remoteData != null ) {
                    return wrap(remoteData);
                }
                SquareVideoRecommendData localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Cache-first read of the SquareChannel list, built the same way as getSquareTopicList: a null
     * or empty list is a miss, and a server list is returned but not cached by this request.
     */
    public static DataRequest<List<SquareChannel>, VideoGoNetSDKException> getSquareVideoChannel() {
        return new BaseDataRequest<List<SquareChannel>, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<List<SquareChannel>, VideoGoNetSDKException> listener) {
                // Example: 2 cached channels means onResult with those 2, tagged LOCAL. An empty
                // cache and 7 server channels means 7, tagged REMOTE. Both empty delivers the
                // server value tagged REMOTE.
                mExecutor.execute(() -> {
                    try {
                        List<SquareChannel> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        List<SquareChannel> remoteData = rawRemote(null);
                        if (remoteData != null && remoteData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        // Reached when neither source had entries, so the listener still gets a
                        // callback, with the server's empty or null list.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<SquareChannel>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareChannel> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Always two callbacks on success: onLocal with the cached list, then onRemote with
            // the server list, each possibly empty.
            @Override
            public final void asyncGet(AsyncFlowListener<List<SquareChannel>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareChannel> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        List<SquareChannel> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final List<SquareChannel> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns the cached list if it has at least one element. Otherwise it returns the
            // server list, which may also be empty or null.
            @Override
            public final List<SquareChannel> localRemote() throws VideoGoNetSDKException {
                List<SquareChannel> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                List<SquareChannel> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final List<SquareChannel> rawLocal(List<SquareChannel> data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getSquareVideoChannel();
            }

            // A fresh SquareRemoteDataSource is built per call. The data argument plays no part in
            // the fetch.
            @Override
            public final List<SquareChannel> rawRemote(List<SquareChannel> data) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                return dataSource.getSquareVideoChannel();
            }

            @Override
            public final List<SquareChannel> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first, with no catch, so network failures propagate. Cache is read only when
            // the server list is null or empty.
            @Override
            public final List<SquareChannel> remoteLocal() throws VideoGoNetSDKException {
                List<SquareChannel> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                List<SquareChannel> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Cache-only read of recommended videos for channelId. This request defines no rawRemote, and
     * its async and sync read paths all call rawLocal. An empty cache is returned as is instead of
     * prompting a fetch.
     */
    public static DataRequest<List<RecommendVideoInfo>, Exception> getRecommendVideoInfo(String channelId) {
        return new BaseDataRequest<List<RecommendVideoInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<RecommendVideoInfo>, Exception> listener) {
                // Both branches send the same cached list tagged LOCAL. The size check only
                // controls the early return, so an empty or null list is still delivered once.
                mExecutor.execute(() -> {
                    try {
                        List<RecommendVideoInfo> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<RecommendVideoInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<RecommendVideoInfo> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Only onLocal is sent, with whatever the cache returned for channelId.
            @Override
            public final void asyncGet(AsyncFlowListener<List<RecommendVideoInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<RecommendVideoInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final List<RecommendVideoInfo> get() throws Exception {
                return localRemote();
            }

            // A non-empty and an empty cache result are both returned through wrap; the size check
            // does not change the outcome.
            @Override
            public final List<RecommendVideoInfo> localRemote() throws Exception {
                List<RecommendVideoInfo> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            // Looks up by the channelId captured when the request was built, ignoring the data
            // parameter.
            @Override
            public final List<RecommendVideoInfo> rawLocal(List<RecommendVideoInfo> data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getRecommendVideoInfo(channelId);
            }

            @Override
            public final List<RecommendVideoInfo> remote() throws Exception {
                return super.remote();
            }

            // Reads only the cache, like localRemote, since nothing in this request calls a remote
            // source.
            @Override
            public final List<RecommendVideoInfo> remoteLocal() throws Exception {
                List<RecommendVideoInfo> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Cache-only read of banner records. No rawRemote is defined here, and every read path returns
     * the Realm list whether it is empty or not.
     */
    public static DataRequest<List<RecommendBannerInfo>, Exception> getRecommendBannerInfo() {
        return new BaseDataRequest<List<RecommendBannerInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<RecommendBannerInfo>, Exception> listener) {
                // A hit returns early and a miss delivers the same null or empty value, both
                // tagged LOCAL, so the listener gets exactly one result on success.
                mExecutor.execute(() -> {
                    try {
                        List<RecommendBannerInfo> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<RecommendBannerInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<RecommendBannerInfo> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Single-step flow: onLocal with the cached banners, and no onRemote.
            @Override
            public final void asyncGet(AsyncFlowListener<List<RecommendBannerInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<RecommendBannerInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final List<RecommendBannerInfo> get() throws Exception {
                return localRemote();
            }

            // Returns the cached banners wrapped; an empty list is not replaced by anything.
            @Override
            public final List<RecommendBannerInfo> localRemote() throws Exception {
                List<RecommendBannerInfo> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public final List<RecommendBannerInfo> rawLocal(List<RecommendBannerInfo> data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getRecommendBannerInfo();
            }

            @Override
            public final List<RecommendBannerInfo> remote() throws Exception {
                return super.remote();
            }

            // Same body as localRemote: the banner list is taken only from the cache.
            @Override
            public final List<RecommendBannerInfo> remoteLocal() throws Exception {
                List<RecommendBannerInfo> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Cache-only read of all stored share records. The paged overload below,
     * getSquareShareList(start, size), is the one that goes to the server.
     */
    public static DataRequest<List<SquareShareInfo>, Exception> getSquareShareList() {
        return new BaseDataRequest<List<SquareShareInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<SquareShareInfo>, Exception> listener) {
                // The listener receives the cached share list tagged LOCAL, whether or not it has
                // entries.
                mExecutor.execute(() -> {
                    try {
                        List<SquareShareInfo> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<SquareShareInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareShareInfo> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Only onLocal is called, with the cached share records.
            @Override
            public final void asyncGet(AsyncFlowListener<List<SquareShareInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareShareInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final List<SquareShareInfo> get() throws Exception {
                return localRemote();
            }

            // Returns the Realm share list wrapped, regardless of its size.
            @Override
            public final List<SquareShareInfo> localRemote() throws Exception {
                List<SquareShareInfo> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public final List<SquareShareInfo> rawLocal(List<SquareShareInfo> data) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                return dataSource.getSquareShareList();
            }

            @Override
            public final List<SquareShareInfo> remote() throws Exception {
                return super.remote();
            }

            // Reads only the cache, matching localRemote.
            @Override
            public final List<SquareShareInfo> remoteLocal() throws Exception {
                List<SquareShareInfo> localData = rawLocal(null);
                if (localData != null && localData.size() >0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Server-only paged read: start and size go straight to
     * SquareRemoteDataSource.getSquareShareList. This request does not override rawLocal and none
     * of its methods call it, so pages are neither read from nor written to the cache here.
     */
    public static DataRequest<List<SquareShareInfo>, VideoGoNetSDKException> getSquareShareList(int start, int size) {
        return new BaseDataRequest<List<SquareShareInfo>, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<List<SquareShareInfo>, VideoGoNetSDKException> listener) {
                // Both branches deliver the server page tagged REMOTE. An empty or null page still
                // produces one onResult, and the size check only triggers the early return.
                mExecutor.execute(() -> {
                    try {
                        List<SquareShareInfo> remoteData = rawRemote(null);
                        if (remoteData != null && remoteData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<SquareShareInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareShareInfo> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Only onRemote is sent; there is no local step before it.
            @Override
            public final void asyncGet(AsyncFlowListener<List<SquareShareInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<SquareShareInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final List<SquareShareInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Asks only the server, like remoteLocal; a VideoGoNetSDKException propagates to the
            // caller.
            @Override
            public final List<SquareShareInfo> localRemote() throws VideoGoNetSDKException {
                List<SquareShareInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Passes the captured start and size unchanged; the data parameter is ignored.
            @Override
            public final List<SquareShareInfo> rawRemote(List<SquareShareInfo> data) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                return dataSource.getSquareShareList(start,size);
            }

            @Override
            public final List<SquareShareInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<SquareShareInfo> remoteLocal() throws VideoGoNetSDKException {
                List<SquareShareInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() >0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }
        };
    }

    /**
     * Write-only request that empties the cached share list through clearSquareShareList. Like the
     * save requests, every executing path ends in a local call and never touches the network,
     * apart from asyncRemote invoking the inherited remote().
     */
    public static DataRequest<Boolean, Exception> clearSquareShareList() {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // Runs the clear on mExecutor. True tagged LOCAL is sent once clearSquareShareList
                // returns, and any Exception goes to onError.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous get() clears the cache through remoteLocal() and returns true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // A new Realm data source performs the clear; true is returned if it does not throw.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.clearSquareShareList();
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Server-only check that returns a Boolean from SquareRemoteDataSource.checkSquareShare. No
     * rawLocal is defined here, and every method other than asyncRemote calls rawRemote directly.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkSquareShare() {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // rawRemote's Boolean is unboxed into a primitive boolean, then rewrapped for the
                // listener and tagged REMOTE.
                mExecutor.execute(() -> {
                    try {
                        boolean remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        boolean data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Flow variant with only a remote step: onRemote receives the server's answer and
            // onLocal is never called.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        boolean remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // localRemote and remoteLocal share this body: one server call, unboxed with
            // booleanValue() and wrapped again.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null).booleanValue());
            }

            @Override
            public final Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                return dataSource.checkSquareShare();
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null).booleanValue());
            }
        };
    }

    /**
     * Deletes the share identified by squareId both from the Realm cache and on the server. The
     * order depends on the method. asyncGet, the flow variant and localRemote delete locally
     * first, so a server failure leaves the record already removed from the cache. remoteLocal
     * deletes on the server first, so a failure there leaves the cache untouched.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteSquareShare(String squareId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Local delete, then remote delete. The listener gets true tagged REMOTE only
                // after both succeed. A VideoGoNetSDKException from the server call goes to
                // onError after the cache row is already gone.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // onLocal(true) is sent after the cache delete and before the server call starts. If
            // the server then fails, the listener sees onLocal followed by onError.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous get() uses the local-first order through localRemote().
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // The local delete runs through a fresh SquareRealmDataSource. rawLocal declares no
            // checked exception, so a failure here can only be a runtime exception.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                SquareRealmDataSource dataSource = new SquareRealmDataSource(getInstance());
                dataSource.deleteSquareShare(squareId);
                return true;
            }

            // The same squareId is sent to the server. VideoGoNetSDKException from the data source
            // propagates to the caller.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                dataSource.deleteSquareShare(squareId);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first. If rawRemote throws, rawLocal is never reached and the cached record
            // remains.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Server-only request that sends cancelSquareShare for squareId. No rawLocal is defined, so
     * the cache is not changed here, unlike deleteSquareShare.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> cancelSquareShare(String squareId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Success delivers true tagged REMOTE after the server call returns. Only
                // VideoGoNetSDKException is routed to onError.
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Flow variant with only a remote step, so onRemote(true) is the only success
            // callback.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Both localRemote and remoteLocal make the single server call and return true.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Builds a fresh SquareRemoteDataSource and cancels the captured squareId. The return
            // value does not come from the data source.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                SquareRemoteDataSource dataSource = new SquareRemoteDataSource(getInstance());
                dataSource.cancelSquareShare(squareId);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }
}
