/*
 * Gives access to OEM package info through a shared repository singleton that holds listeners and
 * builds request objects. getOEMPackageInfo returns a request that reads from
 * OEMPackageRealmDataSource and falls back to OEMPackageRemoteDataSource. It can run
 * synchronously, or on mExecutor with results posted through runOnUiThread. saveOEMPackageInfo
 * returns a request whose paths write the captured info to OEMPackageRealmDataSource and report
 * true. Each data source is built fresh on every call and is handed the repository singleton.
 */
package com.videogo.data.oem;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.oem.impl.OEMPackageRealmDataSource;
import com.videogo.data.oem.impl.OEMPackageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.OEMPackageInfo;

/**
 * Singleton repository. The static helpers below send every listener registration to the one
 * shared instance returned by getInstance.
 */
public class OEMPackageRepository extends BaseRepository {
    /**
     * The field is volatile so that a thread seeing a non-null value in the unlocked check of
     * getInstance also sees a fully constructed object.
     */
    public static volatile OEMPackageRepository mInstance;
    public static OEMPackageRepository getInstance() {
        // Double-checked locking: this outer check avoids taking the lock once the instance
        // exists, and the inner check stops two threads that both saw null from creating two
        // instances.
        if (mInstance == null) {
            synchronized (OEMPackageRepository.class) {
                if (mInstance == null) {
                    mInstance = new OEMPackageRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null action is ignored and never reaches addListener. Any call, even one with a null
     * action, still forces the singleton to be created.
     */
    public static <T> void registerListener(Class<T> clazz, T action) {
        if (action != null) {
            getInstance().addListener(clazz, action);
        }
    }

    /**
     * Mirrors registerListener: a null action does nothing.
     */
    public static <T> void unregisterListener(Class<T> clazz, T action) {
        if (action != null) {
            getInstance().removeListener(clazz, action);
        }
    }

    /**
     * Each call builds a new request object, and nothing is read until one of its methods is
     * invoked.
     */
    public static DataRequest<OEMPackageInfo, VideoGoNetSDKException> getOEMPackageInfo() {
        return new BaseDataRequest<OEMPackageInfo, VideoGoNetSDKException>() {
            // Local first, then remote; the result is delivered on the UI thread
            @Override
            public final void asyncGet(final AsyncListener<OEMPackageInfo, VideoGoNetSDKException> listener) {
                // The lookup runs on mExecutor, and every listener call in this method is posted
                // through runOnUiThread, so the listener is never invoked on the executor thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OEMPackageInfo localData = rawLocal(null);
                            // A local hit short-circuits the lookup, so the remote source is not
                            // contacted.
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Without this return, the remote fetch would also run and the
                                // listener would get a second onResult.
                                return;
                            }
                            final OEMPackageInfo remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when both sources returned null. The listener still
                            // gets exactly one onResult, carrying wrap of the null remote value
                            // and tagged REMOTE, so callers must cope with that value.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only rawRemote declares VideoGoNetSDKException, so this branch
                            // covers remote failures. In that case the listener gets onError
                            // instead of onResult.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<OEMPackageInfo, VideoGoNetSDKException> listener) {
                // Skips the local source and goes through remote(). The value is passed to
                // onResult exactly as remote() returns it, without wrap.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OEMPackageInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the local value and then the remote value
            @Override
            public final void asyncGet(final AsyncFlowListener<OEMPackageInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant always reports twice on success. onLocal is queued
                            // even when the local value is null, and then the remote source is
                            // fetched regardless of what local returned.
                            final OEMPackageInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // The remote fetch begins only after the onLocal post has been queued.
                            final OEMPackageInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A remote failure arrives after onLocal was already posted, so a
                            // listener can see onLocal followed by onError with no onRemote.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous read with the same priority as the single-result asyncGet: local first,
            // then remote.
            @Override
            public final OEMPackageInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final OEMPackageInfo localRemote() throws VideoGoNetSDKException {
                // Trace: if local returns X, wrap(X) is returned and remote is never called. If
                // local is null and remote returns Y, the result is wrap(Y). If both are null, the
                // result is wrap(null).
                OEMPackageInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                OEMPackageInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                return wrap(remoteInfo);
            }

            // The argument is ignored. Each call constructs a new local data source bound to the
            // singleton and reads the stored info.
            @Override
            public final OEMPackageInfo rawLocal(OEMPackageInfo value) {
                    return new OEMPackageRealmDataSource(getInstance()).getOEMPackageInfo();
            }

            // The argument is ignored here as well. A VideoGoNetSDKException from the remote
            // source propagates to the caller, and the callers above turn it into onError.
            @Override
            public final OEMPackageInfo rawRemote(OEMPackageInfo value) throws VideoGoNetSDKException {
                    return new OEMPackageRemoteDataSource(getInstance()).getOEMPackageInfo();
            }

            // Defers to the BaseDataRequest implementation.
            @Override
            public final OEMPackageInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Reverse priority: the remote source is tried first. If rawRemote throws, the
            // exception propagates and the local source is not consulted as a fallback.
            @Override
            public final OEMPackageInfo remoteLocal() throws VideoGoNetSDKException {
                OEMPackageInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                OEMPackageInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                return wrap(localInfo);
            }
        };
    }

    /**
     * The returned request captures oemPackageInfo. Every invocation of one of its paths performs
     * the write again.
     */
    public static DataRequest<Boolean, Exception> saveOEMPackageInfo(final OEMPackageInfo oemPackageInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal does the write and its return value is discarded. If the
                            // write completes, the listener is told true from LOCAL.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Catches any Exception, including runtime ones, so a failed write
                            // reaches the listener as onError.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            // Uses the base remote() rather than the local write. On success the
                            // listener receives null, not a Boolean.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            // Performs only the local write, then calls onLocal(true). onRemote is
                            // never invoked on this path.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // get resolves through remoteLocal, which performs a single local write and returns
            // true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // The write is unconditional and the parameter is ignored. oemPackageInfo is passed to
            // saveOEMPackageInfo as captured, so a null argument reaches the data source
            // unchanged. True is returned whenever that call completes without throwing.
            @Override
            public final Boolean rawLocal(Boolean value) {
                new OEMPackageRealmDataSource(getInstance()).saveOEMPackageInfo(oemPackageInfo);
                return true;
            }

            // Defers to the BaseDataRequest implementation.
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Does the same as localRemote: one local write, then true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
}
