/*
 * Static entry points that build DataRequest objects over the P2P local and remote data sources,
 * all bound to one lazily created repository instance. Each local read or write goes through a
 * fresh data source that opens its own DbSession and releases it before returning. The async
 * variants run on mExecutor and post results and errors back with runOnUiThread. saveP2PInfo
 * writes to the local store only. getP2PInfo reads locally first and falls back to the server,
 * with remote-first paths also available. registerListener and unregisterListener forward
 * listeners to the shared instance.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.P2PInfoLocalDataSource;
import com.dorrelix.device.data.impl.P2PInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceP2PInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;

import java.util.List;
import java.util.Map;

/**
 * Entry point for the P2P servers of the devices.
 */
public class P2PInfoRepository extends BaseRepository {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile P2PInfoRepository mInstance;

    private P2PInfoRepository() {
    }

    /**
     * The lock is taken only while mInstance is still null, and the second check stops two racing
     * threads from each creating an instance. The static requests below use it so that every data
     * source shares the same repository.
     */
    private static P2PInfoRepository getInstance() {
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
     * Writes the P2P infos to the local store only, in one transaction.
     */
    public static DataRequest<Boolean, Exception> saveP2PInfo(final long familyId, final List<DorreLixDeviceP2PInfo> deviceP2PInfos) {
        // get, localRemote, remoteLocal and both asyncGet forms all end in rawLocal, so the list
        // is written to Realm once per call, and TRUE comes back whenever no exception escapes.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // The flow listener gets onLocal(TRUE) after the write, or onError with the
                // exception the write threw; there is no onRemote step for this request.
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
                // Same write as above, reported as a result tagged LOCAL.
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
                // Goes through remote(), which defers to BaseDataRequest; on success the listener
                // gets a null result tagged REMOTE.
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

            // get routes to remoteLocal, which for this request only writes locally.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }

            @Override
            public final Boolean rawLocal(Boolean localData) {
                // A new data source bound to the shared repository; initDbSession must run before
                // any getDbSession call.
                final P2PInfoLocalDataSource dataSource = new P2PInfoLocalDataSource(P2PInfoRepository.getInstance());
                dataSource.initDbSession();
                // The whole list is saved in one transaction: commit on success, rollback on any
                // Throwable including a failed commit, and release in every case.
                dataSource.getDbSession().beginTransaction();
                try {
                    dataSource.saveP2PInfo(familyId, deviceP2PInfos);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        // If rollback throws as well, the session is still released, and the
                        // rollback error is the one thrown instead of the first.
                        dataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        dataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    dataSource.getDbSession().release();
                    throw e;
                }
                // Release on the success path; each of the three paths releases the session
                // exactly once.
                dataSource.getDbSession().release();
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
     * P2P servers of the devices, keyed by serial; local first.
     */
    public static DataRequest<Map<String, List<EZIoTP2PServerInfo>>, DorreLixException> getP2PInfo(final long familyId, final List<String> deviceSerials) {
        // Read request: get and localRemote prefer Realm and fall back to the server, while
        // remoteLocal prefers the server.
        return new BaseDataRequest<Map<String, List<EZIoTP2PServerInfo>>, DorreLixException>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, List<EZIoTP2PServerInfo>>, DorreLixException> listener) {
                // The flow variant reports both sides in order, onLocal with the Realm data and
                // then onRemote with the server data, even when local data exists. A
                // DorreLixException from the server read after onLocal was posted still ends in
                // onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, List<EZIoTP2PServerInfo>> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            final Map<String, List<EZIoTP2PServerInfo>> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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
            public final void asyncGet(final AsyncListener<Map<String, List<EZIoTP2PServerInfo>>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The single-result variant stops at the first non-null source: a
                            // non-null local map is reported as LOCAL and the server is never
                            // called. Only a null local map triggers the remote read.
                            final Map<String, List<EZIoTP2PServerInfo>> localData = rawLocal(null);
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
                            final Map<String, List<EZIoTP2PServerInfo>> remoteData = rawRemote(null);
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
                            // If both reads return null, the listener still gets onResult, with
                            // wrap(null) tagged REMOTE.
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
            public final void asyncRemote(final AsyncListener<Map<String, List<EZIoTP2PServerInfo>>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Server only, through remote(); the data is passed on without wrap.
                            final Map<String, List<EZIoTP2PServerInfo>> data = remote();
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

            @Override
            public final Map<String, List<EZIoTP2PServerInfo>> get() throws DorreLixException {
                // For example, a non-null local map is returned wrapped and the server is not
                // contacted.
                return localRemote();
            }

            @Override
            public final Map<String, List<EZIoTP2PServerInfo>> localRemote() throws DorreLixException {
                Map<String, List<EZIoTP2PServerInfo>> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, List<EZIoTP2PServerInfo>> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null, so the result is wrap(null).
                return wrap(remoteData);
            }

            @Override
            public final Map<String, List<EZIoTP2PServerInfo>> rawLocal(Map<String, List<EZIoTP2PServerInfo>> rawData) {
                final P2PInfoLocalDataSource dataSource = new P2PInfoLocalDataSource(P2PInfoRepository.getInstance());
                dataSource.initDbSession();
                try {
                    return dataSource.getP2PInfo(familyId, deviceSerials);
                } finally {
                    dataSource.getDbSession().release();
                }
            }

            @Override
            public final Map<String, List<EZIoTP2PServerInfo>> rawRemote(Map<String, List<EZIoTP2PServerInfo>> localData) throws DorreLixException {
                // No DbSession here: the remote source is created and called directly, and the
                // localData argument is ignored.
                final P2PInfoRemoteDataSource dataSource = new P2PInfoRemoteDataSource(P2PInfoRepository.getInstance());
                return dataSource.getP2PInfo(familyId, deviceSerials);
            }

            @Override
            public final Map<String, List<EZIoTP2PServerInfo>> remote() throws DorreLixException {
                return super.remote();
            }

            @Override
            public final Map<String, List<EZIoTP2PServerInfo>> remoteLocal() throws DorreLixException {
                // Reverse of localRemote: the server is asked first and Realm only when the server
                // returns null. A DorreLixException from the server propagates instead of falling
                // back to local data.
                Map<String, List<EZIoTP2PServerInfo>> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, List<EZIoTP2PServerInfo>> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Null listeners are ignored; others are added to the shared instance under clazz.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            P2PInfoRepository.getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirrors registerListener: removes a non-null listener registered under clazz from the shared
     * instance.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            P2PInfoRepository.getInstance().removeListener(clazz, t);
        }
    }
}
