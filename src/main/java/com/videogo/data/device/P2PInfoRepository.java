/*
 * Serves the peer-to-peer server list of one device or of several devices from a local database
 * and a remote service, and writes device P2P records into that database. Each static factory
 * returns a new BaseDataRequest whose methods capture the factory argument and differ mainly in
 * source order: local first, remote first, or both in turn. The async methods run their work on
 * mExecutor and hand a result or an error to the listener through runOnUiThread. Data sources are
 * built per call with the singleton from getInstance, and each local read or write opens its own
 * database session and releases it before returning.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.P2PInfoLocalDataSource;
import com.videogo.data.device.impl.P2PInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.P2PServerInfo;

import java.util.List;
import java.util.Map;

/**
 * Keeps no state besides the singleton. Requests come from static factories, and the instance is
 * passed to each data source's constructor and holds the listener registry used by
 * registerListener and unregisterListener.
 */
public class P2PInfoRepository extends BaseRepository{
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to threads that skip the synchronized block.
     */
    public static volatile P2PInfoRepository mInstance;

    /**
     * Creates the instance lazily on first use. The outer null check avoids taking the lock once
     * the instance exists, and the inner check under the class lock stops two threads that both
     * saw null from each building an instance.
     */
    public static P2PInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (P2PInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new P2PInfoRepository();
                }
            }
        }

        return mInstance;
    }

    /**
     * Builds a read request for one device serial. Nothing is read until a method of the returned
     * object is called, and the object keeps no result between calls, so every call reads its
     * sources again.
     */
    public static DataRequest<List<P2PServerInfo>, VideoGoNetSDKException> getP2PInfo(final String deviceSerial) {
        return new BaseDataRequest<List<P2PServerInfo>, VideoGoNetSDKException>() {
            // Cached data is delivered when present, otherwise the server is asked.
            @Override
            public final void asyncGet(final AsyncListener<List<P2PServerInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal declares no checked exception, so the catch below handles
                            // failures of the server step only.
                            final List<P2PServerInfo> localData = rawLocal(null);
                            // An empty list counts as missing, so a cache with zero entries falls
                            // through to the server exactly like a null one.
                            if (localData != null && localData.size() > 0) {
                                if (listener != null) {
                                    // The callback is handed to runOnUiThread rather than called
                                    // on the executor thread, and localData is final so the posted
                                    // Runnable can capture it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here keeps the server from being asked once the cache
                                // has answered, so this path gives the listener exactly one
                                // callback.
                                return;
                            }
                            // Runs only when the local list was null or empty.
                            final List<P2PServerInfo> remoteData = rawRemote(null);
                            if (remoteData != null && remoteData.size() > 0) {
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
                            // Reached when the server also gave null or an empty list. The
                            // listener still gets onResult tagged REMOTE with wrap applied to that
                            // value, not an error.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A VideoGoNetSDKException from rawRemote ends up here, so the
                            // listener receives onError instead of any onResult.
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
            public final void asyncRemote(final AsyncListener<List<P2PServerInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the local source entirely and relies on the inherited
                            // remote(); its value is passed on without wrap and without any null
                            // or empty check.
                            final List<P2PServerInfo> data = remote();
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

            // Reports the cached data first and then the server data.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<P2PServerInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the AsyncListener form, there is no empty check: a null or
                            // empty local list is still reported, and the server is asked in every
                            // case that does not throw.
                            final List<P2PServerInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onLocal is posted before the server is contacted, so the
                                        // listener can show the cached value while rawRemote is
                                        // still running.
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // If this throws, onLocal has already been posted, so the listener
                            // sees onLocal followed by onError and never onRemote.
                            final List<P2PServerInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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

            @Override
            public final List<P2PServerInfo> get() throws VideoGoNetSDKException {
                // Uses the same local-then-remote order as the AsyncListener form of asyncGet, but
                // runs on the calling thread and throws instead of calling onError.
                return localRemote();
            }

            @Override
            public final List<P2PServerInfo> localRemote() throws VideoGoNetSDKException {
                List<P2PServerInfo> localData = rawLocal(null);
                // Example: a local list of size 0 fails this test, so the server is asked; if the
                // server then returns null, the method ends by returning wrap(null).
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                List<P2PServerInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                // Both remaining paths return wrap(remoteData), so a null or empty server answer
                // comes back as a value rather than as an exception.
                return wrap(remoteData);
            }

            @Override
            public final List<P2PServerInfo> rawLocal(List<P2PServerInfo> nothing) {
                // The parameter is ignored. A new local data source and database session are
                // created for every read, so no session is shared between calls.
                P2PInfoLocalDataSource p2PInfoLocalDataSource = new P2PInfoLocalDataSource(P2PInfoRepository.getInstance());
                p2PInfoLocalDataSource.initDbSession();
                try {
                    return p2PInfoLocalDataSource.getP2PInfo(deviceSerial);
                } finally {
                    // Release sits in finally so the session from initDbSession is freed whether
                    // getP2PInfo returns or throws.
                    p2PInfoLocalDataSource.getDbSession().release();
                }
            }

            @Override
            public final List<P2PServerInfo> rawRemote(List<P2PServerInfo> localCache) throws VideoGoNetSDKException{
                // Also built fresh on every call, with the repository singleton passed to its
                // constructor; nothing is cached here.
                P2PInfoRemoteDataSource p2PInfoRemoteDataSource = new P2PInfoRemoteDataSource(P2PInfoRepository.getInstance());
                return p2PInfoRemoteDataSource.getP2PInfo(deviceSerial);
            }

            @Override
            public final List<P2PServerInfo> remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest's remote(), which asyncRemote calls in turn.
                return super.remote();
            }

            @Override
            public final List<P2PServerInfo> remoteLocal() throws VideoGoNetSDKException {
                // Reverses localRemote: the server is asked first, and a VideoGoNetSDKException
                // from it ends the call before any local read.
                List<P2PServerInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                // The local database is consulted only when the server's list is null or empty.
                List<P2PServerInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                // If both sources give nothing, the local value, null or empty, is wrapped and
                // returned.
                return wrap(localData);
            }

        };
    }

    /**
     * Batch variant keyed by device serial. It mirrors the single-device request, except that each
     * source test checks only for null, so an empty map counts as an answer.
     */
    public static DataRequest<Map<String,List<P2PServerInfo>>, VideoGoNetSDKException> getP2PInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, List<P2PServerInfo>>, VideoGoNetSDKException>() {
            // Cached data is delivered when present, otherwise the server is asked.
            @Override
            public final void asyncGet(final AsyncListener<Map<String, List<P2PServerInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, List<P2PServerInfo>> localData = rawLocal(null);
                            // Example: a local read that returns an empty map is non-null, so it
                            // is delivered as a LOCAL result and the server is never asked.
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Ends the worker after the local answer, so no server request is
                                // made on this path.
                                return;
                            }
                            final Map<String, List<P2PServerInfo>> remoteData = rawRemote(null);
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
                            // Only reached when the server map is null; that null value is passed
                            // through wrap and delivered as a REMOTE result.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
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

            @Override
            public final void asyncRemote(final AsyncListener<Map<String, List<P2PServerInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the single-device request, the inherited remote() result goes
                            // to the listener unwrapped and unchecked.
                            final Map<String, List<P2PServerInfo>> data = remote();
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

            // Reports the cached data first and then the server data.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, List<P2PServerInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both the local and the server maps are reported, null ones included;
                            // an error from the server after onLocal gives onLocal followed by
                            // onError.
                            final Map<String, List<P2PServerInfo>> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // The server is asked even when the local map already held entries.
                            final Map<String, List<P2PServerInfo>> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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

            @Override
            public final Map<String, List<P2PServerInfo>> get() throws VideoGoNetSDKException {
                // Same order as the AsyncListener asyncGet, run synchronously on the calling
                // thread.
                return localRemote();
            }

            @Override
            public final Map<String, List<P2PServerInfo>> localRemote() throws VideoGoNetSDKException {
                Map<String, List<P2PServerInfo>> localData = rawLocal(null);
                // Only null sends the call on to the server; a null server map is then returned
                // wrapped.
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, List<P2PServerInfo>> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final Map<String, List<P2PServerInfo>> rawLocal(Map<String, List<P2PServerInfo>> nothing) {
                // All requested serials are read through one data source and one session, which
                // the finally block releases even when the read throws.
                P2PInfoLocalDataSource p2PInfoLocalDataSource = new P2PInfoLocalDataSource(P2PInfoRepository.getInstance());
                p2PInfoLocalDataSource.initDbSession();
                try {
                    return p2PInfoLocalDataSource.getP2PInfo(deviceSerials);
                } finally {
                    p2PInfoLocalDataSource.getDbSession().release();
                }
            }

            @Override
            public final Map<String, List<P2PServerInfo>> rawRemote(Map<String, List<P2PServerInfo>> localCache) throws VideoGoNetSDKException {
                P2PInfoRemoteDataSource p2PInfoRemoteDataSource = new P2PInfoRemoteDataSource(P2PInfoRepository.getInstance());
                // The whole serial list goes to the remote data source in a single call.
                return p2PInfoRemoteDataSource.getP2PInfo(deviceSerials);
            }

            @Override
            public final Map<String, List<P2PServerInfo>> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Map<String, List<P2PServerInfo>> remoteLocal() throws VideoGoNetSDKException {
                // Server first; the local map is read only when the server returns null, and a
                // server exception skips the local read entirely.
                Map<String, List<P2PServerInfo>> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, List<P2PServerInfo>> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources null means wrap(null) is returned.
                return wrap(localData);
            }
        };
    }


    /**
     * Builds a write request for one record. Every call of asyncGet, get, localRemote or
     * remoteLocal runs rawLocal and writes the record again, so calling more than one of them
     * repeats the save.
     */
    public static DataRequest<Boolean,Exception> saveP2PInfo(final DeviceP2PInfo deviceP2PInfo) {
        return new BaseDataRequest<Boolean,Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal throws when the write, commit or rollback fails, so
                            // onResult(true) follows only a committed save.
                            rawLocal(null);
                            // The listener check comes after the write, so the record is saved
                            // even when no listener is given.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // The RuntimeException in which rawLocal wraps a failed save is caught
                            // here and passed to onError.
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
                            // Does not touch the local database; the value of remote() is
                            // discarded, and a successful call always reports null, not true,
                            // tagged REMOTE.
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
                            // Only the local write happens here, reported through onLocal(true);
                            // this method never calls onRemote.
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

            @Override
            public final Boolean get() throws Exception {
                // get goes through remoteLocal, which like localRemote performs only the local
                // write; neither order asks the server.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                // true is returned only once rawLocal has returned; a failed save surfaces as the
                // exception thrown by rawLocal.
                return true;
            }

            // A failed save is rolled back and its error is thrown.
            @Override
            public final Boolean rawLocal(Boolean nothing) {
                P2PInfoLocalDataSource p2PInfoLocalDataSource = new P2PInfoLocalDataSource(P2PInfoRepository.getInstance());
                p2PInfoLocalDataSource.initDbSession();
                // The transaction begins before the save so that the commit and rollback below
                // cover this write.
                p2PInfoLocalDataSource.getDbSession().beginTransaction();
                try {
                    p2PInfoLocalDataSource.saveP2PInfo(deviceP2PInfo);
                    p2PInfoLocalDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        p2PInfoLocalDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        // If the rollback itself fails, the session is still released, and the
                        // rollback error is thrown in place of the save error.
                        p2PInfoLocalDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    p2PInfoLocalDataSource.getDbSession().release();
                    // Save errors, checked or not, are wrapped in a RuntimeException, which lets
                    // rawLocal keep a signature without a throws clause.
                    throw new RuntimeException(e);
                }
                // Runs after a successful commit; the failure paths above release the session
                // themselves, so each path releases it exactly once.
                p2PInfoLocalDataSource.getDbSession().release();
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Ignores the server and writes locally, so get and remoteLocal give the same
                // result as localRemote.
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * List variant of the save request, with the same callbacks and return values as the
     * single-record one; all records are written by one saveP2PInfo call.
     */
    public static DataRequest<Boolean,Exception> saveP2PInfo(final List<DeviceP2PInfo> deviceP2PInfos) {
        return new BaseDataRequest<Boolean,Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same flow as the single-record asyncGet: the write runs first, then
                            // onResult(true) tagged LOCAL, or onError with the wrapped failure.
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
                            // As in the single-record request, the remote() value is dropped and
                            // success reports null, not true.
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
                            // Only the local write is performed, and only onLocal or onError
                            // follows.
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

            @Override
            public final Boolean get() throws Exception {
                // Routed through remoteLocal, which only writes locally.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // A failed save is rolled back and its error is thrown.
            @Override
            public final Boolean rawLocal(Boolean nothing) {
                P2PInfoLocalDataSource p2PInfoLocalDataSource = new P2PInfoLocalDataSource(P2PInfoRepository.getInstance());
                p2PInfoLocalDataSource.initDbSession();
                // The transaction must be open before the list is saved so that commit and
                // rollback apply to the whole batch.
                p2PInfoLocalDataSource.getDbSession().beginTransaction();
                try {
                    // The whole list goes into one transaction, so a failure on any entry rolls
                    // back all of them, and the error is thrown.
                    p2PInfoLocalDataSource.saveP2PInfo(deviceP2PInfos);
                    p2PInfoLocalDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        p2PInfoLocalDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        // A failing rollback still releases the session, and its own error is
                        // thrown instead of the save error.
                        p2PInfoLocalDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    p2PInfoLocalDataSource.getDbSession().release();
                    // The save error is wrapped in a RuntimeException after the session is
                    // released.
                    throw new RuntimeException(e);
                }
                // Runs after a successful commit; the failure paths release the session
                // themselves, so each path releases it exactly once.
                p2PInfoLocalDataSource.getDbSession().release();
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Writes locally, as localRemote does; the server is never asked.
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * A null listener is ignored. Otherwise it is added to the singleton's registry under the
     * given class, and getInstance creates the singleton first if needed.
     */
    public static <T> void registerListener(Class<T> clazz,T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * A null listener is ignored here too, so unregistering null never reaches removeListener.
     */
    public static <T> void unregisterListener(Class<T> clazz,T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

}
