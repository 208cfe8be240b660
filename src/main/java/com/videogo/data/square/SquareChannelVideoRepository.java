/*
 * Keeps one shared repository instance and builds request objects for square-channel videos. The
 * first request reads a paged video list from the local store first and falls back to the remote
 * data source. The second writes a list of SquareVideo to the local store, and the third reads a
 * channel's stored videos with no network step. Each factory returns an anonymous BaseDataRequest
 * whose async methods submit work to mExecutor, compute the value with rawLocal or rawRemote, and
 * hand either the result or the caught exception to the listener through runOnUiThread. Every data
 * source is built fresh per call and given getInstance(), the same instance that
 * register/unregisterListener add listeners to or remove them from.
 */
package com.videogo.data.square;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.square.impl.SquareChannelVideoRealmDataSource;
import com.videogo.data.square.impl.SquareChannelVideoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.square.SquareChannelVideoListResp;
import com.videogo.model.v3.square.SquareVideo;

import java.util.List;

/**
 * Instance state is used only as the listener holder and as the owner object handed to each data
 * source; all request factories are static and reach the instance only through getInstance().
 */
public class SquareChannelVideoRepository extends BaseRepository {

    /**
     * Declared volatile so that, under the Java memory model, a thread that reads a non-null
     * reference outside the lock also sees a fully constructed object.
     */
    public static volatile SquareChannelVideoRepository mInstance;

    public static SquareChannelVideoRepository getInstance() {
        // The outer check skips the lock once the instance exists, so later calls cost one
        // volatile read.
        if (mInstance == null) {
            synchronized (SquareChannelVideoRepository.class) {
                // Re-checked under the class lock because two threads can both pass the outer
                // check; without this each would create its own instance and one set of listeners
                // would be lost.
                if (mInstance == null) {
                    mInstance = new SquareChannelVideoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取广场频道下的视频列表
     *
     * @param channelCode 频道id
     * @param pageNo      当前页码
     * @param pageSize    每页的数量
     */
    public static DataRequest<SquareChannelVideoListResp, VideoGoNetSDKException> getSquareChannelVideoList(
            final String channelCode, final int pageNo, final int pageSize) {
        // Each call returns a new request bound to the final channelCode, pageNo and pageSize;
        // nothing is read until one of its methods runs.
        return new BaseDataRequest<SquareChannelVideoListResp, VideoGoNetSDKException>() {
            // Local data first; falls back to remote when nothing is stored locally
            @Override
            public final void asyncGet(final AsyncListener<SquareChannelVideoListResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local data wins. A non-null page from the local data source is
                            // reported as From.LOCAL, and the return below stops the network
                            // request from being made.
                            final SquareChannelVideoListResp finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                // Without this return the remote source would also be queried and
                                // the listener would get a second onResult.
                                return;
                            }
                            // Reached only when the local page is null; a VideoGoNetSDKException
                            // thrown here skips straight to the catch, so the listener gets
                            // onError and no onResult.
                            final SquareChannelVideoListResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // Both sources gave null, so the listener still receives exactly one
                            // onResult, carrying wrap(null) and tagged From.REMOTE; callers must
                            // be ready for that value.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<SquareChannelVideoListResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote(), which for this request defers to the base
                            // class; the value is passed on without wrap, unlike the asyncGet
                            // paths.
                            final SquareChannelVideoListResp data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Delivers local data, then remote data
            @Override
            public final void asyncGet(final AsyncFlowListener<SquareChannelVideoListResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the single-result asyncGet, the local value is reported even
                            // when it is null, and the remote source is always queried afterwards.
                            final SquareChannelVideoListResp finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            // Both callbacks are queued through runOnUiThread in local-then-remote
                            // order; if this call throws, the listener has already had onLocal
                            // queued and then receives onError instead of onRemote.
                            final SquareChannelVideoListResp finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final SquareChannelVideoListResp get() throws VideoGoNetSDKException {
                // A blocking get uses the same local-first rule as asyncGet(AsyncListener), so it
                // can return stored data without touching the network.
                return localRemote();
            }

            @Override
            public final SquareChannelVideoListResp localRemote() throws VideoGoNetSDKException {
                // Example: a stored page gives wrap(local); no stored page but a remote page gives
                // wrap(remote); both null gives wrap(null). A remote exception propagates to the
                // caller.
                SquareChannelVideoListResp resp = rawLocal(null);
                if (resp != null) {
                    return wrap(resp);
                }
                SquareChannelVideoListResp remoteResp = rawRemote(null);
                if (remoteResp != null) {
                    return wrap(remoteResp);
                }
                return wrap(remoteResp);
            }

            @Override
            public final SquareChannelVideoListResp rawRemote(SquareChannelVideoListResp squareChannelVideoListResp) throws VideoGoNetSDKException {
                // A new remote data source is created on each call and given the singleton as its
                // owner; it is queried with the captured channel code and paging values.
                return new SquareChannelVideoRemoteDataSource(SquareChannelVideoRepository.getInstance()).
                        getSquareChannelVideoList(channelCode, pageNo, pageSize);
            }

            @Override
            public final SquareChannelVideoListResp rawLocal(SquareChannelVideoListResp squareChannelVideoListResp) {
                // The local read declares no checked exception, so only rawRemote can produce the
                // VideoGoNetSDKException caught by the async paths.
                return new SquareChannelVideoRealmDataSource(SquareChannelVideoRepository.getInstance())
                        .getSquareChannelVideoList(channelCode, pageNo, pageSize);
            }

            @Override
            public final SquareChannelVideoListResp remote() throws VideoGoNetSDKException {
                // asyncRemote depends on this delegation to the base class for its network result.
                return super.remote();
            }

            @Override
            public final SquareChannelVideoListResp remoteLocal() throws VideoGoNetSDKException {
                // Reverse order of localRemote: the network comes first and the local store is
                // read only when the remote page is null. A remote exception propagates without
                // any local fallback.
                SquareChannelVideoListResp resp = rawRemote(null);
                if (resp != null) {
                    return wrap(resp);
                }
                SquareChannelVideoListResp localResp = rawLocal(null);
                if (localResp != null) {
                    return wrap(localResp);
                }
                return wrap(localResp);
            }
        };
    }

    public static <T> void registerListener(Class<T> tClass, T listener) {
        if (listener != null) {
            // Null listeners are ignored; a non-null one is added to the singleton, which is
            // created on first use.
            getInstance().addListener(tClass, listener);
        }
    }

    //保存广场频道下的视频列表
    public static DataRequest<Boolean, Exception> saveSquareChannelVideoList(final List<SquareVideo> squareVideos) {
        // The only work this request does is writing squareVideos through the local data source;
        // the Boolean result is true once the write call returns.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is not examined; reaching the next line only means
                            // the save returned without throwing, so the listener gets true tagged
                            // From.LOCAL.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After remote() returns, the listener is given null rather than a
                            // Boolean, still tagged From.REMOTE.
                            remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant reports only onLocal(true) or onError; this request
                            // never calls onRemote.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                // Synchronous get routes through remoteLocal, which for this request only performs
                // the local save, so no network step happens.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                // Same effect as remoteLocal: save, then true.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                // This is where the list is actually written; true is returned once
                // saveSquareChannelVideoList returns, and any exception it throws reaches the
                // caller.
                new SquareChannelVideoRealmDataSource(SquareChannelVideoRepository.getInstance()).
                        saveSquareChannelVideoList(squareVideos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                // Exposed for asyncRemote; this request adds no network work of its own.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    public static <T> void unregisterListener(Class<T> tClass, T listener) {
        if (listener != null) {
            // Mirrors registerListener: null is ignored, and removal goes through the singleton,
            // creating it if it does not exist yet.
            getInstance().removeListener(tClass, listener);
        }
    }

    //根据频道ID获取频道下的视频数据 不需要网络
    public static DataRequest<List<SquareVideo>, Exception> getSquareChannelVideoList(final String channelCode) {
        // Reads the channel's stored videos by channelCode only, with no paging and no network
        // step.
        return new BaseDataRequest<List<SquareVideo>, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<List<SquareVideo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SquareVideo> finalLocalData = rawLocal(null);
                            // A non-empty list is reported as From.LOCAL and the method returns.
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // A null or empty list also reaches the listener as From.LOCAL, so
                            // both outcomes carry the same source tag and there is no remote
                            // fallback.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<SquareVideo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() here defers to the base class; its result is passed on
                            // unwrapped with From.REMOTE.
                            final List<SquareVideo> data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<SquareVideo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the local value is delivered, even when null or empty; this
                            // flow never calls onRemote.
                            final List<SquareVideo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final List<SquareVideo> get() throws Exception {
                // Blocking get delegates to localRemote, which reads only the local store.
                return localRemote();
            }

            @Override
            public final List<SquareVideo> localRemote() throws Exception {
                // Example: a list of three videos gives wrap(list); an empty list gives wrap of
                // the empty list; null gives wrap(null). Both branches make the same call, so
                // every outcome is wrap of the stored value.
                List<SquareVideo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<SquareVideo> rawLocal(List<SquareVideo> squareVideos) {
                // The local data source is created per call with the singleton as owner and asked
                // for the whole channel list by channelCode.
                return new SquareChannelVideoRealmDataSource(SquareChannelVideoRepository.getInstance())
                        .getSquareChannelVideoList(channelCode);
            }

            @Override
            public final List<SquareVideo> remote() throws Exception {
                // Delegates to the base class; asyncRemote takes its value from here.
                return super.remote();
            }

            @Override
            public final List<SquareVideo> remoteLocal() throws Exception {
                // Behaves the same as localRemote: the local store is the only source, so the
                // remote-first order gives no network read here.
                List<SquareVideo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }
}
