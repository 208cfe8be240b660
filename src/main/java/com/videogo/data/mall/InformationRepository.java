/*
 * Fetches the latest information record from a remote data source and hands it to callers either
 * directly or through listener callbacks. A lazily created shared repository instance is passed to
 * each remote data source and also holds registered listeners. getRecentInformation returns a
 * fresh request object whose synchronous entry points, apart from remote, all end in rawRemote.
 * The asynchronous variants run the fetch on the inherited executor and post the result, or a
 * VideoGoNetSDKException, back through runOnUiThread. No local store is read or written here, and
 * every onResult call tags its value From.REMOTE.
 */
package com.videogo.data.mall;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.mall.impl.InformationRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.Information;

/**
 * Information Repository
 *
 */
public class InformationRepository extends BaseRepository {

    /**
     * Shared instance, created on first use by getInstance; volatile so a thread that reads a
     * non-null reference also sees the fully constructed object.
     */
    public static volatile InformationRepository mInstance;

    public InformationRepository() {
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls free of the lock. Example: two
     * threads both see null, and one enters the block and creates the instance. The other then
     * enters, sees non-null and returns that same object.
     */
    public static InformationRepository getInstance() {
        if (mInstance == null) {
            synchronized (InformationRepository.class) {
                // Re-checked under the class lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (mInstance == null) {
                    mInstance = new InformationRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取最新资讯
     *
     * @return DataRequest<Information, VideoGoNetSDKException>
     */
    public static DataRequest<Information, VideoGoNetSDKException> getRecentInformation() {
        // A new request object is built on every call, so it holds no state between calls. The
        // network fetch happens only when one of its get, remote or async methods is invoked.
        return new BaseDataRequest<Information, VideoGoNetSDKException>() {

            @Override
            public Information rawRemote(Information data) throws VideoGoNetSDKException {
                // The data argument is ignored. Each call creates a new remote data source bound
                // to the shared repository and returns whatever it fetched, which may be null. A
                // VideoGoNetSDKException propagates to the caller.
                return new InformationRemoteDataSource(InformationRepository.getInstance()).getRecentInformation();
            }

            @Override
            public Information remote() throws VideoGoNetSDKException {
                // Defers to the BaseDataRequest implementation; the result reaches asyncRemote
                // without a wrap call here.
                return super.remote();
            }

            @Override
            public Information get() throws VideoGoNetSDKException {
                // The default synchronous read runs the same path as localRemote, so it performs
                // one remote fetch.
                return localRemote();
            }

            @Override
            public Information localRemote() throws VideoGoNetSDKException {
                // Both branches pass the fetched value, null or not, to wrap. A null fetch
                // therefore yields wrap(null) rather than an exception.
                Information data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public Information remoteLocal() throws VideoGoNetSDKException {
                // Behaves the same as localRemote here: one remote fetch followed by wrap, with no
                // local step before or after.
                Information data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public void asyncGet(final AsyncListener<Information, VideoGoNetSDKException> listener) {
                // The fetch runs on the inherited executor, not the calling thread. A null
                // listener still triggers the fetch, but nothing is notified afterwards.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Information informationData = rawRemote(null);

                            // check whether null
                            if (informationData != null) {
                                // NOT flow, just notify the result only.
                                if (listener != null) {
                                    // Callbacks are posted through runOnUiThread so the listener
                                    // runs on the UI thread, not the executor thread.
                                    // informationData is final so the inner Runnable can capture
                                    // it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(informationData),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    // The null branch delivers wrap(informationData) with
                                    // From.REMOTE exactly as the non-null branch does, so
                                    // listeners must handle a wrapped null.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(informationData),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                // Errors from rawRemote are caught here and posted to onError on
                                // the UI thread, so onResult and onError are not both called for
                                // one request.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Information, VideoGoNetSDKException> listener) {
                // Uses remote() instead of rawRemote. The value is handed to onResult as returned,
                // without wrap, unlike asyncGet.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // try the remote method
                            final Information informationData = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(
                                                informationData,
                                                From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Information, VideoGoNetSDKException> listener) {
                // Flow variant: a successful fetch, including a null one, is reported once through
                // onRemote after wrap. No local callback is made.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Information informationData = rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(informationData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    public static <T> void registerListener(Class<T> type, T t) {
        // A null listener is ignored. Otherwise it is stored on the shared instance, which
        // getInstance creates if needed.
        if (t != null) {
            getInstance().addListener(type, t);
        }
    }

    public static <T> void unregisterListener(Class<T> type, T t) {
        if (t != null) {
            getInstance().removeListener(type, t);
        }
    }
}
