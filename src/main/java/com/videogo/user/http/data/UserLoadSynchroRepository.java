/*
 * Exposes loadUserSynchroData as a DataRequest whose fetch paths create a fresh
 * UserLoadSynchroRemoteDataSource around the lazily created repository singleton. The remote call
 * returns nothing, so get() and every listener path report the constant true. Failures arrive only
 * as VideoGoNetSDKException, either thrown from get() or passed to a listener's onError. The async
 * variants run their work on mExecutor and post listener callbacks through runOnUiThread, and the
 * static register/unregister helpers forward listeners to the same singleton.
 */
package com.videogo.user.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.user.http.data.impl.UserLoadSynchroRemoteDataSource;

public class UserLoadSynchroRepository extends BaseRepository {
    /**
     * Volatile, so a reference published by getInstance() on one thread is seen as a fully built
     * object by other threads that read it without the lock.
     */
    public static volatile UserLoadSynchroRepository mInstance;

    /**
     * Double-checked lazy creation: the unlocked check keeps later calls lock-free, and the second
     * check under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static UserLoadSynchroRepository getInstance() {
        if (mInstance == null) {
            synchronized (UserLoadSynchroRepository.class) {
                if (mInstance == null) {
                    mInstance = new UserLoadSynchroRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call builds a new anonymous BaseDataRequest whose overrides route every fetch through
     * rawRemote, except remote(), which defers to the base class.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> loadUserSynchroData() {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A new remote source is made on every call and handed the repository singleton;
                // the data argument is ignored, and true is returned only if loadUserSynchroData
                // does not throw.
                UserLoadSynchroRemoteDataSource remoteDataSource = new UserLoadSynchroRemoteDataSource(getInstance());
                remoteDataSource.loadUserSynchroData();
                return true;
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // The return value of rawRemote is discarded because it can only be true; an
                // exception propagates straight to the caller.
                rawRemote(null);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The load runs inside a Runnable given to mExecutor, so the result reaches the
                // caller only through the listener, never as a return value.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            // A null listener is allowed: the load still runs, but neither success
                            // nor failure is reported.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught here; it is held in a final
                            // variable so that the posted Runnable can hand it to onError.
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
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path goes through the base remote() instead of rawRemote, and
                            // reports true as the result.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                // Same flow as the AsyncListener overload, except that success goes to onRemote
                // instead of onResult and carries no From tag.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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

            // Delegates unchanged to BaseDataRequest.remote() and returns its value typed as
            // Boolean.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }
        };
    }

    /**
     * Null listeners are ignored; otherwise the listener is added under interfaceClass to the
     * singleton, which is created first if needed.
     */
    public static <T> void registerListener(Class<T> interfaceClass, T listener) {
        if (listener != null) {
            getInstance().addListener(interfaceClass, listener);
        }
    }

    /**
     * A null listener is a no-op here too; removal also goes through getInstance(), so this call
     * can create the singleton.
     */
    public static <T> void unregisterListener(Class<T> interfaceClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(interfaceClass, listener);
        }
    }
}
