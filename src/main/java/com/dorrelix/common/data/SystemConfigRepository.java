/*
 * Stores the system config and the P2P config in the local data source through request objects
 * that run the write synchronously or on mExecutor. Both requests share one shape: rawLocal makes
 * the write and returns true, the synchronous entry points call it and return TRUE, and the async
 * ones report TRUE from LOCAL or an error. Each write builds a fresh SystemConfigRealmDataSource
 * around the single lazily created repository instance, which also keeps the listeners added by
 * registerListener. Results and errors reach async listeners through runOnUiThread.
 */
package com.dorrelix.common.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.data.impl.SystemConfigRealmDataSource;
import com.dorrelix.common.model.configuration.P2PConfigInfo;
import com.dorrelix.common.model.configuration.SystemConfigInfo;

/**
 * Data repository of the system and P2P configuration.
 */
public class SystemConfigRepository extends BaseRepository {

    /**
     * Volatile so the unlocked read in getInstance never sees a half-built repository.
     */
    private static volatile SystemConfigRepository mInstance;

    private SystemConfigRepository() {
    }

    /**
     * The locked recheck makes sure only one instance is ever created even when two threads race
     * past the first null check. The instance is handed to each data source the requests build.
     */
    private static SystemConfigRepository getInstance() {
        if (mInstance == null) {
            synchronized (SystemConfigRepository.class) {
                if (mInstance == null) {
                    mInstance = new SystemConfigRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Writes the P2P config to the local store only.
     */
    public static DataRequest<Boolean, Exception> saveP2PConfigInfo(final P2PConfigInfo p2PConfigInfo) {
        // The P2P config is captured here and written only when one of the request's methods runs.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // Any Exception from the write, checked or not, is caught and delivered through
                // onError, so onLocal is posted only after a write that returned normally.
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
                // Same write as the flow variant, reported once as TRUE tagged From.LOCAL.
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
                // No local write happens on this path. remote() defers to BaseDataRequest, and its
                // return is reported as a null result tagged From.REMOTE.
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

            // get, localRemote and remoteLocal all reduce to the same single local write followed
            // by TRUE.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }

            // The argument is ignored and the result is always true; a failing write surfaces as
            // an exception, not as false.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance()).saveP2PConfigInfo(p2PConfigInfo);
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
     * Writes the system config to the local store only.
     */
    public static DataRequest<Boolean, Exception> saveSystemConfig(final SystemConfigInfo systemConfig) {
        // Same shape as saveP2PConfigInfo, but the captured system config goes to the local data
        // source's saveSystemConfig.
        return new BaseDataRequest<Boolean, Exception>() {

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

            // As in the P2P request, only remote() runs here and the listener gets null with
            // From.REMOTE.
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

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }

            // Builds a new local data source per call around the shared instance; the argument is
            // unused and true is always returned.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance()).saveSystemConfig(systemConfig);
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
     * A null listener is dropped without touching the repository; otherwise it is added under
     * clazz.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            SystemConfigRepository.getInstance().addListener(clazz, t);
        }
    }

    /**
     * Null is dropped; otherwise the listener is removed under clazz from the shared instance.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            SystemConfigRepository.getInstance().removeListener(clazz, t);
        }
    }
}
