/*
 * Sends user synchronisation data to the remote source through a singleton repository whose
 * commitUserSynchroData factory returns a one-shot request. Each path except asyncRemote, which
 * goes through the base class's remote(), performs the same commit via a fresh
 * UserSynchroRemoteDataSource and reports true on success, and nothing is read back or cached
 * locally. Async paths run on the base class's mExecutor and post their callbacks to the UI
 * thread.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.configuration.impl.UserSynchroRemoteDataSource;
import com.videogo.model.v3.synchro.UserSynchroData;

public class UserSynchroRepository extends BaseRepository {

    /**
     * Volatile, lazily built singleton, guarded by the double-checked locking in getInstance.
     */
    public static volatile UserSynchroRepository mInstance;

    public static UserSynchroRepository getInstance() {
        if (mInstance == null) {
            synchronized (UserSynchroRepository.class) {
                if (mInstance == null)
                    mInstance = new UserSynchroRepository();
            }
        }
        return mInstance;
    }


    /**
     * Null listeners are ignored; the others are added to the singleton under their data class.
     */
    public static <T> void registerListener(Class<T> dataClass, T listener) {
        if (listener != null)
            getInstance().addListener(dataClass, listener);
    }


    /**
     * Uses the same null check as registerListener, so passing null does nothing.
     */
    public static <T> void unregisterListener(Class<T> dataClass, T listener) {
        if (listener != null)
            getInstance().removeListener(dataClass, listener);
    }

    public static DataRequest<Boolean, Exception> commitUserSynchroData(final UserSynchroData data) {
        // With no local source, localRemote, remoteLocal and get all reduce to one remote commit
        // that returns true, and a failed commit throws to the caller.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawRemote(Boolean resultOfRemote)
                    throws Exception {
                // The argument is ignored; the captured data is committed through a new remote
                // source built on the singleton.
                new UserSynchroRemoteDataSource(UserSynchroRepository.getInstance())
                        .commitUserSynchroData(data);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remote()
                    throws Exception {
                // Delegates unchanged to the base class; asyncRemote goes through here rather than
                // calling rawRemote directly.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                Runnable runnable = () -> {
                    Exception exception;
                    try {
                        // Reported as onRemote(true) because the write is remote-only; any
                        // exception goes to onError instead.
                        rawRemote(null);
                        if (listener != null) {
                            Boolean finalRemoteData = true;
                            runOnUiThread(() -> listener.onRemote(finalRemoteData));
                        }
                    } catch (Exception e) {
                        exception = e;
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(exception));
                        }
                    }
                };
                mExecutor.execute(runnable);
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                Runnable runnable = () -> {
                    try {
                        remote();
                        if (listener != null) {
                            // On success this reports true, as asyncGet does.
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (Exception e) {
                        Exception exception = e;
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(exception));
                        }
                    }
                };
                mExecutor.execute(runnable);
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                Runnable runnable = () -> {
                    try {
                        // Performs the same commit as the flow variant and reports it once, either
                        // as onResult(true, From.REMOTE) or as onError.
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (Exception e) {
                        Exception exception = e;
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(exception));
                        }
                    }
                };
                mExecutor.execute(runnable);
            }
        };
    }
}
