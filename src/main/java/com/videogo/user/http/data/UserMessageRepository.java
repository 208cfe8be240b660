/*
 * Turns the two message queries into DataRequest objects, each fetching through a fresh
 * UserMessageRemoteDataSource that is given the lazily created repository singleton. Synchronous
 * get() returns the fetched value after passing it through wrap(). The asyncGet overloads run the
 * fetch on mExecutor and post either the wrapped value or the VideoGoNetSDKException to the
 * listener through runOnUiThread. asyncRemote differs: it takes its value from the base class
 * remote() and delivers it without wrap(). Static listener helpers forward to the same singleton.
 */
package com.videogo.user.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.user.http.data.impl.UserMessageRemoteDataSource;

import java.util.List;

public class UserMessageRepository extends BaseRepository {
    /**
     * Volatile, so an instance published by getInstance() is seen fully built by threads that read
     * it without taking the lock.
     */
    public static volatile UserMessageRepository mInstance;

    /**
     * The unlocked null check keeps later calls lock-free; the re-check under the class lock
     * ensures that only one instance is created when threads race.
     */
    public static UserMessageRepository getInstance() {
        if (mInstance == null) {
            synchronized (UserMessageRepository.class) {
                if (mInstance == null) {
                    mInstance = new UserMessageRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each get() or asyncGet call on the returned request runs rawRemote again, which creates a
     * new remote source every time.
     */
    public static DataRequest<List<String>, VideoGoNetSDKException> getAlarmsFrequentDevices() {
        return new BaseDataRequest<List<String>, VideoGoNetSDKException>() {
            @Override
            public final List<String> rawRemote(List<String> data) throws VideoGoNetSDKException {
                // The data argument is ignored; the list comes directly from the remote source,
                // which receives the repository singleton.
                UserMessageRemoteDataSource remoteDataSource = new UserMessageRemoteDataSource(getInstance());
                return remoteDataSource.getAlarmsFrequentDevices();
            }

            @Override
            public final List<String> get() throws VideoGoNetSDKException {
                List<String> finalRemoteData = rawRemote(null);
                // Both branches return wrap(finalRemoteData), so a null list, an empty list and a
                // non-empty list all get the same result.
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            @Override
            public final void asyncGet(final AsyncListener<List<String>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<String> finalRemoteData = rawRemote(null);
                            // Both this branch and the fallthrough post the same
                            // onResult(wrap(...), From.REMOTE); the early return keeps a non-empty
                            // list from being posted twice.
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is routed to onError, and a null
                            // listener drops the error entirely.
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
            public final void asyncRemote(final AsyncListener<List<String>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the asyncGet overloads, this path passes the value from the
                            // base class remote() to onResult as it is, without wrap().
                            final List<String> data = remote();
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

            @Override
            public final void asyncGet(final AsyncFlowListener<List<String>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives the wrapped list through onRemote
                            // whatever its size, since this path has no emptiness check.
                            final List<String> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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

            // Delegates unchanged to BaseDataRequest.remote(), typed as a List of String.
            @Override
            public final List<String> remote() throws VideoGoNetSDKException {
                return super.remote();
            }
        };
    }

    /**
     * Same structure as getAlarmsFrequentDevices, but for a single count: get() keeps the value as
     * a boxed Integer, while the async paths unbox it into an int.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getMallMsgCount() {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            @Override
            public final Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                UserMessageRemoteDataSource remoteDataSource = new UserMessageRemoteDataSource(getInstance());
                // The argument is ignored; the count returned by the remote source becomes the
                // Integer result.
                return remoteDataSource.getMallMsgCount();
            }

            @Override
            public final Integer get() throws VideoGoNetSDKException {
                Integer finalRemoteData = rawRemote(null);
                // The fetched Integer passes through wrap() and is returned without ever being
                // unboxed.
                finalRemoteData = wrap(finalRemoteData);
                return finalRemoteData;
            }

            @Override
            public final void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Assigning to an int unboxes the count, so rawRemote must return
                            // non-null on this path; wrap() then receives the re-boxed value.
                            final int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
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
            public final void asyncRemote(final AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is unboxed to an int and reported as it is,
                            // without wrap().
                            final int data = remote();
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

            @Override
            public final void asyncGet(final AsyncFlowListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unboxes the count in the same way as the AsyncListener overload and
                            // reports wrap(count) through onRemote.
                            final int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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

            // Delegates unchanged to BaseDataRequest.remote(), typed as Integer.
            @Override
            public final Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }
        };
    }

    /**
     * A null listener is ignored; otherwise it is added under interfaceClass to the singleton,
     * which is created if it does not exist yet.
     */
    public static <T> void registerListener(Class<T> interfaceClass, T listener) {
        if (listener != null) {
            getInstance().addListener(interfaceClass, listener);
        }
    }

    /**
     * A null listener is a no-op; removal goes through getInstance() as well, so this call can
     * create the singleton.
     */
    public static <T> void unregisterListener(Class<T> interfaceClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(interfaceClass, listener);
        }
    }
}
