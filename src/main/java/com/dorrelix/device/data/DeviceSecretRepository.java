/*
 * Wraps saving and loading of device secret key info in request objects that callers run either
 * synchronously or on a background executor. Each static factory returns an anonymous
 * BaseDataRequest that captures its arguments and does nothing until one of its methods is called.
 * The save requests write to the local data source inside one transaction. The lookup request
 * reads local first or remote first, depending on which entry point is used. Both data sources
 * receive the lazily created singleton, which also keeps listeners registered through the static
 * helpers. The async variants run their work on mExecutor and post each listener callback through
 * runOnUiThread.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.DeviceSecretRealmDataSource;
import com.dorrelix.device.data.impl.DeviceSecretRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;

import java.util.List;
import java.util.Map;

/**
 * The only field is the shared instance, so request objects hold all per-call state; the instance
 * is handed to data sources and keeps listener registrations.
 */
public class DeviceSecretRepository extends BaseRepository {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a
     * fully constructed object.
     */
    private static volatile DeviceSecretRepository mInstance;

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private DeviceSecretRepository() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both saw null from each creating
     * one.
     */
    private static DeviceSecretRepository getInstance() {
        if (mInstance == null) {
            synchronized (DeviceSecretRepository.class) {
                if (mInstance == null) {
                    mInstance = new DeviceSecretRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * The returned request has no remote write step: get, localRemote, remoteLocal and both
     * asyncGet variants all reduce to rawLocal. The list is captured and read only when the
     * request executes, so changes made to it before then are saved.
     */
    public static DataRequest<Boolean, Exception> saveSecretKeyInfo(final List<DorreLixDeviceSecretKeyInfo> secretKeyInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // The save runs on the executor, and success and failure are both posted to the UI
                // thread; with a null listener the save still runs, just without a callback.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal ignores its argument and throws only unchecked throwables;
                            // RuntimeExceptions land in the catch below, but an Error is not
                            // caught there.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener receives only onLocal with a constant
                                        // TRUE; no onRemote call follows in this variant.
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
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.LOCAL because this path writes only to the
                                        // local store.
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
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from super.remote() is discarded, and the listener always
                            // receives null tagged From.REMOTE.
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
            public final Boolean get() throws Exception {
                // The synchronous get goes through remoteLocal, which here is only the local save.
                return remoteLocal();
            }

            // Same body as remoteLocal: with no remote write step, both orders collapse to the
            // local save.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }

            @Override
            public final Boolean rawLocal(Boolean rawData) {
                // A new data source and session are created on each call; the session is
                // initialised before beginTransaction and released on every exit path below.
                final DeviceSecretRealmDataSource dataSource = new DeviceSecretRealmDataSource(DeviceSecretRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    dataSource.saveSecretKeyInfo(secretKeyInfos);
                    // Commit stays inside the try so that a failing commit is rolled back the same
                    // way as a failing save.
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // a failed save is rolled back and then rethrown
                    try {
                        dataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        // If rollback itself throws, the session is still released, and the
                        // rollback error propagates in place of the original one.
                        dataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    dataSource.getDbSession().release();
                    // rawLocal declares no checked exceptions, so checked throwables are wrapped
                    // in RuntimeException; RuntimeExceptions and Errors are rethrown unchanged.
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw new RuntimeException(e);
                }
                // The success path releases the session here; each failure path above releases it
                // before throwing.
                dataSource.getDbSession().release();
                // Reached only after a commit, so true means the keys were stored.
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
     * Single-item overload with the same flow as the list version; only the argument passed to the
     * data source's saveSecretKeyInfo differs.
     */
    public static DataRequest<Boolean, Exception> saveSecretKeyInfo(final DorreLixDeviceSecretKeyInfo secretKeyInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // As in the list version, the save runs off the calling thread and only
                // onLocal(TRUE) or onError is posted back.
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
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote result is discarded here as well; listeners get null
                            // tagged From.REMOTE.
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
                // Same transaction pattern as the list overload: init, begin, save, commit, with
                // the session released on every path.
                final DeviceSecretRealmDataSource dataSource = new DeviceSecretRealmDataSource(DeviceSecretRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    dataSource.saveSecretKeyInfo(secretKeyInfo);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // a failed save is rolled back and then rethrown
                    try {
                        dataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        dataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    dataSource.getDbSession().release();
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw new RuntimeException(e);
                }
                // Reached only after a commit, so true means the keys were stored.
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
     * Builds a lookup for the given serials. The synchronous get and the AsyncListener variant
     * prefer local data and fall back to remote only when local returns null. remoteLocal reverses
     * that order, and the AsyncFlowListener variant delivers both.
     */
    public static DataRequest<Map<String, DorreLixDeviceSecretKeyInfo>, DorreLixException> getSecretKeyInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DorreLixDeviceSecretKeyInfo>, DorreLixException>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DorreLixDeviceSecretKeyInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only DorreLixException is caught. rawLocal declares none, so a failure
                        // reading the local store is not turned into onError.
                        try {
                            // The local result is posted first, then remote is fetched whatever
                            // local returned, so a flow listener can receive both onLocal and
                            // onRemote.
                            final Map<String, DorreLixDeviceSecretKeyInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result of wrap is cast to a raw Map to fit the
                                        // listener's generic type.
                                        listener.onLocal((Map) wrap(localData));
                                    }
                                });
                            }
                            final Map<String, DorreLixDeviceSecretKeyInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote((Map) wrap(remoteData));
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
            public final void asyncGet(final AsyncListener<Map<String, DorreLixDeviceSecretKeyInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // local data wins; remote is only asked when there is none
                            final Map<String, DorreLixDeviceSecretKeyInfo> localData = rawLocal(null);
                            // A non-null local map ends the lookup even when it is empty; only
                            // null triggers the remote call.
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult((Map) wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            final Map<String, DorreLixDeviceSecretKeyInfo> remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult((Map) wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when both sources returned null; the listener still
                            // gets a callback, with wrap applied to null and tagged REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult((Map) wrap(remoteData), From.REMOTE);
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
            public final void asyncRemote(final AsyncListener<Map<String, DorreLixDeviceSecretKeyInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() goes through super.remote(), and its result is passed to
                            // the listener without wrap, unlike the other callbacks in this
                            // request.
                            final Map<String, DorreLixDeviceSecretKeyInfo> data = remote();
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
            public final Map<String, DorreLixDeviceSecretKeyInfo> get() throws DorreLixException {
                // The synchronous get prefers local data, matching the AsyncListener variant of
                // asyncGet.
                return localRemote();
            }

            @Override
            public final Map<String, DorreLixDeviceSecretKeyInfo> localRemote() throws DorreLixException {
                Map<String, DorreLixDeviceSecretKeyInfo> localData = rawLocal(null);
                if (localData != null) {
                    return (Map) wrap(localData);
                }
                Map<String, DorreLixDeviceSecretKeyInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return (Map) wrap(remoteData);
                }
                // Both sources returned null, so wrap(null) is returned; what callers see then
                // depends on wrap.
                return (Map) wrap(remoteData);
            }

            @Override
            public final Map<String, DorreLixDeviceSecretKeyInfo> rawLocal(Map<String, DorreLixDeviceSecretKeyInfo> rawData) {
                // Read-only, so a session is opened and released but no transaction is begun.
                final DeviceSecretRealmDataSource dataSource = new DeviceSecretRealmDataSource(DeviceSecretRepository.getInstance());
                dataSource.initDbSession();
                try {
                    // The map is computed before the finally block releases the session.
                    return dataSource.getSecretKeyInfo(deviceSerials);
                } finally {
                    dataSource.getDbSession().release();
                }
            }

            @Override
            public final Map<String, DorreLixDeviceSecretKeyInfo> rawRemote(Map<String, DorreLixDeviceSecretKeyInfo> localData) throws DorreLixException {
                // The remote source needs no session setup and has nothing to release.
                final DeviceSecretRemoteDataSource dataSource = new DeviceSecretRemoteDataSource(DeviceSecretRepository.getInstance());
                return dataSource.getSecretKeyInfo(deviceSerials);
            }

            @Override
            public final Map<String, DorreLixDeviceSecretKeyInfo> remote() throws DorreLixException {
                return super.remote();
            }

            @Override
            public final Map<String, DorreLixDeviceSecretKeyInfo> remoteLocal() throws DorreLixException {
                // Remote comes first. An DorreLixException from the remote call propagates without
                // falling back to local data.
                Map<String, DorreLixDeviceSecretKeyInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return (Map) wrap(remoteData);
                }
                Map<String, DorreLixDeviceSecretKeyInfo> localData = rawLocal(null);
                if (localData != null) {
                    return (Map) wrap(localData);
                }
                // Reached only when both sources returned null, as in localRemote.
                return (Map) wrap(localData);
            }
        };
    }

    /**
     * A null listener is ignored and never reaches addListener; the class argument is passed
     * through unchanged.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            DeviceSecretRepository.getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirror of registerListener: null is ignored, otherwise removal goes to the shared instance.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            DeviceSecretRepository.getInstance().removeListener(clazz, t);
        }
    }
}
