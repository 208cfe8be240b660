/*
 * Serves text-to-speech settings for devices by reading them from a Realm-backed local source or a
 * remote source, and by writing one or many of them to the local store. Each static factory
 * returns an anonymous BaseDataRequest. Its synchronous methods fix the order in which the two
 * sources are tried, and its async methods run that work on mExecutor and post each listener
 * callback through runOnUiThread. Every source call builds a fresh data source object and passes
 * it the shared singleton, which also holds the listeners added through registerListener.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.DeviceTtsRealmDataSource;
import com.dorrelix.device.data.impl.DeviceTtsRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;

import java.util.List;
import java.util.Map;

/**
 * Singleton repository with no public constructor. Its only instance is the listener registry, and
 * it is the object handed to every TTS data source this class creates.
 */
public class DeviceTtsRepository extends BaseRepository {

    /**
     * Lazily created instance; volatile makes the double-checked lock in getInstance publish a
     * fully constructed object to other threads.
     */
    private static volatile DeviceTtsRepository mInstance;

    private DeviceTtsRepository() {

    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each creating one.
     */
    private static DeviceTtsRepository getInstance() {
        if(mInstance == null) {
            synchronized (DeviceTtsRepository.class) {
                if(mInstance == null) {
                    mInstance = new DeviceTtsRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than passed on, so addListener on the singleton only ever
     * receives non-null listeners.
     */
    public static <T> void registerListener(Class<T> type, T listener) {
        if(listener != null) {
            DeviceTtsRepository.getInstance().addListener(type, listener);
        }
    }

    /**
     * Mirrors registerListener: a null listener is a no-op, and any other is removed from the same
     * singleton that registered it.
     */
    public static <T> void unregisterListener(Class<T> type, T listener) {
        if(listener != null) {
            DeviceTtsRepository.getInstance().removeListener(type, listener);
        }
    }

    /**
     * Builds a request for TTS info keyed by String. The captured deviceSerials list is handed
     * unchanged to every local and remote lookup this request makes, so each call of the request
     * queries the same devices.
     */
    public static DataRequest<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> getTtsInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DorreLixDeviceTtsInfo>, DorreLixException>() {

            @Override
            public Map<String, DorreLixDeviceTtsInfo> get() throws DorreLixException {
                // The default synchronous read is cache-first: it defers to localRemote.
                return localRemote();
            }

            @Override
            public Map<String, DorreLixDeviceTtsInfo> localRemote() throws DorreLixException {
                // The argument is null because rawLocal here ignores its parameter and reads by
                // deviceSerials.
                Map<String, DorreLixDeviceTtsInfo> mapLocalData = rawLocal(null);
                if(mapLocalData != null) {
                    return wrap(mapLocalData);
                }
                // Reached only when the local store returned null; an empty map from the local
                // store counts as a hit and is returned without any remote call.
                final Map<String, DorreLixDeviceTtsInfo> mapRemoteData = rawRemote(null);
                if(mapRemoteData != null){
                    return wrap(mapRemoteData);
                }
                // Reached only when both sources returned null, so the wrapped remote result,
                // which is null, is returned.
                return wrap(mapRemoteData);
            }

            @Override
            public Map<String, DorreLixDeviceTtsInfo> remote() throws DorreLixException {
                return super.remote();
            }

            @Override
            public Map<String, DorreLixDeviceTtsInfo> remoteLocal() throws DorreLixException {
                // Reverse order of localRemote: the remote result wins, and the local store is
                // read only when the remote returns null.
                final Map<String, DorreLixDeviceTtsInfo> mapRemoteData = rawRemote(null);
                if(mapRemoteData != null){
                    return wrap(mapRemoteData);
                }

                Map<String, DorreLixDeviceTtsInfo> mapLocalData = rawLocal(null);
                if(mapLocalData != null) {
                    return wrap(mapLocalData);
                }
                return wrap(mapLocalData);
            }

            // Progressive delivery: both sources are always queried, local first, and each result
            // is reported, so a listener can show cached data and then replace it with the remote
            // copy.
            @Override
            public void asyncGet(AsyncFlowListener<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> listener) {
                final AsyncFlowListener<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> finalListener = listener;

                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            // The local read comes first so its onLocal callback is queued on the
                            // UI thread before the slower remote call starts. A null local result
                            // is still delivered to onLocal.
                            final Map<String, DorreLixDeviceTtsInfo> finalLocalData = rawLocal(null);
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap runs inside the UI-thread runnable, not on the
                                        // executor thread.
                                        finalListener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // The remote fetch runs on the executor thread after onLocal has been
                            // queued, so the listener sees onLocal before onRemote.
                            final Map<String, DorreLixDeviceTtsInfo> finalRemoteData = rawRemote(null);
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            // rawRemote declares DorreLixException. When it throws, onLocal has
                            // already been posted, so the listener receives onLocal followed by
                            // onError and never onRemote.
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Single-answer variant: the first source that returns a non-null map is reported
            // once, tagged with where it came from.
            @Override
            public void asyncGet(AsyncListener<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> listener) {
                final AsyncListener<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DorreLixDeviceTtsInfo> finalLocalData = rawLocal(null);
                            if(finalLocalData != null) {
                                if(finalListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalListener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here skips the remote fetch entirely once the local
                                // store answered.
                                return;
                            }
                            final Map<String, DorreLixDeviceTtsInfo> finalRemoteData = rawRemote(null);
                            if(finalRemoteData != null) {
                                if(finalListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both sources returned null. For example, with no cached row and a
                            // null remote reply, the listener still gets exactly one onResult
                            // call: wrap(null), tagged From.REMOTE.
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs the inherited remote() on the executor and posts its result as is, without
            // wrap, tagged From.REMOTE; a DorreLixException becomes onError on the UI thread.
            @Override
            public void asyncRemote(AsyncListener<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> listener) {
                final AsyncListener<Map<String, DorreLixDeviceTtsInfo>, DorreLixException> finalListener = listener;

                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DorreLixDeviceTtsInfo> data = remote();
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reads the cached TTS info for deviceSerials. It opens a fresh database session for
            // each call and ignores its data argument.
            @Override
            public Map<String, DorreLixDeviceTtsInfo> rawLocal(Map<String, DorreLixDeviceTtsInfo> data) {
                DeviceTtsRealmDataSource realmDataSource = new DeviceTtsRealmDataSource(DeviceTtsRepository.getInstance());

                // The session must be initialised before getTtsInfo uses it; the finally block
                // releases it whether the query returns or throws.
                realmDataSource.initDbSession();
                try {
                    return realmDataSource.getTtsInfo(deviceSerials);
                } finally {
                    realmDataSource.getDbSession().release();
                }
            }

            // Builds a new remote data source on each call and fetches info for the same captured
            // serials; its DorreLixException propagates to the caller.
            @Override
            public Map<String, DorreLixDeviceTtsInfo> rawRemote(Map<String, DorreLixDeviceTtsInfo> data) throws DorreLixException {
                DeviceTtsRemoteDataSource dataSource = new DeviceTtsRemoteDataSource(DeviceTtsRepository.getInstance());
                return dataSource.getTtsInfo(deviceSerials);
            }
        };
    }

    /**
     * Request that stores one TTS record. Every synchronous path here ends in rawLocal, and when
     * it returns normally the Boolean result is always true.
     */
    public static DataRequest<Boolean, Exception> saveTtsInfo(final DorreLixDeviceTtsInfo DorreLixDeviceTtsInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean get() throws Exception {
                // get() goes through remoteLocal, which in this request only writes to the local
                // store.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Same body as remoteLocal: a local write, then true; a failure in rawLocal
                // propagates instead of producing false.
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

            // Only the local write happens, so the listener gets onLocal(true) on success or
            // onError on failure; onRemote is not called here.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);

                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The write succeeded if execution reaches here, so true
                                        // is reported rather than rawLocal's return value.
                                        finalListener.onLocal(true);
                                    }
                                });
                            }

                        } catch (final Exception e) {
                            // Catches Exception, so checked and runtime failures from the write
                            // both reach onError.
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Writes locally on the executor and reports true tagged From.LOCAL, or onError if the
            // write throws.
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Calls the inherited remote() for its side effect only and reports a null result
            // tagged From.REMOTE.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            remote();
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Writes the captured record in one database transaction and releases the session on
            // each path out of the method.
            @Override
            public Boolean rawLocal(Boolean data) {
                DeviceTtsRealmDataSource realmDataSource = new DeviceTtsRealmDataSource(DeviceTtsRepository.getInstance());
                realmDataSource.initDbSession();

                // The transaction is opened before the save so that either commit or rollback can
                // close it.
                realmDataSource.getDbSession().beginTransaction();

                try {
                    realmDataSource.saveTtsInfo(DorreLixDeviceTtsInfo);
                    realmDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // Any Throwable from the save or the commit rolls the transaction back before
                    // the session is released and the error is rethrown.
                    try {
                        realmDataSource.getDbSession().rollback();
                    } catch (Throwable e2) {
                        realmDataSource.getDbSession().release();
                        // If the rollback itself fails, the session is still released and the
                        // rollback error is thrown; the original error e is not rethrown on this
                        // path.
                        throw e2;
                    }
                    realmDataSource.getDbSession().release();
                    throw e;
                }
                // Success path: release happens after commit, so the session stays open for the
                // whole transaction.
                realmDataSource.getDbSession().release();

                return true;
            }
        };
    }

    /**
     * List overload with the same control flow as the single-record saveTtsInfo. Only the rawLocal
     * write differs: the whole list is saved in one transaction, so one failure rolls back every
     * record in it.
     */
    public static DataRequest<Boolean, Exception> saveTtsInfo(final List<DorreLixDeviceTtsInfo> DorreLixDeviceTtsInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean get() throws Exception {
                // As in the single-record request, get() reaches only the local write.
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

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // One transaction covers every record in the list before onLocal(true)
                            // is posted.
                            rawLocal(null);

                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        finalListener.onLocal(true);
                                    }
                                });
                            }

                        } catch (final Exception e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The list write finishes before the listener is told From.LOCAL.
                            rawLocal(null);
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Result of the inherited remote() is discarded; only success or
                            // failure reaches the listener.
                            remote();
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Same transaction, rollback and release sequence as the single-record rawLocal,
            // applied to the captured list.
            @Override
            public Boolean rawLocal(Boolean data) {
                DeviceTtsRealmDataSource realmDataSource = new DeviceTtsRealmDataSource(DeviceTtsRepository.getInstance());
                realmDataSource.initDbSession();

                realmDataSource.getDbSession().beginTransaction();

                try {
                    // Commit follows the list save, so records are committed together or rolled
                    // back together.
                    realmDataSource.saveTtsInfo(DorreLixDeviceTtsInfos);
                    realmDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        realmDataSource.getDbSession().rollback();
                    } catch (Throwable e2) {
                        realmDataSource.getDbSession().release();
                        throw e2;
                    }
                    realmDataSource.getDbSession().release();
                    throw e;
                }
                // Release after a successful commit, matching the releases on the rollback paths
                // above.
                realmDataSource.getDbSession().release();

                return true;
            }
        };
    }


}
