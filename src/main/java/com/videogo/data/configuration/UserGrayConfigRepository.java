/*
 * Serves the user gray configuration through a process-wide repository singleton whose static
 * factories return one-shot request objects. Reads go to a Realm-backed local source or a remote
 * source, each built fresh per call around the singleton, and the chosen order (cache first,
 * network first, or both in turn) decides which result wins. Saving writes through the local
 * source on every path except asyncRemote, which defers to the base class's remote(). Async
 * variants run on the base class's mExecutor and post each callback to the UI thread via
 * runOnUiThread.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.configuration.impl.UserGrayConfigRealmDataSource;
import com.videogo.data.configuration.impl.UserGrayConfigRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;

public class UserGrayConfigRepository extends BaseRepository {

    /**
     * Lazily created singleton; volatile, so a thread that sees a non-null value in the
     * double-checked locking also sees a fully constructed object.
     */
    public static volatile UserGrayConfigRepository mInstance;

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two racing first callers from each creating one.
     */
    public static UserGrayConfigRepository getInstance() {
        if (mInstance == null) {
            synchronized (UserGrayConfigRepository.class) {
                if (mInstance == null)
                    mInstance = new UserGrayConfigRepository();
            }
        }
        return mInstance;
    }


    /**
     * Null listeners are silently ignored; otherwise the listener is added on the singleton under
     * its data class through the base class's addListener.
     */
    public static <T> void registerListener(Class<T> dataClass, T listener) {
        if (listener != null)
            getInstance().addListener(dataClass, listener);
    }


    /**
     * Uses the same null check as registerListener, so passing null does nothing instead of
     * removing anything.
     */
    public static <T> void unregisterListener(Class<T> dataClass, T listener) {
        if (listener != null)
            getInstance().removeListener(dataClass, listener);
    }

    /**
     * 保存灰度配置信息
     */

    public static DataRequest<Boolean, Exception> saveUserGrayConfigInfo(final UserGrayConfigInfo userGrayConfigInfo) {
        // Every path except asyncRemote ends in the same local Realm write with no remote write,
        // so localRemote, remoteLocal and get all behave alike and return true unless the write
        // throws.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean localData) {
                // The argument is ignored; each call builds a new Realm source on the singleton
                // and writes the captured userGrayConfigInfo.
                new UserGrayConfigRealmDataSource(UserGrayConfigRepository.getInstance())
                        .saveUserGrayConfigInfo(userGrayConfigInfo);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                // Runs the write on mExecutor; on success the flow listener gets onLocal(true) on
                // the UI thread, and if the write throws, onError is posted instead, so at most
                // one callback fires.
                Runnable runnable = () -> {
                    Exception exception;
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            Boolean finalLocalData = true;
                            runOnUiThread(() -> listener.onLocal(finalLocalData));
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
                        // Goes through the base class's remote() rather than rawLocal; on success
                        // the listener receives a null result tagged REMOTE, not a Boolean.
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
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
                // Performs the same local write as the flow variant, but reports it as
                // onResult(true, From.LOCAL).
                Runnable runnable = () -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        Exception exception = e;
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(exception);
                            });
                        }
                    }
                };
                mExecutor.execute(runnable);
            }
        };
    }

    public static DataRequest<UserGrayConfigInfo, VideoGoNetSDKException> getUserGrayConfigInfo() {
        return new BaseDataRequest<UserGrayConfigInfo, VideoGoNetSDKException>() {

            // Ignores its argument and reads from a new Realm source built on the singleton; this
            // path declares no checked exception.
            @Override
            public UserGrayConfigInfo rawLocal(
                    UserGrayConfigInfo resultOfLocal) {
                UserGrayConfigRepository dataRepository = UserGrayConfigRepository.getInstance();
                UserGrayConfigRealmDataSource mUserGrayConfigRealmDataSource
                        = new UserGrayConfigRealmDataSource(dataRepository);
                return mUserGrayConfigRealmDataSource.getUserGrayConfigInfo();
            }

            // Builds a new remote source on each call; a VideoGoNetSDKException from the fetch
            // propagates to the caller.
            @Override
            public UserGrayConfigInfo rawRemote(
                    UserGrayConfigInfo resultOfLocal) throws VideoGoNetSDKException {
                UserGrayConfigRepository dataRepository = UserGrayConfigRepository.getInstance();
                UserGrayConfigRemoteDataSource mUserGrayConfigRemoteDataSource
                        = new UserGrayConfigRemoteDataSource(dataRepository);
                return mUserGrayConfigRemoteDataSource.getUserGrayConfigInfo();
            }

            @Override
            public UserGrayConfigInfo localRemote()
                    throws VideoGoNetSDKException {
                // Cache first: a non-null local value is returned without any network call, and
                // nothing here writes a fetched remote value back to the local store.
                UserGrayConfigInfo local = rawLocal(null);
                if (local != null) {
                    return wrap(local);
                }
                UserGrayConfigInfo remote = rawRemote(null);
                if (remote != null) {
                    return wrap(remote);
                }
                // Reached only when both sources returned null, so the result is wrap(null).
                return wrap(remote);
            }

            @Override
            public UserGrayConfigInfo remoteLocal()
                    throws VideoGoNetSDKException {
                // Network first: if rawRemote throws, the exception leaves this method before the
                // local fallback is tried, so the cache is used only when the server answers with
                // null.
                UserGrayConfigInfo remote = rawRemote(null);
                if (remote != null) {
                    return wrap(remote);
                }
                UserGrayConfigInfo local = rawLocal(null);
                if (local != null) {
                    return wrap(local);
                }
                return wrap(local);
            }

            @Override
            public UserGrayConfigInfo get()
                    throws VideoGoNetSDKException {
                // A plain get is cache first, through localRemote.
                return localRemote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<UserGrayConfigInfo, VideoGoNetSDKException> listener) {
                Runnable runnable = () -> {
                    VideoGoNetSDKException exception;
                    try {
                        // Both sources are queried in turn: the listener gets onLocal with the
                        // wrapped cache value (even null), then onRemote with the wrapped server
                        // value. If the remote read throws, onLocal has already been posted and
                        // onError follows.
                        UserGrayConfigInfo localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        UserGrayConfigInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        exception = e;
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(exception));
                        }
                    }
                };
                mExecutor.execute(runnable);
            }

            @Override
            public void asyncRemote(AsyncListener<UserGrayConfigInfo, VideoGoNetSDKException> listener) {
                Runnable runnable = () -> {
                    try {
                        // Fetches through the base class's remote() and reports whatever it
                        // returns, tagged REMOTE.
                        UserGrayConfigInfo data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }

                    } catch (VideoGoNetSDKException e) {
                        VideoGoNetSDKException exception = e;
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(exception));
                        }
                    }
                };
                mExecutor.execute(runnable);
            }

            @Override
            public void asyncGet(AsyncListener<UserGrayConfigInfo, VideoGoNetSDKException> listener) {
                Runnable runnable = () -> {
                    try {
                        // Gives a single result, and the first non-null source wins. If the cache
                        // holds a value, the listener gets onResult(value, LOCAL) and the network
                        // is never hit. If the cache is empty but the server returns a value, it
                        // gets onResult(value, REMOTE).
                        UserGrayConfigInfo localData = rawLocal(null);
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        UserGrayConfigInfo finalRemoteData = rawRemote(null);
                        if (finalRemoteData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                            }
                            return;
                        }
                        // When both sources are empty the listener still receives
                        // onResult(wrap(null), From.REMOTE), so a call is made even when there is
                        // nothing to report.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        VideoGoNetSDKException exception = e;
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
