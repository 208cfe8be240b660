/*
 * Serves the gray (switch) config of one type and stores lists of such configs, through request
 * objects that a caller runs synchronously or on mExecutor. A read request asks
 * GrayConfigRealmDataSource first and GrayConfigRemoteDataSource second, or the reverse for
 * remoteLocal. A save request touches only the local data source. Every data source is built fresh
 * per call around the one lazily made repository instance, which also holds the listeners that
 * registerListener and unregisterListener add and remove. Async results and errors are handed to
 * listeners through runOnUiThread.
 */
package com.dorrelix.common.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.data.impl.GrayConfigRealmDataSource;
import com.dorrelix.common.data.impl.GrayConfigRemoteDataSource;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.model.configuration.GrayConfigInfo;
import com.dorrelix.common.model.configuration.GrayConfigType;

import java.util.List;

/**
 * Data repository of the gray (switch) configuration.
 */
public class GrayConfigRepository extends BaseRepository {

    /**
     * Volatile, so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile GrayConfigRepository mInstance;

    private GrayConfigRepository() {
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the locked recheck stops two racing threads from each building one. Private, so outside code
     * reaches the instance only through the static request and listener methods.
     */
    private static GrayConfigRepository getInstance() {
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
     * Gray (switch) config of one type; local first.
     */
    public static DataRequest<GrayConfigInfo, DorreLixException> getGrayConfig(final GrayConfigType grayType) {
        // Nothing runs until the caller picks one of the request's methods. grayType is captured
        // here, and every data-source lookup below uses it.
        return new BaseDataRequest<GrayConfigInfo, DorreLixException>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<GrayConfigInfo, DorreLixException> listener) {
                // Flow variant, in which both stages always report. The listener gets onLocal with
                // the local result, then onRemote with the remote one, even when either is null.
                // If the remote lookup throws after onLocal was posted, onError follows that
                // onLocal.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final GrayConfigInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // Runs only after onLocal has been posted, so a slow remote lookup
                            // does not hold back the local result.
                            final GrayConfigInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
                            // Only DorreLixException is caught here, and it can only come from
                            // rawRemote, since rawLocal declares no checked exception.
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
            public final void asyncGet(final AsyncListener<GrayConfigInfo, DorreLixException> listener) {
                // Single-answer variant, in which the first non-null result wins. If the local
                // result is non-null, it returns at once without touching the remote source. If
                // local is null and remote is non-null, the call ends in onResult(remote, REMOTE)
                // and the local miss is never reported.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final GrayConfigInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here keeps the remote lookup from running at all once
                                // a local config exists.
                                return;
                            }
                            final GrayConfigInfo remoteData = rawRemote(null);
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
                            // Reached only when both lookups gave null. The listener is still
                            // answered once, with the wrapped null marked REMOTE, so it is not
                            // left without a reply.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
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
            public final void asyncRemote(final AsyncListener<GrayConfigInfo, DorreLixException> listener) {
                // Calls remote(), which defers to BaseDataRequest, and reports that value without
                // wrap as From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final GrayConfigInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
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

            // The synchronous default order is local first, then remote.
            @Override
            public final GrayConfigInfo get() throws DorreLixException {
                return localRemote();
            }

            // Same order as the async single-answer variant: the wrapped local result if non-null,
            // else the wrapped remote result, else the wrapped null remote result. The remote
            // source is contacted only on a local miss.
            @Override
            public final GrayConfigInfo localRemote() throws DorreLixException {
                GrayConfigInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                GrayConfigInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // The argument is ignored. Every call builds a new local data source around the shared
            // repository instance and looks up grayType.
            @Override
            public final GrayConfigInfo rawLocal(GrayConfigInfo rawData) {
                return new GrayConfigRealmDataSource(GrayConfigRepository.getInstance()).getGrayConfig(grayType);
            }

            // Also ignores its argument. A DorreLixException from the remote source is not caught
            // here and reaches the caller.
            @Override
            public final GrayConfigInfo rawRemote(GrayConfigInfo localData) throws DorreLixException {
                final GrayConfigRemoteDataSource dataSource = new GrayConfigRemoteDataSource(GrayConfigRepository.getInstance());
                return dataSource.getGrayConfig(grayType);
            }

            @Override
            public final GrayConfigInfo remote() throws DorreLixException {
                return super.remote();
            }

            // Reverse of localRemote: remote first, local only when remote gives null, and a
            // wrapped null when both miss. A remote DorreLixException propagates before the local
            // source is tried.
            @Override
            public final GrayConfigInfo remoteLocal() throws DorreLixException {
                GrayConfigInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                GrayConfigInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Writes the configs to the local store only.
     */
    public static DataRequest<Boolean, Exception> saveGrayConfig(final List<GrayConfigInfo> grayConfigInfos) {
        // Every path of this request that writes goes through rawLocal, so the configs reach only
        // the local data source. Success is reported as TRUE once the write returns.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // Catches any Exception, so a failing local write ends in onError instead of
                // onLocal.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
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
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // Same single write as the flow variant; the listener receives TRUE tagged
                // From.LOCAL.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.LOCAL);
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
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                // Makes no local write. It calls remote(), which defers to BaseDataRequest, and on
                // return reports a null result as From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

            // get, localRemote and remoteLocal all make the same single local write and return
            // TRUE; none of them contacts a remote source.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }

            // The argument is ignored and true is always returned. grayConfigInfos is handed whole
            // to the local data source's saveGrayConfig.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                new GrayConfigRealmDataSource(GrayConfigRepository.getInstance()).saveGrayConfig(grayConfigInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }
        };
    }

    /**
     * A null listener is ignored rather than passed on. A non-null one is added under clazz on the
     * shared repository instance.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            GrayConfigRepository.getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirror of registerListener: null is ignored, otherwise the listener is removed under clazz
     * from the shared instance.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            GrayConfigRepository.getInstance().removeListener(clazz, t);
        }
    }
}
