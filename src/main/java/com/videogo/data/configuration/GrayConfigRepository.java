/*
 * Serves gray configuration records (GrayConfigInfo, selected by GrayConfigType) through a single
 * process-wide repository that hands out DataRequest objects, which callers then run synchronously
 * or asynchronously. Each read request can use two sources: GrayConfigRemoteDataSource and
 * GrayConfigRealmDataSource. get and localRemote try local first, remoteLocal tries remote first,
 * and the first usable answer is returned. The save requests write through the local data source
 * and report true. Every data source is built fresh around getInstance(), so the singleton is the
 * shared state. Async variants run their work through mExecutor and deliver results to listeners
 * via runOnUiThread.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.configuration.impl.GrayConfigRealmDataSource;
import com.videogo.data.configuration.impl.GrayConfigRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;

import java.util.List;

/**
 * Data Repository layer class.
 */
public class GrayConfigRepository extends BaseRepository {

    /**
     * Held as volatile so that the double-checked locking in getInstance publishes a fully
     * constructed repository to other threads, not one whose fields are still being set.
     */
    public static volatile GrayConfigRepository mInstance;

    /**
     * Lazily creates the single instance. The unsynchronized null check keeps the common path
     * lock-free, and the second check inside the class lock stops two threads that both saw null
     * from each building a repository.
     */
    public static GrayConfigRepository getInstance() {
        if (mInstance == null) {
            synchronized (GrayConfigRepository.class) {
                if (mInstance == null) {
                    mInstance = new GrayConfigRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is silently ignored. Otherwise the listener is added under tClass on the
     * singleton, which creating it first if no instance exists yet.
     */
    public static <T> void registerListener(Class<T> tClass, T listener) {
        if (listener != null) {
            getInstance().addListener(tClass, listener);
        }
    }

    /**
     * Mirror of registerListener: a null listener is a no-op, and removal goes through the same
     * singleton, so pass the same tClass and listener that were registered.
     */
    public static <T> void unregisterListener(Class<T> tClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(tClass, listener);
        }
    }

    /**
     * Only builds the request and queries no source itself. grayTypes is captured, so every later
     * call on the returned request asks both sources for the same types.
     */
    public static DataRequest<List<GrayConfigInfo>, VideoGoNetSDKException> getGrayConfig(final GrayConfigType... grayTypes) {
        return new BaseDataRequest<List<GrayConfigInfo>, VideoGoNetSDKException>() {

            @Override
            public List<GrayConfigInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote first: a non-null, non-empty remote list is returned at once. An
                // exception from rawRemote propagates, and the local source is then never
                // consulted.
                List<GrayConfigInfo> data = rawRemote(null);
                if (data != null && data.size() > 0)
                    return wrap(data);
                // Reached when remote gave null or an empty list. The local value is returned even
                // if it is also null or empty; for example, an empty remote list followed by a
                // null local result yields wrap(null).
                data = rawLocal(null);
                if (data != null && data.size() > 0)
                    return wrap(data);
                return wrap(data);
            }

            // The synchronous default read is local-first, so stored records are preferred over a
            // remote fetch.
            @Override
            public List<GrayConfigInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public List<GrayConfigInfo> localRemote() throws VideoGoNetSDKException {
                // rawLocal declares no checked exception, so only the remote fallback below can
                // throw VideoGoNetSDKException from this method.
                List<GrayConfigInfo> data = rawLocal(null);
                if (data != null && data.size() > 0)
                    return wrap(data);
                // The remote source is asked only when local gave null or an empty list, and its
                // answer is returned as is even when it is empty too.
                data = rawRemote(null);
                if (data != null && data.size() > 0)
                    return wrap(data);
                return wrap(data);
            }

            @Override
            public List<GrayConfigInfo> remote() throws VideoGoNetSDKException {
                // asyncRemote below calls this method, so changing what it returns changes what
                // asyncRemote delivers to its listener.
                return super.remote();
            }

            // The data argument is ignored. Each call builds a new remote data source bound to the
            // singleton and asks it for grayTypes.
            @Override
            public List<GrayConfigInfo> rawRemote(List<GrayConfigInfo> data) throws VideoGoNetSDKException {
                return new GrayConfigRemoteDataSource(getInstance()).getGrayConfig(grayTypes);
            }

            // Same shape as rawRemote, but it uses the Realm-backed local source, which declares
            // no checked exception.
            @Override
            public List<GrayConfigInfo> rawLocal(List<GrayConfigInfo> data) {
                return new GrayConfigRealmDataSource(getInstance()).getGrayConfig(grayTypes);
            }

            // Runs remote() through mExecutor and passes either the unwrapped result, tagged
            // REMOTE, or the VideoGoNetSDKException to the listener via runOnUiThread. With a null
            // listener the fetch still runs, but nothing is reported.
            @Override
            public void asyncRemote(final AsyncListener<List<GrayConfigInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<GrayConfigInfo>  r = remote();
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(r, From.REMOTE);
                                    }
                                });
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // Two-phase delivery: onLocal gets the local result, even when it is null or empty,
            // and then the remote fetch runs regardless and onRemote gets its result. If the
            // remote fetch throws, onError is posted after the onLocal that was already posted, so
            // a listener can see both.
            @Override
            public void asyncGet(final AsyncFlowListener<List<GrayConfigInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<GrayConfigInfo> r = rawLocal(null);
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(r));
                                    }
                                });

                            final List<GrayConfigInfo> fr = rawRemote(null);
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(fr));
                                    }
                                });
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // Single-answer delivery: the first non-empty list, local before remote, is sent with
            // its From tag. The early returns ensure that only one onResult is posted per run.
            @Override
            public void asyncGet(final AsyncListener<List<GrayConfigInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            final List<GrayConfigInfo> lr = rawLocal(null);
                            if (lr != null && lr.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(lr), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            // Reached only when the local result was null or empty; a non-empty
                            // remote list is then reported as REMOTE.
                            final List<GrayConfigInfo> fr = rawRemote(null);
                            if (fr != null && fr.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(fr), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Both sources came back null or empty, and the remote value is still
                            // reported as REMOTE. For example, an empty remote list arrives as
                            // wrap of that empty list, so the listener gets an empty payload
                            // rather than an error.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(fr), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that stores the given list through the local data source. The list
     * reference is captured, so any changes made to it before the request runs are included in the
     * write.
     */
    public static DataRequest<Boolean, Exception> saveGrayConfig(final List<GrayConfigInfo> grayConfigs) {
        return new BaseDataRequest<Boolean, Exception>() {
            // get, localRemote and remoteLocal all reduce to one rawLocal write followed by true,
            // and none of them reads data back.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Writes the captured list through a fresh Realm data source. The Boolean argument is
            // ignored, and true is returned whenever the save returns without throwing.
            @Override
            public Boolean rawLocal(Boolean data) {
                new GrayConfigRealmDataSource(getInstance()).saveGrayConfig(grayConfigs);
                return true;
            }

            // The flow variant reports success only through onLocal(true) and never calls
            // onRemote. Because the catch covers Exception, runtime failures from the write also
            // reach onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                        } catch (final Exception e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // Calls the inherited remote() through mExecutor. On success the listener receives
            // null, not a Boolean, tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                        } catch (final Exception e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // rawLocal returns true whenever it returns, so a successful write reaches the LOCAL
            // branch, while a thrown exception goes to onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            boolean lr = rawLocal(null);
                            if (lr) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(true, From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                        } catch (final Exception e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }
        };
    }

    /**
     * Single-type counterpart of the list request. It uses the same source orderings, but a result
     * counts as found whenever it is non-null; there is no emptiness test.
     */
    public static DataRequest<GrayConfigInfo, VideoGoNetSDKException> getGrayConfig(final GrayConfigType grayType) {
        return new BaseDataRequest<GrayConfigInfo, VideoGoNetSDKException>() {
            @Override
            public GrayConfigInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Local first, and remote only when local gives null. If both give null, wrap(null) is
            // returned.
            @Override
            public GrayConfigInfo localRemote() throws VideoGoNetSDKException {
                GrayConfigInfo data = rawLocal(null);
                if (data != null)
                    return wrap(data);
                data = rawRemote(null);
                if (data != null)
                    return wrap(data);
                return wrap(data);
            }

            @Override
            public GrayConfigInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote first: an exception from the remote source propagates before the local source
            // is tried.
            @Override
            public GrayConfigInfo remoteLocal() throws VideoGoNetSDKException {
                GrayConfigInfo data = rawRemote(null);
                if (data != null)
                    return wrap(data);
                data = rawLocal(null);
                if (data != null)
                    return wrap(data);
                return wrap(data);
            }

            // Asks a new remote data source, bound to the singleton, for this one grayType; the
            // data argument is unused.
            @Override
            public GrayConfigInfo rawRemote(GrayConfigInfo data) throws VideoGoNetSDKException {
                return new GrayConfigRemoteDataSource(getInstance()).getGrayConfig(grayType);
            }

            // Local lookup of grayType through a fresh Realm data source, which declares no
            // checked exception.
            @Override
            public GrayConfigInfo rawLocal(GrayConfigInfo data) {
                return new GrayConfigRealmDataSource(getInstance()).getGrayConfig(grayType);
            }

            // Same flow as the list version: remote() runs through mExecutor, and either the
            // result tagged REMOTE or the exception is delivered through runOnUiThread.
            @Override
            public void asyncRemote(final AsyncListener<GrayConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final GrayConfigInfo  r = remote();
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(r, From.REMOTE);
                                    }
                                });
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // onLocal receives the local record even when it is null, and the remote fetch always
            // follows. A remote failure produces onError after onLocal.
            @Override
            public void asyncGet(final AsyncFlowListener<GrayConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final GrayConfigInfo r = rawLocal(null);
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(r));
                                    }
                                });

                            final GrayConfigInfo fr = rawRemote(null);
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(fr));
                                    }
                                });
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // The first non-null record wins: a local record is reported as LOCAL, otherwise a
            // remote record as REMOTE.
            @Override
            public void asyncGet(final AsyncListener<GrayConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            final GrayConfigInfo lr = rawLocal(null);
                            if (lr != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(lr), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            final GrayConfigInfo fr = rawRemote(null);
                            if (fr != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(fr), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Neither source had the record, so fr is null here and the listener
                            // gets wrap(null) tagged REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(fr), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }
        };
    }

    /**
     * Single-record save that behaves like the list save above: it writes the captured grayConfig
     * through the local data source.
     */
    public static DataRequest<Boolean, Exception> saveGrayConfig(final GrayConfigInfo grayConfig) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // The Boolean argument is ignored; true means the Realm save returned without
            // throwing.
            @Override
            public Boolean rawLocal(Boolean data) {
                new GrayConfigRealmDataSource(getInstance()).saveGrayConfig(grayConfig);
                return true;
            }

            // Reports success only through onLocal(true), and a failure of any Exception type goes
            // to onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                        } catch (final Exception e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // On success the listener receives null tagged REMOTE, rather than true.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                        } catch (final Exception e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // Because rawLocal either returns true or throws, a successful write always posts
            // onResult(true, LOCAL).
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            boolean lr = rawLocal(null);
                            if (lr) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(true, From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                        } catch (final Exception e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }
        };
    }
}
