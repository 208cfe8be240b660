/*
 * Builds request objects for reading and storing per-device TTS info, keyed by device serial,
 * across a local database store and a remote source. getTtsInfo returns a request that reads the
 * local store first and falls back to the remote one. Both saveTtsInfo overloads return requests
 * that write only to the local store, inside one transaction. Each request creates fresh
 * data-source objects on every call and passes them the lazily created repository singleton.
 * Asynchronous variants run their work on mExecutor and hand results or errors to listeners
 * through runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceTtsRealmDataSource;
import com.videogo.data.device.impl.DeviceTtsRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceTtsInfo;

import java.util.List;
import java.util.Map;

public class DeviceTtsRepository extends BaseRepository {

    /**
     * Volatile so that a thread reading a non-null value in the unsynchronized first check of
     * getInstance also sees the fully constructed repository.
     */
    public static volatile DeviceTtsRepository mInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing first callers from each creating a
     * repository.
     */
    public static DeviceTtsRepository getInstance() {
        if (mInstance == null) {
            synchronized (DeviceTtsRepository.class) {
                if (mInstance == null) {
                    mInstance = new DeviceTtsRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns a request bound to deviceSerials, and nothing is read until one of its methods runs.
     * Every read passes this same list to both the local and the remote data source.
     */
    public static DataRequest<Map<String, DeviceTtsInfo>, VideoGoNetSDKException> getTtsInfo(List<String> deviceSerials) {

        return new BaseDataRequest<Map<String, DeviceTtsInfo>, VideoGoNetSDKException>() {

            @Override
            public Map<String, DeviceTtsInfo> get() throws VideoGoNetSDKException {
                // The synchronous default is local-first, so stored data is returned without a
                // remote call.
                return localRemote();
            }

            @Override
            public Map<String, DeviceTtsInfo> localRemote() throws VideoGoNetSDKException {
                // A non-null local map ends the lookup, and the remote source is queried only when
                // the local store returned null. An empty map is not null, so it also stops the
                // fallback.
                Map<String, DeviceTtsInfo> data = rawLocal(null);
                if (data != null) {
                    return wrap(data);
                }
                // A VideoGoNetSDKException from the remote read propagates to the caller; there is
                // no further fallback.
                data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                // Reached only when both sources returned null, so wrap receives null here.
                return wrap(data);
            }

            @Override
            public Map<String, DeviceTtsInfo> remoteLocal() throws VideoGoNetSDKException {
                // Mirror of localRemote: the remote source is asked first, and the local store is
                // read only when the remote call returns null. If the remote call throws, the
                // exception propagates and the local store is never consulted.
                Map<String, DeviceTtsInfo> data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                data = rawLocal(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public void asyncGet(final AsyncListener<Map<String, DeviceTtsInfo>, VideoGoNetSDKException> listener) {
                // The lookup runs on mExecutor. Each listener callback is handed to runOnUiThread
                // rather than invoked on the executor thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same order as localRemote. When local data exists, the callback is
                            // tagged From.LOCAL and the remote source is not queried.
                            final Map<String, DeviceTtsInfo> finalLocalData = rawLocal(null);
                            if (null != finalLocalData) {
                                if (null != listener) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                // Returning here after posting limits the listener to one callback
                                // per asyncGet call. With a null listener, the read still happens
                                // but nothing is reported.
                                return;
                            }

                            // Reached only when the local store returned null.
                            final Map<String, DeviceTtsInfo> finalRemoteData = rawRemote(null);
                            if (null != finalRemoteData) {
                                if (null != listener) {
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

                            // Both sources returned null. The listener still gets exactly one
                            // onResult, carrying wrap(null) tagged From.REMOTE, so callers must
                            // handle that result rather than wait for an error.
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public void asyncGet(final AsyncFlowListener<Map<String, DeviceTtsInfo>, VideoGoNetSDKException> listener) {
                // Unlike the AsyncListener variant, both sources are always read. onLocal is
                // posted as soon as the local read finishes and before the remote request starts,
                // and onRemote follows, so a listener can show stored data first and replace it
                // later.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceTtsInfo> finalLocalData = rawLocal(null);
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted even when the local store returned null, in which
                                        // case the listener receives wrap(null).
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }

                            // If this throws, onLocal has already been posted, so the listener
                            // sees onLocal, then onError, and never onRemote.
                            final Map<String, DeviceTtsInfo> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public void asyncRemote(final AsyncListener<Map<String, DeviceTtsInfo>, VideoGoNetSDKException> listener) {
                // Bypasses the local store and the wrap call used by the other paths. The listener
                // receives whatever remote() returns, tagged From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceTtsInfo> data = remote();
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public Map<String, DeviceTtsInfo> remote() throws VideoGoNetSDKException {
                // Delegates to the inherited remote() rather than rawRemote, so what asyncRemote
                // reports comes from BaseDataRequest's implementation.
                return super.remote();
            }

            // Opens a new data source and database session on every call. The incoming data
            // argument is ignored and overwritten.
            @Override
            public Map<String, DeviceTtsInfo> rawLocal(Map<String, DeviceTtsInfo> data) {
                DeviceTtsRealmDataSource ds = new DeviceTtsRealmDataSource(DeviceTtsRepository.getInstance());
                ds.initDbSession();
                try {
                    data = ds.getTtsInfo(deviceSerials);
                    return data;
                } finally {
                    // Placed in finally so the session is released both after a normal read and
                    // when getTtsInfo throws.
                    ds.getDbSession().release();
                }
            }

            @Override
            public Map<String, DeviceTtsInfo> rawRemote(Map<String, DeviceTtsInfo> data) throws VideoGoNetSDKException {
                // A new remote data source is created per call. Its VideoGoNetSDKException
                // propagates to the synchronous caller or to the async catch blocks.
                DeviceTtsRemoteDataSource ds = new DeviceTtsRemoteDataSource(DeviceTtsRepository.getInstance());
                data = ds.getTtsInfo(deviceSerials);
                return data;
            }

        };
    }

    /**
     * Returns a request that stores one DeviceTtsInfo. Every path except asyncRemote, including
     * the one named remoteLocal, only writes to the local store.
     */
    public static DataRequest<Boolean, Exception> saveTtsInfo(DeviceTtsInfo ttsInfo) {

        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean get() throws Exception {
                // remoteLocal, like localRemote, is simply a local write followed by true.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                // true is returned only when rawLocal did not throw. A failed write surfaces as an
                // exception, never as false.
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // The local write runs on mExecutor and reports true tagged From.LOCAL. A failed
                // write, rethrown by rawLocal as an unchecked exception, reaches onError because
                // the catch covers Exception, while an Error escapes run().
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (Exception e) {
                            if (null != listener) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // On success only onLocal is called. onRemote is never invoked, since no remote
                // write happens on this path.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (Exception e) {
                            if (null != listener) {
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
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inherited remote() result is discarded: the listener gets null,
                            // not true, tagged From.REMOTE.
                            remote();
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (Exception e) {
                            if (null != listener) {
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                DeviceTtsRealmDataSource ds = new DeviceTtsRealmDataSource(DeviceTtsRepository.getInstance());
                ds.initDbSession();
                ds.getDbSession().beginTransaction();
                try {
                    ds.saveTtsInfo(ttsInfo);
                    ds.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        // If rollback itself fails, the session is released and the rollback's
                        // throwable is thrown in place of the original save failure.
                        ds.getDbSession().rollback();
                    } catch (Throwable e1) {
                        ds.getDbSession().release();
                        throw e1;
                    }
                    ds.getDbSession().release();
                    // Errors are rethrown unchanged, and runtime exceptions are rethrown as they
                    // are. Anything else is wrapped in a RuntimeException, so rawLocal needs no
                    // throws clause. For example, a checked exception from the save reaches
                    // onError in asyncGet as a RuntimeException whose cause is that exception.
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
                // Reached only after a commit, so true means the entry was stored.
                ds.getDbSession().release();
                return true;
            }

        };
    }

    /**
     * Same flow as the single-entry overload, but the whole list goes to the data source inside
     * one transaction. A failure anywhere therefore rolls back the transaction for the entire
     * list.
     */
    public static DataRequest<Boolean, Exception> saveTtsInfo(List<DeviceTtsInfo> ttsInfo) {

        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean get() throws Exception {
                // As in the single-entry overload, get performs only the local write.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Ignores any remote source and returns true once rawLocal completes without
                // throwing.
                rawLocal(null);
                return true;
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // Reports true tagged From.LOCAL after the list is committed. A wrapped failure
                // from rawLocal goes to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (Exception e) {
                            if (null != listener) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // Only onLocal(true) is reported on success, because nothing is written remotely.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (Exception e) {
                            if (null != listener) {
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
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inherited remote() result is discarded here too, and the
                            // listener receives null with From.REMOTE.
                            remote();
                            if (null != listener) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (Exception e) {
                            if (null != listener) {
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                // Each call opens its own session. Concurrent saves therefore use separate
                // sessions and transactions.
                DeviceTtsRealmDataSource ds = new DeviceTtsRealmDataSource(DeviceTtsRepository.getInstance());
                ds.initDbSession();
                ds.getDbSession().beginTransaction();
                try {
                    ds.saveTtsInfo(ttsInfo);
                    ds.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        // A failing rollback replaces the original exception, after the session is
                        // released.
                        ds.getDbSession().rollback();
                    } catch (Throwable e1) {
                        ds.getDbSession().release();
                        throw e1;
                    }
                    ds.getDbSession().release();
                    // Same rethrow rules as the single-entry save: Errors unchanged, runtime
                    // exceptions unchanged, anything else wrapped.
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
                // Reached only after a commit, so true means the list was stored.
                ds.getDbSession().release();
                return true;
            }
        };
    }

    /**
     * A null listener is ignored. Otherwise type and listener go to the singleton's addListener,
     * and getInstance creates the singleton first if it does not yet exist.
     */
    public static <T> void registerListener(Class<T> type, T listener) {
        if (null != listener) {
            getInstance().addListener(type, listener);
        }
    }


    /**
     * Mirror of registerListener. Passing null does nothing, and otherwise removal is delegated to
     * the singleton's removeListener.
     */
    public static <T> void unregisterListener(Class<T> type, T listener) {
        if (null != listener) {
            getInstance().removeListener(type, listener);
        }
    }
}
