/*
 * Saves per-device secret key records to a local database and reads them from the local store or a
 * remote service. Each static factory returns a new request object, and that object chooses the
 * order in which the two sources are used. Every data source the requests create is bound to one
 * lazily created singleton, which is also where listeners are registered. Saves open a session,
 * write inside a transaction and then commit or roll back, releasing the session on each of those
 * paths. Asynchronous forms run on mExecutor and post results or errors back through
 * runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceSecretRealmDataSource;
import com.videogo.data.device.impl.DeviceSecretRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;

import java.util.List;
import java.util.Map;

/**
 * Callers work only through the static factories; each call builds a fresh request that captures
 * the arguments given.
 */
public class DeviceSecretRepository extends BaseRepository {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance rather than a partly published one.
     */
    public static volatile DeviceSecretRepository mInstance;

    public static DeviceSecretRepository getInstance() {
        // Double-checked locking: the first check keeps the common path free of locking, and the
        // second check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (mInstance == null) {
            synchronized (DeviceSecretRepository.class) {
                if (mInstance == null) {
                    mInstance = new DeviceSecretRepository();
                }
            }
        }
        return mInstance;
    }

    public static <T> void registerListener(Class<T> listenerClazz, T listener) {
        // A null listener is ignored, so passing null neither fails nor reaches addListener.
        if (listener != null) {
            getInstance().addListener(listenerClazz, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> listenerClazz, T listener) {
        // Mirrors registerListener: unregistering null does nothing.
        if (listener != null) {
            getInstance().removeListener(listenerClazz, listener);
        }
    }

    /**
     * Builds a request that saves one record to the local database; get, localRemote and
     * remoteLocal all perform only that local save and return true.
     */
    public static DataRequest<Boolean, Exception> saveSecretKeyInfo(DeviceSecretKeyInfo info) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean params) {

                // A new data source is built on each call; initDbSession has to run before
                // getDbSession is used, and the transaction has to be open before the save writes.
                DeviceSecretRealmDataSource dataSource = new DeviceSecretRealmDataSource(DeviceSecretRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    dataSource.saveSecretKeyInfo(info);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // A failed save is rolled back, the session released and the error thrown
                    try {
                        dataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        dataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    dataSource.getDbSession().release();
                    // Unchecked throwables are rethrown unchanged; only a checked one is wrapped,
                    // because rawLocal declares no checked exceptions.
                    if (e instanceof RuntimeException) throw (RuntimeException) e;
                    if (e instanceof Error) throw (Error) e;
                    throw new RuntimeException(e);
                }
                // This is reached only after a commit; the failure paths release the session
                // themselves, so it is released exactly once on every path.
                dataSource.getDbSession().release();
                // The result is true only when the save was committed; a failed save throws.
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // Runs the save on a worker. On success the listener gets true marked LOCAL, and
                // on any Exception it gets onError, both posted through runOnUiThread. A null
                // listener still lets the save run, with no report.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // The value returned by remote() is discarded, and the listener always
                            // receives null marked REMOTE.
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // The method names suggest a source order, but get goes to remoteLocal, which,
                // like localRemote, only saves locally.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // No remote save is defined in this class; the call is left entirely to the base
                // request.
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

        };
    }

    /**
     * Same flow as the single-record save, but the whole list is written inside one transaction.
     * For example, if the third of three records fails, the rollback also undoes the first two.
     */
    public static DataRequest<Boolean, Exception> saveSecretKeyInfo(List<DeviceSecretKeyInfo> infoList) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean params) {
                DeviceSecretRealmDataSource dataSource = new DeviceSecretRealmDataSource(DeviceSecretRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    dataSource.saveSecretKeyInfo(infoList);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // A failed save is rolled back, the session released and the error thrown
                    try {
                        dataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        dataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    dataSource.getDbSession().release();
                    if (e instanceof RuntimeException) throw (RuntimeException) e;
                    if (e instanceof Error) throw (Error) e;
                    throw new RuntimeException(e);
                }
                dataSource.getDbSession().release();
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            // As in the single-record request: true marked LOCAL on success, and
                            // onError for any Exception.
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // The remote result is dropped here too, and null is reported.
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // Like the single-record request, get and both ordered variants only write
                // locally.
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
        };
    }

    /**
     * Builds a lookup for several device serials; the same deviceSerials list is passed unchanged
     * to both the local and the remote source.
     */
    public static DataRequest<Map<String, DeviceSecretKeyInfo>, VideoGoNetSDKException> getSecretKeyInfo(List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DeviceSecretKeyInfo>, VideoGoNetSDKException>() {
            @Override
            public Map<String, DeviceSecretKeyInfo> rawLocal(Map<String, DeviceSecretKeyInfo> params) {
                // A read needs no transaction, and the finally releases the session whether
                // getSecretKeyInfo returns or throws.
                DeviceSecretRealmDataSource dataSource = new DeviceSecretRealmDataSource(DeviceSecretRepository.getInstance());
                dataSource.initDbSession();
                try {
                    return dataSource.getSecretKeyInfo(deviceSerials);
                } finally {
                    dataSource.getDbSession().release();
                }
            }

            @Override
            public Map<String, DeviceSecretKeyInfo> rawRemote(Map<String, DeviceSecretKeyInfo> params) throws VideoGoNetSDKException {
                // A new remote data source bound to the singleton is built on each call, and its
                // VideoGoNetSDKException propagates to the caller unchanged.
                return new DeviceSecretRemoteDataSource(DeviceSecretRepository.getInstance()).getSecretKeyInfo(deviceSerials);

            }

            // Local data wins; remote is only asked when nothing is stored locally
            @Override
            public void asyncGet(AsyncListener<Map<String, DeviceSecretKeyInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        Map<String, DeviceSecretKeyInfo> localData = rawLocal(null);
                        // Only null counts as a miss, so an empty or partial local map is reported
                        // and the remote source is never asked. For serials A and B, if the local
                        // source returns a map holding only A, the listener gets that map marked
                        // LOCAL and B is not fetched.
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        Map<String, DeviceSecretKeyInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Map<String, DeviceSecretKeyInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        Map<String, DeviceSecretKeyInfo> data = remote();
                        if (listener != null) {
                            // Unlike asyncGet, this reports the result of remote() as is, without
                            // passing it through wrap.
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Reports local data first, then remote data
            @Override
            public void asyncGet(AsyncFlowListener<Map<String, DeviceSecretKeyInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both sources are read in turn on the same worker task. The local result
                        // is posted through onLocal even when it is null, before the remote read
                        // starts, so a remote failure can give the listener onLocal followed by
                        // onError.
                        Map<String, DeviceSecretKeyInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        Map<String, DeviceSecretKeyInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Map<String, DeviceSecretKeyInfo> get() throws VideoGoNetSDKException {
                // The synchronous get uses the same rule as the AsyncListener form of asyncGet: a
                // non-null local map wins, and remote is used only when it is null.
                return localRemote();
            }

            @Override
            public Map<String, DeviceSecretKeyInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceSecretKeyInfo> localData = rawLocal(null);
                if (localData != null) {
                    // The raw Map cast lets wrap's result be returned as the declared map type
                    // without a type check at this point.
                    return (Map) wrap(localData);
                }
                Map<String, DeviceSecretKeyInfo> remoteData = rawRemote(null);
                return (Map) wrap(remoteData);
            }

            @Override
            public Map<String, DeviceSecretKeyInfo> remote() throws VideoGoNetSDKException {
                // Delegated to the base request and cast the same way as wrap's results.
                return (Map) super.remote();
            }

            @Override
            public Map<String, DeviceSecretKeyInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote comes first, and the local store is read only when remote returns null; a
                // remote exception ends the call without falling back to local data.
                Map<String, DeviceSecretKeyInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return (Map) wrap(remoteData);
                }
                Map<String, DeviceSecretKeyInfo> localData = rawLocal(null);
                return (Map) wrap(localData);
            }
        };
    }

}
