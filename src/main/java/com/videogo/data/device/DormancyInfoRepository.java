/*
 * Serves device dormancy records through request objects that read from a local database source
 * and a remote source, or write to the local one, for one serial or a list of serials. Each static
 * factory returns an anonymous BaseDataRequest: its synchronous methods (get, localRemote,
 * remoteLocal) choose the order of sources, and its async methods run the same steps on mExecutor
 * and post each listener callback through runOnUiThread. Every read builds a fresh data source
 * bound to the singleton repository, and the local path opens a database session that is released
 * before returning. Saves touch only the local database, inside one transaction per request.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DormancyInfoLocalDataSource;
import com.videogo.data.device.impl.DormancyInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceDormancyInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state of its own; the singleton mainly serves as the owner that each data
 * source is constructed with and as the registry for listeners added through the static helpers at
 * the bottom.
 */
public class DormancyInfoRepository extends BaseRepository {

    /**
     * Declared volatile so that a thread passing the unsynchronized null check in getInstance sees
     * a fully constructed repository rather than a partly initialised one.
     */
    public static volatile DormancyInfoRepository mInstance;

    /**
     * Lazily creates the shared repository with double-checked locking: the outer check keeps the
     * common path lock-free once the instance exists, and the lock is taken only while it is still
     * null.
     */
    public static DormancyInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (DormancyInfoRepository.class) {
                // Re-checked under the lock because two threads can both pass the outer check;
                // without this second test each would build its own instance and one would
                // overwrite the other.
                if (mInstance == null) {
                    mInstance = new DormancyInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a request for a single device serial; the serial is captured by the anonymous class
     * and used by both rawLocal and rawRemote, which ignore their own parameter.
     */
    public static DataRequest<DeviceDormancyInfo, VideoGoNetSDKException> getDormancyInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceDormancyInfo, VideoGoNetSDKException>() {

            // Local-first lookup with one callback: a cached record ends the task with From.LOCAL,
            // otherwise the remote source is queried and its result, possibly null, is reported
            // with From.REMOTE.
            @Override
            public final void asyncGet(final AsyncListener<DeviceDormancyInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread, so the database read never blocks the
                            // UI thread; rawLocal is not declared to throw VideoGoNetSDKException,
                            // so anything it throws is not handled by the catch below.
                            final DeviceDormancyInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here is what keeps the remote source from being
                                // contacted when the local database already has a record; only a
                                // null local result falls through.
                                return;
                            }
                            // Only this call can raise VideoGoNetSDKException in this method, so
                            // the catch below in practice reports remote failures through onError.
                            final DeviceDormancyInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // The exception is captured as a final local so the UI-thread runnable
                            // can deliver it; a null listener means the failure is dropped
                            // silently.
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

            // Delegates to remote(), which is the base class implementation, and forwards whatever
            // it returns unwrapped with From.REMOTE; it does not go through rawRemote directly.
            @Override
            public final void asyncRemote(final AsyncListener<DeviceDormancyInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceDormancyInfo data = remote();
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

            // Two-stage variant: onLocal always fires first, even with a null record, and then the
            // remote source is queried regardless, so a listener normally sees onLocal followed by
            // onRemote in that order on the UI thread.
            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceDormancyInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceDormancyInfo localData = rawLocal(null);
                            // This callback is posted before the remote call begins, so if
                            // rawRemote then throws, the listener receives onLocal followed by
                            // onError.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // Unlike the single-callback asyncGet there is no early return, so a
                            // local hit still costs a network round trip.
                            final DeviceDormancyInfo remoteData = rawRemote(null);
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

            // Synchronous read with the same local-then-remote order as localRemote; it blocks the
            // calling thread for the database and possibly the network.
            @Override
            public final DeviceDormancyInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: a stored record returns immediately; if the local source returns null,
            // rawRemote is called and its result is wrapped, and a VideoGoNetSDKException from it
            // propagates to the caller.
            @Override
            public final DeviceDormancyInfo localRemote() throws VideoGoNetSDKException {
                DeviceDormancyInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(rawRemote(null));
            }

            // Passes straight through to BaseDataRequest's remote(), so its behaviour is whatever
            // the base class defines rather than the rawRemote below.
            @Override
            public final DeviceDormancyInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote-first order: the local database is read only when the remote source returns
            // null; if rawRemote throws, the exception propagates and the local fallback is never
            // tried.
            @Override
            public final DeviceDormancyInfo remoteLocal() throws VideoGoNetSDKException {
                DeviceDormancyInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(rawLocal(null));
            }

            // A new remote data source is created for every call, bound to the singleton
            // repository; the parameter is unused and callers pass null.
            @Override
            public final DeviceDormancyInfo rawRemote(DeviceDormancyInfo deviceDormancyInfo) throws VideoGoNetSDKException {
                DormancyInfoRemoteDataSource remoteDataSource = new DormancyInfoRemoteDataSource(DormancyInfoRepository.getInstance());
                return remoteDataSource.getDormancyInfo(deviceSerial);
            }

            // Opens a database session for this one read and releases it in the finally block, so
            // the session is freed whether the lookup returns or throws.
            @Override
            public final DeviceDormancyInfo rawLocal(DeviceDormancyInfo deviceDormancyInfo) {
                DormancyInfoLocalDataSource localDataSource = new DormancyInfoLocalDataSource(DormancyInfoRepository.getInstance());
                // Called before the try, so if opening the session fails there is nothing to
                // release and the exception leaves the method directly.
                localDataSource.initDbSession();
                try {
                    return localDataSource.getDormancyInfo(deviceSerial);
                } finally {
                    localDataSource.getDbSession().release();
                }
            }
        };
    }


    /**
     * List overload: the same request shape as the single-serial version, but every source returns
     * a map of records for the captured list of serials.
     */
    public static DataRequest<Map<String, DeviceDormancyInfo>, VideoGoNetSDKException> getDormancyInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DeviceDormancyInfo>, VideoGoNetSDKException>() {

            // A non-null map from the local source, even an empty one, counts as a hit, so the
            // remote source is queried only when the local source returns null.
            @Override
            public final void asyncGet(final AsyncListener<Map<String, DeviceDormancyInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceDormancyInfo> localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when the local map is null; the remote map, possibly
                            // null, is wrapped and reported with From.REMOTE.
                            final Map<String, DeviceDormancyInfo> remoteData = rawRemote(null);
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

            // Forwards the base class remote() result unwrapped; VideoGoNetSDKException from it is
            // turned into onError on the UI thread.
            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceDormancyInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceDormancyInfo> data = remote();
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

            // Always delivers onLocal with the local map, possibly null, and then fetches and
            // delivers the remote map, so both callbacks fire unless the remote call throws.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DeviceDormancyInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceDormancyInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            final Map<String, DeviceDormancyInfo> remoteData = rawRemote(null);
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

            // Blocking read that follows localRemote, so a stored map, empty or not, is returned
            // without contacting the remote source.
            @Override
            public final Map<String, DeviceDormancyInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: the local source returns an empty map, which is not null, so wrap(emptyMap)
            // is returned and rawRemote is never called.
            @Override
            public final Map<String, DeviceDormancyInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceDormancyInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(rawRemote(null));
            }

            // Passes through to the base class remote(), not to the rawRemote below.
            @Override
            public final Map<String, DeviceDormancyInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Falls back to the local map only when the remote call returns null; a remote
            // exception skips the local read entirely.
            @Override
            public final Map<String, DeviceDormancyInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceDormancyInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(rawLocal(null));
            }

            // Creates a remote data source per call and asks it for the whole captured list in a
            // single request; the parameter is ignored.
            @Override
            public final Map<String, DeviceDormancyInfo> rawRemote(Map<String, DeviceDormancyInfo> deviceDormancyInfoMap) throws VideoGoNetSDKException {
                DormancyInfoRemoteDataSource remoteDataSource = new DormancyInfoRemoteDataSource(DormancyInfoRepository.getInstance());
                return remoteDataSource.getDormancyInfo(deviceSerials);
            }

            // Same session lifecycle as the single-serial read: opened before the try and released
            // in finally after the list lookup.
            @Override
            public final Map<String, DeviceDormancyInfo> rawLocal(Map<String, DeviceDormancyInfo> stringDeviceDormancyInfoMap) {
                DormancyInfoLocalDataSource localDataSource = new DormancyInfoLocalDataSource(DormancyInfoRepository.getInstance());
                localDataSource.initDbSession();
                try {
                    return localDataSource.getDormancyInfo(deviceSerials);
                } finally {
                    localDataSource.getDbSession().release();
                }
            }
        };
    }

    /**
     * Builds a request that writes one record to the local database; every read-style entry point
     * here ends up in the transactional rawLocal, and the error type is the broad Exception.
     */
    public static DataRequest<Boolean, Exception> saveDormancyInfo(final DeviceDormancyInfo deviceDormancyInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            // On success reports true with From.LOCAL; because rawLocal wraps save failures in
            // RuntimeException, the Exception catch turns them into onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal rethrows save failures after rolling back, so onError here
                            // fires when the save, the rollback or opening the session fails.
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

            // Calls the base class remote() and, on success, reports a null result rather than
            // true, so a listener cannot treat the value as a success flag here.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Flow-listener variant of the save: only onLocal(true) or onError is ever sent, and
            // onRemote is not called.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

            // Although named remote-first, remoteLocal only saves locally, so get() never contacts
            // the remote source for this request.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Returns true only after rawLocal returns, which happens only after a commit; any
            // failure is thrown instead.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Identical to localRemote: a local save followed by true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Wraps the single-record save in a transaction so a failure leaves the database as it
            // was before the call; the parameter is unused.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DormancyInfoLocalDataSource localDataSource = new DormancyInfoLocalDataSource(DormancyInfoRepository.getInstance());
                localDataSource.initDbSession();
                // The transaction starts outside the try, so a failure here skips both rollback
                // and release and propagates directly.
                localDataSource.getDbSession().beginTransaction();
                try {
                    localDataSource.saveDormancyInfo(deviceDormancyInfo);
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // a failed save is rolled back and reported to the caller
                    try {
                        // Example: commit throws, rollback succeeds, the session is released, and
                        // the original error is rethrown wrapped in RuntimeException for the async
                        // catch to report.
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        // If rollback itself fails, the session is still released and the rollback
                        // error is rethrown in place of the original save error.
                        localDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    localDataSource.getDbSession().release();
                    throw new RuntimeException(e);
                }
                // Reached only after a commit, so true means the record was saved.
                localDataSource.getDbSession().release();
                return true;
            }
        };
    }

    /**
     * List overload of the save: all records go through one save call inside a single transaction,
     * so the batch is committed once or rolled back once.
     */
    public static DataRequest<Boolean, Exception> saveDormancyInfo(final List<DeviceDormancyInfo> deviceDormancyInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            // Reports true with From.LOCAL once the batch commits; any wrapped failure reaches
            // onError instead.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

            // Delegates to the base class remote() and reports a null result on success, the same
            // as the single-record save.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Sends onLocal(true) after the batch commits or onError on failure; no remote stage
            // follows.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

            // Delegates to remoteLocal, which saves only to the local database and returns true.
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
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Performs only the local batch save; no remote source is involved despite the name.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Owns the whole session lifecycle for the batch: open, begin, save, commit, and
            // release on every path shown.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DormancyInfoLocalDataSource localDataSource = new DormancyInfoLocalDataSource(DormancyInfoRepository.getInstance());
                localDataSource.initDbSession();
                // Begun before the try, so an exception here is neither rolled back nor followed
                // by a release.
                localDataSource.getDbSession().beginTransaction();
                try {
                    // A single call covers every record, so an error on any of them rolls back
                    // everything written in this transaction.
                    localDataSource.saveDormancyInfo(deviceDormancyInfos);
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // a failed save is rolled back and reported to the caller
                    try {
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        // The session is released before the rollback failure is rethrown, so it
                        // is not left open.
                        localDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    localDataSource.getDbSession().release();
                    // Errors as well as exceptions from the save or commit are wrapped, so callers
                    // catching Exception still receive them.
                    throw new RuntimeException(e);
                }
                // Runs only after commit. A save failure that was rolled back is rethrown.
                localDataSource.getDbSession().release();
                return true;
            }
        };
    }

    /**
     * A null listener is ignored; otherwise it is added to the singleton's registry under the
     * given class tag.
     */
    public static <T> void registerListener(Class<T> tag, T listener) {
        if (listener != null) {
            getInstance().addListener(tag, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and removal uses the same tag the listener was
     * registered under.
     */
    public static <T> void unregisterListener(Class<T> tag, T listener) {
        if (listener != null) {
            getInstance().removeListener(tag, listener);
        }
    }
}
