/*
 * Exposes the cloud video-days lookup as a DataRequest built around one lazily created shared
 * repository. Each overridden path except remote() calls rawRemote, which builds a new remote data
 * source bound to that shared instance and queries it; no local source is read there. The
 * synchronous get, localRemote and remoteLocal methods return the wrapped remote list on the
 * calling thread. The asyncGet and asyncRemote variants run the lookup on mExecutor and deliver
 * the result or the exception through runOnUiThread. Listener registration also goes through the
 * shared instance.
 */
package com.videogo.playbackcomponent.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.playbackcomponent.http.data.impl.PlaybackCloudRemoteDataSource;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;

import java.util.List;

/**
 * 回放模块 是否有云录像
 */
public class PlaybackCloudRepository extends BaseRepository {
    /**
     * The field is volatile so that a thread reading it outside the lock in getInstance sees a
     * fully built instance once the field is non-null.
     */
    public static volatile PlaybackCloudRepository mInstance;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static PlaybackCloudRepository getInstance() {
        if (mInstance == null) {
            synchronized (PlaybackCloudRepository.class) {
                if (mInstance == null) {
                    mInstance = new PlaybackCloudRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call returns a new request object that captures deviceSerial and channelNo. The lookup
     * runs only inside the request's methods below.
     */
    public static DataRequest<List<ItemVideoDay>, Exception> hasVideoDays(final String deviceSerial, final int channelNo) {
        return new BaseDataRequest<List<ItemVideoDay>, Exception>() {


            @Override
            public final List<ItemVideoDay> rawRemote(List<ItemVideoDay> localData) throws Exception {
                PlaybackCloudDataSource dataSource = new PlaybackCloudRemoteDataSource(getInstance());
                return dataSource.hasVideoDays(deviceSerial, channelNo);
            }


            @Override
            public final List<ItemVideoDay> remoteLocal() throws Exception {
                List<ItemVideoDay> finalRemoteData = rawRemote(null);
                // Both branches return the same wrapped value, so an empty or null list is passed
                // to wrap just like a non-empty one.
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            @Override
            public final void asyncGet(final AsyncListener<List<ItemVideoDay>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ItemVideoDay> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Without this return, the non-empty result would be delivered a
                                // second time by the block below.
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            // Exceptions from building the data source or from the lookup go to
                            // onError instead of escaping the executor thread. They are dropped
                            // when there is no listener.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<ItemVideoDay>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ItemVideoDay> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<ItemVideoDay>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ItemVideoDay> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final List<ItemVideoDay> localRemote() throws Exception {
                // Despite the local-first name, no local data is read. The result is the remote
                // list from rawRemote, wrapped whether or not it is empty.
                List<ItemVideoDay> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            @Override
            public final List<ItemVideoDay> remote() throws Exception {
                // Delegates entirely to BaseDataRequest.remote(); this override adds no behavior
                // of its own.
                List<ItemVideoDay> data = super.remote();
                return data;
            }

            @Override
            public final List<ItemVideoDay> get() throws Exception {
                // The synchronous get goes through localRemote, so it blocks the calling thread
                // until the remote lookup returns or throws.
                List<ItemVideoDay> data = localRemote();
                return data;
            }
        };
    }

    /**
     * A null listener is ignored instead of being passed to addListener. Registration uses the
     * shared instance, so every caller registers with the same repository.
     */
    public static <T> void registerListener(Class<T> serviceClass, T listener) {
        if (listener != null) {
            getInstance().addListener(serviceClass, listener);
        }
    }

    /**
     * Mirrors registerListener. A null listener is ignored, and removal is made on the same shared
     * instance.
     */
    public static <T> void unregisterListener(Class<T> serviceClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(serviceClass, listener);
        }
    }
}
